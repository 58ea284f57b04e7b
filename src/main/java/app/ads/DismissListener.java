package app.ads;

/**
 * Called at most once per InterstitialManager.showInterstitial call.
 */
public interface DismissListener {
    void onDismiss();
}
