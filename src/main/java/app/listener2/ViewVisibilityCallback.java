/*
 * Hides a loading indicator once an image load ends, whether it succeeded or failed. Type 0 treats
 * target as an AccountIconActivity and hides its loadingProgressBar. Any other type treats target
 * as a HelperFragment and hides pb_loading_image.
 */
package app.listener2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.ImageLoadListener;

import videodownloader.instagram.videosaver.AccountIconActivity;
import videodownloader.instagram.videosaver.fragment.HelperFragment;

public final class ViewVisibilityCallback implements ImageLoadListener {
    /**
     * Its runtime class must match type, or the casts in the callbacks throw ClassCastException.
     */
    public final Object target;
    public final int type;
    public ViewVisibilityCallback(int i, Object target) {
        this.type = i ;
        this.target = target ;
    }

    @Override
    public final void onLoaded(Object obj) {

        switch (this.type) {

            case 0:
                Drawable drawable = (Drawable) obj;
                AccountIconActivity activity = (AccountIconActivity) this.target;
                View view = activity.loadingProgressBar;
                if (view != null) {
                    // Visibility 8 is View.GONE, so the indicator also gives up its layout space.
                    // The null check allows for an activity whose progress bar was never set.
                    view.setVisibility(8);
                }
                break;
            default:
                Drawable drawable2 = (Drawable) obj;
                HelperFragment fragment = (HelperFragment) this.target;
                fragment.pb_loading_image.setVisibility(8);
                break;


        }

    }

    @Override
    public final void onLoadFailed() {
        switch (this.type) {

            case 0:
                AccountIconActivity activity = (AccountIconActivity) this.target;
                View view = activity.loadingProgressBar;
                if (view != null) {
                    view.setVisibility(8);
                }
                break;
            default:
                HelperFragment fragment = (HelperFragment) this.target;
                fragment.pb_loading_image.setVisibility(8);
                break;


        }

    }


}
