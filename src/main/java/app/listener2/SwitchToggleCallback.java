/*
 * Flips a Switch based on a state stored at construction. If checkedState is true, the switch is
 * turned off. Otherwise it is turned on directly, or through showFastSaveAd with a callback that
 * holds the switch when needsConfirm is set. Mode 0 treats owner as a DownloadActivity and passes
 * it to the ad; any other mode treats owner as a Main_HomeFragment and passes its host activity.
 * All inputs are fixed at construction, so each run of one instance makes the same decision.
 */
package app.listener2;

import android.widget.Switch;

import app.log.LogTag;
import app.config.ActionDispatcher;
import app.ads.FastSaveStateHolder;
import app.crash.session.DelegatingCallbacks;
import action.Listener;

import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;

public final class SwitchToggleCallback implements Listener {
    public final int mode;
    public final Object owner;
    public final Switch toggle;
    /**
     * The state before the toggle: true means run turns the switch off.
     */
    public final boolean checkedState;
    public final boolean needsConfirm;

    public SwitchToggleCallback(Object owner, Switch toggle, boolean initialState, boolean needsConfirm, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.toggle = toggle;
        this.checkedState = initialState;
        this.needsConfirm = needsConfirm;
    }

    @Override // action.Listener
    public final void run() {
        boolean needsConfirm = this.needsConfirm;
        boolean checkedState = this.checkedState;
        Switch toggle = this.toggle;
        Object owner = this.owner;
        switch (this.mode) {
            case 0:
                DownloadActivity activity = (DownloadActivity) owner;
                LogTag mode_tag = DownloadActivity.BADGE_TAG;
                activity.getClass();
                // A null switch makes run do nothing.
                if (toggle != null) {
                    if (checkedState) {
                        toggle.setChecked(false);
                        return;
                    }
                    // Turning on with needsConfirm passes the switch to showFastSaveAd and leaves
                    // it unchanged here, so the callback handed over decides the rest.
                    if (needsConfirm) {
                        FastSaveStateHolder.fastSaveState.showFastSaveAd(activity, new DelegatingCallbacks(13, toggle));
                        return;
                    }
                    toggle.setChecked(true);
                    // f.k runs only when the switch is turned on directly. It does not run after
                    // turning the switch off or on the needsConfirm path.
                    kotlin.reflect.f.k();
                    return;
                }
                return;
            default:
                Main_HomeFragment fragment = (Main_HomeFragment) owner;
                fragment.getClass();
                if (toggle != null) {
                    if (checkedState) {
                        toggle.setChecked(false);
                        return;
                    }
                    if (needsConfirm) {
                        // The fragment's getActivity result goes to showFastSaveAd, and it is null
                        // if the fragment is detached. ActionDispatcher 27 here plays the part
                        // that DelegatingCallbacks 13 plays in mode 0.
                        FastSaveStateHolder.fastSaveState.showFastSaveAd(fragment.getActivity(), new ActionDispatcher(27, toggle));
                        return;
                    }
                    toggle.setChecked(true);
                    kotlin.reflect.f.k();
                    return;
                }
                return;
        }
    }
}
