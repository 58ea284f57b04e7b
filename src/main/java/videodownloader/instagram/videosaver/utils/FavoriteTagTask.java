/*
 * Runnable that, depending on action, deletes or saves one favourite tag row with LitePal, keyed
 * by the tag id plus a prefix that separates stories tags from other tags.
 */
package videodownloader.instagram.videosaver.utils;

import com.android.model.FavoriteTagModel;

import org.litepal.LitePal;

public final class FavoriteTagTask implements Runnable {
    public final int action;
    public final FavoriteTagModel tagModel;

    public FavoriteTagTask(FavoriteTagModel tagModel, int action) {
        this.action = action;
        this.tagModel = tagModel;
    }

    @Override
    public final void run() {
        // Action 0 deletes and any other value saves or updates, the reverse of FavoriteUserTask's
        // numbering.
        switch (action) {
            case 0: {
                FavoriteTagModel model = this.tagModel;
                try {
                    // The prefix is "s_" for stories tags and "__" otherwise, so tag id 42 becomes
                    // "s_42" or "__42"; delete and save must build the key the same way to match
                    // the same row.
                    String sourcePrefix = "";

                    if (model.isStoriesTag()) {
                        sourcePrefix = "s_";
                    } else {
                        sourcePrefix = "__";
                    }

                    LitePal.deleteAll(FavoriteTagModel.class, "tagId=?", sourcePrefix + model.getTagId());
                    model.clearSavedState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                FavoriteTagModel model = this.tagModel;
                try {
                    String sourcePrefix = "";

                    if (model.isStoriesTag()) {
                        sourcePrefix = "s_";
                    } else {
                        sourcePrefix = "__";
                    }

                    String sourceKey = sourcePrefix + model.getTagId();
                    model.saveOrUpdate("tagId=?", sourceKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
