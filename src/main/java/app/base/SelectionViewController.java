/*
 * Drives the multi-select UI of a BottomSelectionFragment through a weak reference, so holding the
 * controller does not keep the screen alive. Each method first resolves the reference and does
 * nothing, or returns false, once it has been cleared. showSelection hides all three bottom
 * buttons, sets selectionMode, notifies setSelectionMode(true) and slides both bars into place
 * over 200 ms, after which the show*Button methods fill in buttons. hideSelection resets both
 * flags, notifies the subclass and slides the bars out, with end listeners setting them GONE. The
 * controller also acts as the permission-retry host and re-requests storage permissions.
 */
package app.base;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.resources.AppResources;

import permission.ActivityHost;

import java.lang.ref.WeakReference;

import videodownloader.instagram.videosaver.R;

public final class SelectionViewController implements ActivityHost {
    /**
     * Untyped reference holding either constructor's argument. The UI methods cast it to
     * BottomSelectionFragment, and only onPermissionRetry needs just a BaseDownloadActivity.
     */
    public final WeakReference fragmentRef;

    public SelectionViewController(BottomSelectionFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public SelectionViewController(BaseDownloadActivity activity) {
        this.fragmentRef = new WeakReference<>(activity);
    }

    /**
     * No-op if the screen is gone or the title view was not found.
     */
    public void setTitle(String title) {
        BottomSelectionFragment bottomSelectionFragment = (BottomSelectionFragment) this.fragmentRef.get();
        if (bottomSelectionFragment != null) {
            if (bottomSelectionFragment.selectedTitle != null) {
                bottomSelectionFragment.selectedTitle.setText(title);
            }
        }
    }

    /**
     * Shows the first bottom button with both the icon tint and the title colour forced to white.
     * bgRes may be -1 to keep the current background.
     */
    public void showButton(int iconRes, int titleRes, int bgRes, View.OnClickListener listener) {
        BottomSelectionFragment bottomSelectionFragment = (BottomSelectionFragment) this.fragmentRef.get();
        if (bottomSelectionFragment == null) {
            return;
        }
        bottomSelectionFragment.showBottomButton(iconRes, titleRes, R.color.color_white_invariant, R.color.color_white_invariant, bgRes, listener);
    }

    /**
     * Shows the first bottom button as a red delete action. -1 keeps the existing background.
     */
    public void showDeleteButton(View.OnClickListener listener) {
        BottomSelectionFragment bottomSelectionFragment = (BottomSelectionFragment) this.fragmentRef.get();
        if (bottomSelectionFragment == null) {
            return;
        }
        bottomSelectionFragment.showBottomButton(R.drawable.icon_vector_delete, R.string.delete, R.color.color_red_default, R.color.color_red_default, -1, listener);
    }

    /**
     * Counterpart of showBottomButton for the second button, without tint, colour or background
     * options. The container is made visible first, so the button appears even if hideSelection
     * left it GONE.
     */
    public void showSecondButton(int iconRes, int titleRes, View.OnClickListener listener) {
        BottomSelectionFragment bottomSelectionFragment = (BottomSelectionFragment) this.fragmentRef.get();
        if (bottomSelectionFragment != null) {
            if (bottomSelectionFragment.bottomButtonContainer != null) {
                int visibility = bottomSelectionFragment.bottomButtonContainer.getVisibility();
                if (visibility == 8 || visibility == 4) {
                    bottomSelectionFragment.bottomButtonContainer.setVisibility(0);
                }
            }
            if (bottomSelectionFragment.bottomChild2Button != null) {
                bottomSelectionFragment.bottomChild2Button.setVisibility(0);
            }
            if (bottomSelectionFragment.bottomChild2Title != null) {
                bottomSelectionFragment.bottomChild2Title.setText(titleRes);
            }
            if (bottomSelectionFragment.bottomChild2Icon != null) {
                bottomSelectionFragment.bottomChild2Icon.setImageDrawable(AppResources.ResourceHolder.getDrawable(iconRes));
            }
            if (bottomSelectionFragment.bottomChild2Button != null) {
                bottomSelectionFragment.bottomChild2Button.setOnClickListener(listener);
            }
        }
    }

    /**
     * Same steps as showSecondButton, applied to the third button's views.
     */
    public void showThirdButton(int iconRes, int titleRes, View.OnClickListener listener) {
        BottomSelectionFragment bottomSelectionFragment = (BottomSelectionFragment) this.fragmentRef.get();
        if (bottomSelectionFragment != null) {
            if (bottomSelectionFragment.bottomButtonContainer != null) {
                int visibility = bottomSelectionFragment.bottomButtonContainer.getVisibility();
                if (visibility == 8 || visibility == 4) {
                    bottomSelectionFragment.bottomButtonContainer.setVisibility(0);
                }
            }
            if (bottomSelectionFragment.bottomChild3Button != null) {
                bottomSelectionFragment.bottomChild3Button.setVisibility(0);
            }
            if (bottomSelectionFragment.bottomChild3Title != null) {
                bottomSelectionFragment.bottomChild3Title.setText(titleRes);
            }
            if (bottomSelectionFragment.bottomChild3Icon != null) {
                bottomSelectionFragment.bottomChild3Icon.setImageDrawable(AppResources.ResourceHolder.getDrawable(iconRes));
            }
            if (bottomSelectionFragment.bottomChild3Button != null) {
                bottomSelectionFragment.bottomChild3Button.setOnClickListener(listener);
            }
        }
    }

    public void showSelection() {
        BottomSelectionFragment bottomSelectionFragment = (BottomSelectionFragment) this.fragmentRef.get();
        // Runs only when the screen is not already in selection mode, so repeated calls neither
        // restart the animation nor notify the subclass again.
        if (bottomSelectionFragment != null && !bottomSelectionFragment.selectionMode) {
            // All three bottom buttons are hidden first, so only buttons shown again afterwards
            // through the show*Button methods remain visible.
            if (bottomSelectionFragment.bottomChild1Button != null) {
                bottomSelectionFragment.bottomChild1Button.setVisibility(8);
            }
            if (bottomSelectionFragment.bottomChild2Button != null) {
                bottomSelectionFragment.bottomChild2Button.setVisibility(8);
            }
            if (bottomSelectionFragment.bottomChild3Button != null) {
                bottomSelectionFragment.bottomChild3Button.setVisibility(8);
            }
            // If either bar is missing, the mode is not entered and selectionMode stays false,
            // although the buttons have already been hidden.
            if (bottomSelectionFragment.selectedToolbar != null && bottomSelectionFragment.bottomButtonContainer != null) {
                bottomSelectionFragment.bottomButtonContainer.setVisibility(0);
                bottomSelectionFragment.selectedToolbar.setVisibility(0);
                // The flag is set before the callback, so isInSelectionMode() already returns true
                // while setSelectionMode runs.
                bottomSelectionFragment.selectionMode = true;
                bottomSelectionFragment.setSelectionMode(true);
                // The toolbar slides from -bottomOffset down to 0 and the bottom bar from
                // +bottomOffset up to 0, both over 200 ms. For example, with an offset of 56 the
                // toolbar moves from -56 to 0 while the bar moves from 56 to 0. Kinds 2 and 3
                // route the values to the toolbar and the bar.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{(float) (-bottomSelectionFragment.bottomOffset), 0.0f});
                ofFloat.addUpdateListener(new ViewTranslationUpdater(bottomSelectionFragment, 2));
                ofFloat.setDuration(200);
                ofFloat.start();
                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{(float) bottomSelectionFragment.bottomOffset, 0.0f});
                ofFloat2.addUpdateListener(new ViewTranslationUpdater(bottomSelectionFragment, 3));
                ofFloat2.setDuration(200);
                ofFloat2.start();
            }
        }
    }

