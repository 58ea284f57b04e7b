/*
 * One full-screen content callback serving five ad owners, chosen by type: 0 InterstitialManager,
 * 1 StartupAdManager, 2 RewardedAdManager, 3 FastSaveAdManager, and any other value
 * SelectDownloadAdManager. On each event, target is cast to that owner. Each branch clears the
 * owner's ad reference after a show, failure or dismissal (for the startup owner only while it is
 * not dismissed), so a loaded ad is used once and must be loaded again. Show events for types 0,
 * 1, 3 and the default write view times to preferences, and the state holders read those times
 * back at startup to reset request cooldowns.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Date;

import app.base.BaseDownloadActivity;
import app.config.ActionDispatcher;
import app.channel.PrefsHolder;
import toast.ToastUtils;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.StartupActivity;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Selects both the branch and the owner class; a type that does not match the class of target
     * throws ClassCastException on the first event.
     */
    public final int type;
    public final Object target;

    public FullScreenCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (type) {
            case 0:
                InterstitialManager im = (InterstitialManager) target;
                // notifyDismiss runs before the ad is cleared, and it reports only once per
                // showInterstitial call because it sets the manager's dismissed flag.
                im.notifyDismiss();
                im.interstitialAd = null;
                break;
            case 1:
                StartupAdManager sam = (StartupAdManager) target;
                // A startup manager already marked dismissed is left untouched, so a late event
                // cannot repeat this work.
                if (!sam.dismissed) {
                    sam.cancelTimeout();
                    // With a listener set, BaseDownloadActivity.disableMainActivityFlag is called
                    // after the timeout has been cancelled.
                    if (sam.listener != null) {
                        ActionDispatcher adapter = sam.listener;
                        int i = StartupActivity.DEFAULT_FLAG;
                        StartupActivity sa = (StartupActivity) adapter.target;
                        BaseDownloadActivity.disableMainActivityFlag();
                    }
                    sam.rewardedAd = null;
                }
                break;
            case 2:
                ((RewardedAdManager) target).rewardedAd = null;
                break;
            case 3:
                FastSaveAdManager fsam = (FastSaveAdManager) target;
                fsam.rewardedAd = null;
                // The fast-save caller is told to dismiss only while its dialog flag is set; a
                // normal dismissal does not call onFinished.
                if (fsam.callback != null && fsam.dialogShowing) {
                    ((FastSaveAdManager) target).callback.dismiss();
                }
                break;
            default:
                SelectDownloadAdManager ssam = (SelectDownloadAdManager) target;
                ssam.rewardedAd = null;
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (type) {
            case 0:
                InterstitialManager im = (InterstitialManager) target;
                im.notifyDismiss();
                im.interstitialAd = null;
                break;
            case 1:
                StartupAdManager sam = (StartupAdManager) target;
                if (!sam.dismissed) {
                    sam.cancelTimeout();
                    sam.rewardedAd = null;
                }
                break;
            case 2:
                ((RewardedAdManager) target).rewardedAd = null;
                // Only the plain rewarded flow shows a loading_failed toast when the ad fails to
                // show.
                ToastUtils.show(R.string.loading_failed);
                break;
            case 3:
                FastSaveAdManager fsam = (FastSaveAdManager) target;
                fsam.rewardedAd = null;
                // On failure the fast-save caller gets onFinished and then dismiss, the same pair
                // it gets when no ad is offered.
                if (fsam.callback != null) {
                    ((FastSaveAdManager) target).callback.onFinished();
                    ((FastSaveAdManager) target).callback.dismiss();
                }
                break;
            default:
                SelectDownloadAdManager ssam = (SelectDownloadAdManager) target;
                ssam.rewardedAd = null;
                // The select-download caller only gets onFinished here.
                if (ssam.callback != null) {
                    ((SelectDownloadAdManager) target).callback.onFinished();
                }
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (type) {
            case 0: {
                InterstitialManager im = (InterstitialManager) target;
                im.getClass();
                long showTime = new Date().getTime();
                // InterstitialStateHolder reads this view time at startup to pick the request
                // cooldown and to decide whether showCount restarts for a new day.
                PrefsHolder.prefs.putLong2("SAVE_AD_SHOWPAGE_START_TIME__VIEW", showTime);
                ((InterstitialManager) target).incrementShowCount();
                im.interstitialAd = null;
                break;
            }
            case 1: {
                StartupAdManager sam = (StartupAdManager) target;
                if (!sam.dismissed) {
                    sam.cancelTimeout();
                    sam.getClass();
                    // A startup show counts toward the shared interstitial state, so it writes the
                    // same view key and show count as case 0.
                    InterstitialManager im = InterstitialStateHolder.interstitialState;
                    im.getClass();
                    long showTime = new Date().getTime();
                    PrefsHolder.prefs.putLong2("SAVE_AD_SHOWPAGE_START_TIME__VIEW", showTime);
                    ((StartupAdManager) target).getClass();
                    im.incrementShowCount();
                    sam.rewardedAd = null;
                }
                break;
            }
            case 2:
                ((RewardedAdManager) target).rewardedAd = null;
                break;
            case 3: {
                FastSaveAdManager fsam = (FastSaveAdManager) target;
                fsam.getClass();
                long showTime = new Date().getTime();
                // FastSaveStateHolder compares this time against a 60-second cooldown at startup.
                PrefsHolder.prefs.putLong2("SAVE_AD_FASTSAVE_START_TIME__VIEW", showTime);
                ((FastSaveAdManager) target).rewardedAd = null;
                break;
            }
            default: {
                SelectDownloadAdManager ssam = (SelectDownloadAdManager) target;
                ssam.getClass();
                long showTime = new Date().getTime();
                // Kept in memory as well, because InterstitialManager.showInterstitial requires
                // 120 seconds since this time before it shows.
                ssam.lastShowTime = showTime;
                PrefsHolder.prefs.putLong2("SAVE_AD_SELECTDOWNLOAD_START_TIME__VIEW", showTime);
                ((SelectDownloadAdManager) target).rewardedAd = null;
                break;
            }
        }
    }
}
