/*
 * Runnable that saves or deletes one favourite user row with LitePal, matching rows on the model's
 * autherId.
 */
package videodownloader.instagram.videosaver.utils;

import com.android.model.FavoriteUserModel;

import org.litepal.LitePal;

public final class FavoriteUserTask implements Runnable {
    public final int action;
    public final FavoriteUserModel userModel;

    public FavoriteUserTask(FavoriteUserModel userModel, int action) {
        this.action = action;
        this.userModel = userModel;
    }

    @Override
    public final void run() {
        // Action 0 saves or updates the row with that autherId; any other value deletes all
        // matching rows and then clears the model's saved state. Exceptions are only logged, and
        // the caller is not told of them.
        switch (action) {
            case 0: {
                FavoriteUserModel model = this.userModel;
                try {
                    model.saveOrUpdate("autherId=?", model.getAutherId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                FavoriteUserModel model = this.userModel;
                try {
                    LitePal.deleteAll(FavoriteUserModel.class, "autherId=?", model.getAutherId());
                    model.clearSavedState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