    public void hideSelection() {
        BottomSelectionFragment bottomSelectionFragment = (BottomSelectionFragment) this.fragmentRef.get();
        // Requires selection mode to be on and both bars to exist. Otherwise nothing changes and
        // both flags keep their values.
        if (bottomSelectionFragment != null && bottomSelectionFragment.selectionMode && bottomSelectionFragment.selectedToolbar != null && bottomSelectionFragment.bottomButtonContainer != null) {
            // Both flags are cleared before the callbacks. The subclass gets
            // setSelectionMode(false) first, then onSelectAllChanged(false).
            bottomSelectionFragment.allSelected = false;
            bottomSelectionFragment.selectionMode = false;
            bottomSelectionFragment.setSelectionMode(false);
            bottomSelectionFragment.onSelectAllChanged(bottomSelectionFragment.allSelected);
            // Reverse of showSelection: the toolbar moves from 0 to -bottomOffset and the bar from
            // 0 to +bottomOffset over 200 ms. When each animator finishes, its AnimatorEndListener
            // (kind 0 for the toolbar, 1 for the bar) sets the view GONE.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, (float) (-bottomSelectionFragment.bottomOffset)});
            ofFloat.addUpdateListener(new ViewTranslationUpdater(bottomSelectionFragment, 0));
            ofFloat.addListener(new AnimatorEndListener(bottomSelectionFragment, 0));
            ofFloat.setDuration(200);
            ofFloat.start();
            ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{0.0f, (float) bottomSelectionFragment.bottomOffset});
            ofFloat2.addUpdateListener(new ViewTranslationUpdater(bottomSelectionFragment, 1));
            ofFloat2.addListener(new AnimatorEndListener(bottomSelectionFragment, 1));
            ofFloat2.setDuration(200);
            ofFloat2.start();
        }
    }

    /**
     * Returns false once the screen has been collected, the same answer as when nothing is
     * selected.
     */
    public boolean isAllSelected() {
        BottomSelectionFragment bottomSelectionFragment = (BottomSelectionFragment) this.fragmentRef.get();
        if (bottomSelectionFragment == null) {
            return false;
        }
        return bottomSelectionFragment.allSelected;
    }

    public boolean isInSelectionMode() {
        BottomSelectionFragment bottomSelectionFragment = (BottomSelectionFragment) this.fragmentRef.get();
        if (bottomSelectionFragment == null) {
            return false;
        }
        return bottomSelectionFragment.selectionMode;
    }

    @Override
    public void onPermissionRetry() {
        BaseDownloadActivity baseDownloadActivity = (BaseDownloadActivity) this.fragmentRef.get();
        if (baseDownloadActivity == null) {
            return;
        }
        // Request code 1 identifies this request in the activity's permission-result callback.
        ActivityCompat.requestPermissions(baseDownloadActivity, PermissionGroups.storagePermissions, 1);
    }
}
