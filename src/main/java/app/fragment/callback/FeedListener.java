/*
 * Relays events from downloads, login, settings, ads and list refresh back into Main_FeedFragment,
 * choosing the action by the kind number given at construction. Most paths end in the fragment's
 * reloadFeed or updateDownloadBadge. Only accept branches on kind; onTick, onRetry,
 * onCountChanged, onDismiss and onRefresh ignore it. Several kinds compare the incoming setting
 * with the value the fragment holds and reload only on a change, so repeated identical events do
 * not refetch the feed.
 */
package app.fragment.callback;

import android.content.Context;
import android.view.View;

import com.android.model.DownloadModel;
import com.android.model.LoginUserModel;
import com.android.model.SaveLocationModel;
import com.android.model.SavetypeModel;

import q.rorbin.badgeview.QBadgeView;

import videodownloader.instagram.videosaver.fragment.Main_FeedFragment;

import app.util.filter.Callback;
import app.list.ListListener;
import app.ads.ActionCallback;
import app.ads.DismissListener;
import app.ads.AdFreeTimer;
import app.ads.AdFreeTimerHolder;
import app.tls.AppConfig;
import app.util.CommonHelper;
import badge.BadgeView;
import app.refresh.ChangeCallback;
import events.CountEventCallback;
import app.adapter.RecyclerAdapter;

public final class FeedListener implements Callback, DismissListener, ListListener, ActionCallback, ChangeCallback, CountEventCallback {
    public final int kind;
    public final Main_FeedFragment fragment;
    
    public FeedListener(Main_FeedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public void onTick(String newText) {
        // Swaps between the countdown text and the normal title. When kotlin.reflect.f.i returns
        // true for newText, the title shows; otherwise the countdown view shows newText. Nothing
        // happens unless both views exist and the activity is alive.
        Main_FeedFragment fragment1 = this.fragment;
        if (fragment1.adFreeText != null && fragment1.titleText != null && CommonHelper.isActivityAlive(fragment1.getActivity())) {
            if (kotlin.reflect.f.i(newText)) {
                fragment1.adFreeText.setVisibility(View.GONE);
                fragment1.titleText.setVisibility(View.VISIBLE);
            } else {
                fragment1.titleText.setVisibility(View.GONE);
                fragment1.adFreeText.setVisibility(View.VISIBLE);
                fragment1.adFreeText.setText(newText);
            }
        }
    }
    
    @Override
    public void accept(Object o) {
        DownloadModel downloadModel;
        switch (this.kind) {
            // Kind 0 only refreshes the downloading count on the badge; the default kind also
            // refreshes the matching feed row.
            case 0:
                downloadModel = (DownloadModel) o;
                Main_FeedFragment fragment5 = this.fragment;
                fragment5.getClass();
                fragment5.updateDownloadBadge(downloadModel.getDownloadingCount());
                break;
            // Kinds 1 and 2 reload the feed for every login event and ignore the model. Kind 3
            // reloads only when the user is non-null and selected.
            case 1:
                LoginUserModel igUser3 = (LoginUserModel) o;
                this.fragment.reloadFeed();
                break;
            case 2:
                LoginUserModel igUser2 = (LoginUserModel) o;
                this.fragment.reloadFeed();
                break;
            case 3:
                LoginUserModel igUser1 = (LoginUserModel) o;
                Main_FeedFragment fragment3 = this.fragment;
                fragment3.getClass();
                if (igUser1 != null && igUser1.isSelected()) {
                    fragment3.reloadFeed();
                }
                break;
            case 4:
                // getId() must not return null, because equals is called on it. For example, id
                // "a" against a stored "a" skips the reload, while "b" is stored and triggers a
                // reload.
                SavetypeModel saveTypeModel = (SavetypeModel) o;
                Main_FeedFragment fragment2 = this.fragment;
                fragment2.getClass();
                if (!saveTypeModel.getId().equals(fragment2.saveType)) {
                    fragment2.saveType = saveTypeModel.getId();
                    fragment2.reloadFeed();
                }
                break;
            case 5:
                // Applies the same change check as kind 4, here to the save location.
                SaveLocationModel saveLocationModel = (SaveLocationModel) o;
                Main_FeedFragment fragment1 = this.fragment;
                fragment1.getClass();
                if (!saveLocationModel.getId().equals(fragment1.saveLocation)) {
                    fragment1.saveLocation = saveLocationModel.getId();
                    fragment1.reloadFeed();
                }
                break;
            case 6:
                Boolean isEnabled = (Boolean) o;
                Main_FeedFragment fragment4 = this.fragment;
                // The condition holds only when the stored flag differs from the new one. For
                // example, with stored true and isEnabled false, true == !false is true, so the
                // flag is stored and the feed reloads; equal values skip both steps. isEnabled
                // must not be null, since it is unboxed.
                if (fragment4.isDownloadVideoCoverImage == !isEnabled.booleanValue()) {
                    fragment4.isDownloadVideoCoverImage = isEnabled;
                    fragment4.reloadFeed();
                }
                break;
            default:
                downloadModel = (DownloadModel) o;
                Main_FeedFragment fragment = this.fragment;
                fragment.getClass();
                fragment.updateDownloadBadge(downloadModel.getDownloadingCount());
                RecyclerAdapter adapter = fragment.feedAdapter;
                if (adapter != null) {
                    // getItemPosition returns -1 when the model is not in the feed, and then only
                    // the badge is updated.
                    int index = adapter.getItemPosition(downloadModel);
                    if (index != -1) {
                        fragment.feedAdapter.notifyItemChanged(index);
                    }
                }
                break;
        }
    }
    
    @Override
    public void onRetry() {
        this.fragment.reloadFeed();
    }
    
    @Override
    public void onCountChanged(int count) {
        this.fragment.updateDownloadBadge(count);
    }
    
    @Override
    public void onDismiss() {
        // Runs when the interstitial started by FeedClickListener kind 0 is dismissed. It first
        // calls AppConfig.setEnabled(false). Then the badge cached under FEED_BADGE_DONWLOAD, if
        // present, goes through QBadgeView.f(), and finally the download activity is launched
        // through AdFreeTimer.
        Main_FeedFragment fragment1 = this.fragment;
        fragment1.getClass();
        AppConfig.setEnabled(false);
        BadgeView badge = (BadgeView) fragment1.badgeCache.get("FEED_BADGE_DONWLOAD");
        if (badge != null) {
            ((QBadgeView) badge).f();
        }
        AdFreeTimer adFreeTimer = AdFreeTimerHolder.adFreeTimer;
        Context context = fragment1.getContext();
        adFreeTimer.getClass();
        AdFreeTimer.launchDownloadActivity(context);
    }
    
    @Override
    public void onRefresh() {
        this.fragment.reloadFeed();
    }
}
