/*
 * Hands a finished startup ad step to the StartupActivity held as the MultiCallback target, which
 * then checks policy and proceeds.
 */
package app.ads;

import app.ui.callbacks.MultiCallback;

import videodownloader.instagram.videosaver.StartupActivity;

public final class StartupNavigator {
    public final MultiCallback host;

    public StartupNavigator(MultiCallback host) {
        this.host = host;
    }

    public final void proceedAfterAd() {
        int i = StartupActivity.DEFAULT_FLAG;
        ((StartupActivity) host.target).checkPolicyAndProceed();
    }
}
