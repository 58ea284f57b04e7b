/*
 * Callback a rewarded-ad flow uses to report completion and to ask for its dialog to close.
 */
package app.ads;

public interface AdResultCallback {
    void dismiss();

    void onFinished();
}
