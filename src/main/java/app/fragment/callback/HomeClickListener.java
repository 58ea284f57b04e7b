/*
 * One click listener class serves many buttons of the home fragment, and the kind given at
 * construction selects the action in onClick. Kinds 0 and 1 act on the fragment's pendingItems,
 * the current selection: one opens a delete confirmation, the other pauses those downloads, and
 * both then refresh the UI. Kinds 3, 4, 6 and 7 show an interstitial and pass the follow-up to a
 * HomeFragmentListener, whose kind chooses the screen that onDismiss opens. Opening search, the
 * news page or the main menu, and requesting media permission, each run only while the activity is
 * alive.
 */
package app.fragment.callback;

import android.content.Intent;
import android.view.View;

import com.android.model.LoginUserModel;

import java.util.ArrayList;
import java.util.List;

import app.time.TimeFormatter;

import q.rorbin.badgeview.QBadgeView;

import app.ads.InterstitialStateHolder;
import app.channel.PrefsHolder;
import app.dialog.MultiActionClickListener;
import app.dialog2.TipsDialog;
import app.util.CommonHelper;
import download.ConfigHolder;
import badge.BadgeView;

import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.NewsActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; any value outside 0 to 10 falls to the default branch, which
     * opens the search dialog.
     */
    public final int kind;
    public final Main_HomeFragment fragment;

    public HomeClickListener(Main_HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Main_HomeFragment f = this.fragment;
        switch (kind) {
            case 0:
                ArrayList items = f.pendingItems;
                // The dialog is built only for a live activity, but refreshUi runs either way,
                // right after show returns, without waiting for the user's choice.
                if (CommonHelper.isActivityAlive(f.getActivity())) {
                    TipsDialog dialog = new TipsDialog(f.getActivity());
                    dialog.setTitle(R.string.delete_download_history);
                    dialog.showDeleteFilesOption();
                    MultiActionClickListener okCb = new MultiActionClickListener(f, dialog, items, 24);
                    dialog.setOkButton(R.string.delete, okCb);
                    dialog.setCancelButton(android.R.string.cancel, new DialogCancelClickListener(dialog, 3));
                    dialog.show();
                }
                f.refreshUi();
                break;
            case 1:
                List submitted = f.pendingItems;
                // A null or empty selection pauses nothing, but the UI is still refreshed.
                if (submitted != null && submitted.size() > 0) {
                    ConfigHolder.instance.pauseDownloads(f.pendingItems);
                }
                f.refreshUi();
                break;
            case 2:
                if (CommonHelper.isActivityAlive(f.mainActivity)) {
                    f.mainActivity.requestMediaPermission(new HomeFragmentListener(f, 13));
                }
                break;
            case 3:
                // Kinds 3 and 6 map to listener kinds 18 and 16, which open the history screen on
                // dismissal. Kinds 4 and 7 map to 17 and 19, which open the recent-user screen.
                InterstitialStateHolder.interstitialState.showInterstitial(f.getActivity(), new HomeFragmentListener(f, 18));
                break;
            case 4:
                InterstitialStateHolder.interstitialState.showInterstitial(f.getActivity(), new HomeFragmentListener(f, 17));
                break;
            case 5:
                if (CommonHelper.isActivityAlive(f.mainActivity)) {
                    CommonHelper.startActivityOfClass(f.mainActivity, SearchActivity.class);
                }
                break;
            case 6:
                InterstitialStateHolder.interstitialState.showInterstitial(f.getActivity(), new HomeFragmentListener(f, 16));
                break;
            case 7:
                InterstitialStateHolder.interstitialState.showInterstitial(f.getActivity(), new HomeFragmentListener(f, 19));
                break;
            case 8:
                // The news badge is looked up by its cache key and may not exist yet, hence the
                // null check.
                BadgeView badge = (BadgeView) f.badgeCache.get("BADGE_MESSAGENEWS");
                if (badge != null) {
                    ((QBadgeView) badge).f();
                }
                // Remember that this user has opened the news page.
                LoginUserModel user = f.loginUser;
                // The flag is keyed by the user's name, so each account records its own visit;
                // onLoginResult reads the same per-user flag when deciding whether to raise the
                // news badge.
                if (user != null) {
                    if (!PrefsHolder.prefs.getBoolean2(user.getAutherUserName(), false)) {
                        PrefsHolder.prefs.putBoolean2(user.getAutherUserName(), true);
                    }
                }
                // This key matches the one onLoginResult reads back when deciding whether less
                // than an hour has passed since the feed was opened.
                TimeFormatter.saveCurrentTime("SAVE_TODAY_SHOW_VIEW_FEED");
                if (CommonHelper.isActivityAlive(f.mainActivity)) {
                    MainActivity activity = f.mainActivity;
                    try {
                        Intent intent = new Intent(activity, NewsActivity.class);
                        // The activity is started with request code 60. A failure to start is only
                        // logged, so the click cannot crash the fragment.
                        activity.startActivityForResult(intent, 60);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 9:
                com.bumptech.glide.c_2.u(f.getActivity());
                break;
            case 10:
                if (CommonHelper.isActivityAlive(f.mainActivity)) {
                    f.mainActivity.showPopMainMenu(f.menuButton);
                }
                break;
            default:
                if (CommonHelper.isActivityAlive(f.mainActivity)) {
                    f.mainActivity.showSearchDialog();
                }
                break;
        }
    }

}
