/*
 * Tracks a height animation for one DownloadModel. It raises a shared flag when the animation
 * starts and lowers it at the end. At the end it also writes a saved height into the model. The
 * flag and height are one-element arrays owned by the caller, so values written here are seen by
 * the code that started the animation.
 */
package app.download.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.model.DownloadModel;

public final class HeightAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final boolean[] animating;
    public final int[] savedHeights;
    public final DownloadModel model;

    /**
     * The mode value is stored, but both callbacks run the same code for every mode.
     */
    public HeightAnimatorListener(boolean[] animating, int[] savedHeights, DownloadModel downloadModel, int i) {
        this.mode = i;
        this.animating = animating;
        this.savedHeights = savedHeights;
        this.model = downloadModel;
    }

    // clears the animating flag and stores the final height, -1 meaning none
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                animating[0] = false;
                // If savedHeights[0] is -1 the model keeps its current height. For example, 240
                // stored there becomes the model's current height.
                animator.cancel();
                int savedHeight = savedHeights[0];
                if (savedHeight != -1) {
                    model.setCurrentHeight(savedHeight);
                    return;
                }
                return;
            default:
                animating[0] = false;
                animator.cancel();
                int savedHeight2 = savedHeights[0];
                if (savedHeight2 != -1) {
                    model.setCurrentHeight(savedHeight2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Sets the shared flag so the caller can see an animation is running.
        switch (mode) {
            case 0:
                animating[0] = true;
                return;
            default:
                animating[0] = true;
                return;
        }
    }
}
