/*
 * A single callback class implements ten listener interfaces for the home fragment. The kind given
 * at construction decides what accept, onSwitchToggled and onDismiss do. accept handles download
 * events: it adds or removes models and items in nested adapters, sets the auto-download switch,
 * or reloads. onItemClick enters selection mode and wires the bottom buttons to HomeClickListener
 * kinds 0, 1 and 2, while invoke keeps pendingItems and the count label in step with the
 * selection. onLoginResult shows or hides the news and search buttons and decides whether the news
 * badge appears.
 */
package app.fragment.callback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.LoginUserModel;
import com.android.model.SaveLocationModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import app.ads.ActionCallback;
import app.ads.AdFreeTimer;
import app.ads.DismissListener;
import app.base.FragmentAnimatorUpdateListener;
import app.base.PermissionRetryAction;
import app.channel.PrefsHolder;
import app.download.ui.DownloadListAdapter;
import app.download.ui.DownloadListAdapter2;
import app.download.ui.DownloadActionListener;
import app.download.ui.RecentItemAdapter;
import app.download.ui.SwitchToggleListener;
import app.listener2.SwitchToggleCallback;
import app.tls.AppConfig;
import app.util.CommonHelper;
import app.util.filter.Callback;
import download.ConfigHolder;
import download.DownloadManager2;
import download.DownloadManagerHolder;
import badge.BadgeView;
import format.DateFormats;
import app.resources.AppResources;
import app.helper.ResourceHelper;
import app.dialog.DialogCallback;
import app.list.ListListener;
import login.LoginResultListener;
import action.Listener;
import app.refresh.ChangeCallback;
import app.adapter.RecyclerAdapter;

import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.RecentUserActivity;
import videodownloader.instagram.videosaver.base.IBaseFragment;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;
import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

public final class HomeFragmentListener implements ActionCallback, Callback, app.base.Callback, DialogCallback, ListListener, LoginResultListener, Listener, SwitchToggleListener, DismissListener, ChangeCallback {

    /**
     * Only accept, onSwitchToggled and onDismiss read this; the other callbacks ignore it. Any
     * kind without its own case in accept goes to the default branch, which treats the argument as
     * a DownloadModel.
     */
    public final int kind;
    public final Main_HomeFragment fragment;

    public HomeFragmentListener(Main_HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTick(String text) {
        Main_HomeFragment f = this.fragment;
        // Ticks are dropped if either view is missing or the activity is gone. After each handled
        // tick exactly one of the two views is visible (0 is View.VISIBLE, 8 is View.GONE).
        if (f.adFreeText == null || f.titleText == null || !CommonHelper.isActivityAlive(f.getActivity()))
            return;
        if (kotlin.reflect.f.i(text)) {
            f.adFreeText.setVisibility(8);
            f.titleText.setVisibility(0);
        } else {
            f.titleText.setVisibility(8);
            f.adFreeText.setVisibility(0);
            f.adFreeText.setText(text);
        }
    }

    @Override
    public void accept(Object obj) {
        Main_HomeFragment f = this.fragment;
        // The kind chosen at construction decides what the accepted value is.
        switch (kind) {
            // Kind 1 ignores the argument and reloads from the first page, the same steps as
            // onRetry.
            case 1:
                f.resetPage();
                f.loadHomeData();
                break;
            case 2:
                // Kind 2 removes a single item. The parent's child adapter is looked up in
                // contentAdapters by the item's download id, and the item is removed only if found
                // there; a miss at any step changes nothing.
                DownloadObjectModel objModel = (DownloadObjectModel) obj;
                if (objModel != null) {
                    DownloadListAdapter homeAdapter = f.homeAdapter;
                    if (homeAdapter != null) {
                        DownloadListAdapter2 childAdapter2 = (DownloadListAdapter2) homeAdapter.contentAdapters.get(objModel.getDownloadId());
                        if (childAdapter2 != null) {
                            int pos2 = childAdapter2.getItemPosition(objModel);
                            if (pos2 != -1) {
                                childAdapter2.removeAt(pos2);
                                return;
                            }
                        }
                    }
                }
                break;
            case 3:
                RecentItemAdapter dataSource = f.homeDataSource;
                if (dataSource != null) {
                    dataSource.setStripeVisible(true);
                }
                break;
            case 4:
                // Kinds 4 and 5 only set the auto-download switch inside the empty view. The
                // switch may be absent from the current layout, in which case nothing happens.
                View emptyView = f.emptyViewHelper.rootView;
                Switch autoDownloadSwitch2 = (Switch) emptyView.findViewById(R.id.sw_is_auto_download);
                if (autoDownloadSwitch2 != null) {
                    autoDownloadSwitch2.setChecked(true);
                }
                break;
            case 5:
                View view = f.emptyViewHelper.rootView;
                Switch autoDownloadSwitch = (Switch) view.findViewById(R.id.sw_is_auto_download);
                if (autoDownloadSwitch != null) {
                    autoDownloadSwitch.setChecked(false);
                }
                break;
            case 6:
                SaveLocationModel loc = (SaveLocationModel) obj;
                // Kind 6 expects a non-null SaveLocationModel. It reloads only when the chosen
                // location differs from the current one, so picking the same location again sends
                // no new load.
                if (!loc.getId().equals(f.saveLocation)) {
                    f.saveLocation = loc.getId();
                    f.resetPage();
                    f.loadHomeData();
                }
                break;
            case 9:
                // Kinds 9 and 10 run identical steps. They ask the session to check login with a
                // new kind 12 listener, forward the activity's share text as a permission-gated
                // action, and update the news badge.
                SessionHolder.session.checkLoginState(new HomeFragmentListener(f, 12));
                if (CommonHelper.isActivityAlive(f.mainActivity)) {
                    MainActivity activity = f.mainActivity;
                    String shareText = activity.shareText;
                    if (!kotlin.reflect.f.i(shareText)) {
                        com.google.gson.internal.b_2 shareAction = new com.google.gson.internal.b_2(activity, shareText);
                        activity.requestMediaPermission(shareAction);
                    }
                }
                // The badge is updated only while the news button is visible, and onLoginResult
                // decides that visibility.
                if (f.newsButton.getVisibility() == View.VISIBLE) {
                    f.updateBadge(Main_HomeFragment.newsBadgeKey, -1L, f.newsButton);
                }
                break;
            case 10:
                SessionHolder.session.checkLoginState(new HomeFragmentListener(f, 12));
                if (CommonHelper.isActivityAlive(f.mainActivity)) {
                    MainActivity activity2 = f.mainActivity;
                    String shareText2 = activity2.shareText;
                    if (!kotlin.reflect.f.i(shareText2)) {
                        com.google.gson.internal.b_2 shareAction2 = new com.google.gson.internal.b_2(activity2, shareText2);
                        activity2.requestMediaPermission(shareAction2);
                    }
                }
                if (f.newsButton.getVisibility() == View.VISIBLE) {
                    f.updateBadge(Main_HomeFragment.newsBadgeKey, -1L, f.newsButton);
                }
                break;
            case 21:
                // Kind 21 removes a whole download. Its child adapter is also dropped from
                // contentAdapters, so the map keeps no entry for a row that is gone. An emptied
                // list resets pageNumber to 1 and reloads.
                DownloadModel removedModel = (DownloadModel) obj;
                // The task count is recorded before the null checks, so it updates even when the
                // model is null or absent from the list.
                f.lastSelectedMode = ConfigHolder.instance.getTaskCount();
                if (removedModel != null && f.homeAdapter != null) {
                    int pos = f.homeAdapter.getItemPosition(removedModel);
                    if (pos != -1) {
                        f.homeAdapter.removeAt(pos);
                        f.homeAdapter.contentAdapters.remove(removedModel.getDownloadId());
                        if (f.homeAdapter.getItemCount() == 0) {
                            f.pageNumber = 1;
                            f.loadHomeData();
                        }
                    }
                }
                break;
            default:
                // The default branch handles a new or updated download, and only while the empty
                // view is not loading. A model not yet listed is appended. A listed model instead
                // has each missing item added to its child adapter, so repeated events add no
                // duplicate rows.
                DownloadModel model = (DownloadModel) obj;
                f.lastSelectedMode = ConfigHolder.instance.getTaskCount();
                if (model != null && f.homeAdapter != null && !f.emptyViewHelper.isLoading()) {
                    if (f.homeAdapter.getItemPosition(model) == -1) {
                        // If addData fails, the error is logged and the list is still shown and
                        // redrawn.
                        try {
                            f.homeAdapter.addData(model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        f.contentList.setVisibility(View.VISIBLE);
                        f.emptyViewHelper.showContent();
                        f.homeAdapter.notifyDataSetChanged();
                    } else {
                        List<DownloadObjectModel> itemModels = model.getDownloadItemModels();
                        DownloadListAdapter2 childAdapter = (DownloadListAdapter2) f.homeAdapter.contentAdapters.get(model.getDownloadId());
                        // Items are matched with getItemPosition; if no child adapter exists for
                        // this download id, nothing is added.
                        for (DownloadObjectModel item : itemModels) {
                            if (childAdapter != null && !f.emptyViewHelper.isLoading()) {
                                if (childAdapter.getItemPosition(item) == -1) {
                                    childAdapter.addData(item);
                                }
                            }
                        }
                    }
                }
                // This runs after every default-branch call, whether or not a model was added.
                // With the singleItem flag set, the list scrolls to its last row: five rows scroll
                // to position 4. Any failure is only logged.
                if (DownloadManagerHolder.instance.singleItem) {
                    try {
                        if (f.contentList != null) {
                            RecyclerAdapter adapter = f.homeAdapter;
                            if (adapter != null) {
                                int count = adapter.getItemCount();
                                if (count > 0) {
                                    f.contentList.scrollToPosition(count - 1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        Main_HomeFragment f = this.fragment;
        f.downloadPage = null;
        f.resetPage();
    }

    @Override
    public void onSwitchToggled(Switch toggle, boolean isChecked) {
        Main_HomeFragment f = this.fragment;
        switch (kind) {
            case 14:
                if (toggle != null && CommonHelper.isActivityAlive(f.mainActivity)) {
                    SwitchToggleCallback toggleAction = new SwitchToggleCallback(f, toggle, isChecked, true, 1);
                    f.mainActivity.requestMediaPermission(toggleAction);
                }
                break;
            default:
                if (toggle != null && CommonHelper.isActivityAlive(f.mainActivity)) {
                    SwitchToggleCallback toggleAction2 = new SwitchToggleCallback(f, toggle, isChecked, false, 1);
                    f.mainActivity.requestMediaPermission(toggleAction2);
                }
                break;
        }
    }

    @Override
    public void invoke() {
        List selected;
        Main_HomeFragment f = this.fragment;
        DownloadListAdapter adapter = f.homeAdapter;
        if (adapter != null) {
            selected = adapter.getSelectedModels();
        } else {
            selected = null;
        }
        f.pendingItems = (ArrayList) selected;
        int count = (selected != null) ? selected.size() : 0;
        String countText = f.formatCount(count);
        // The host may be null, in which case only pendingItems is updated.
        IBaseFragment base = (IBaseFragment) f.homeFragmentRef.activityRef.get();
        if (base != null && base.selectedTitle != null) {
            base.selectedTitle.setText(countText);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter adapter, View itemView, int position) {
        Main_HomeFragment f = this.fragment;
        DownloadModel model = (DownloadModel) adapter.getItem(position);
        model.setSelected(true);
        if (f.refreshLayout != null) {
            f.refreshLayout.setEnabled(false);
        }
        IBaseFragment baseFragment = (IBaseFragment) f.homeFragmentRef.activityRef.get();
        // Selection mode is entered only when the host is not already in isSelect. Later clicks
        // skip this block but still rewire the three bottom buttons below.
        if (baseFragment != null && !baseFragment.isSelect) {
            View layout1 = baseFragment.bottomButton1Layout;
            if (layout1 != null) {
                layout1.setVisibility(View.GONE);
            }
            View layout2 = baseFragment.bottomButton2Layout;
            if (layout2 != null) {
                layout2.setVisibility(View.GONE);
            }
            View layout3 = baseFragment.bottomButton3Layout;
            if (layout3 != null) {
                layout3.setVisibility(View.GONE);
            }
            if (baseFragment.selectedToolbar != null) {
                View bar = baseFragment.bottomButtonBar;
                if (bar != null) {
                    bar.setVisibility(View.VISIBLE);
                    baseFragment.selectedToolbar.setVisibility(View.VISIBLE);
                    baseFragment.isSelect = true;
                    baseFragment.setSelectAll(true);
                    // Slide the toolbar and the bottom bar back into place.
                    float endTranslate = -baseFragment.bottomOffset;
                    if (baseFragment.selectedToolbar.getTranslationY() != 0.0f) {
                        ValueAnimator va = ValueAnimator.ofFloat(new float[]{endTranslate, 0.0f});
                        va.addUpdateListener(new FragmentAnimatorUpdateListener(baseFragment, 2));
                        va.setDuration(200L);
                        va.start();
                        float barEnd = baseFragment.bottomOffset;
                        if (baseFragment.bottomButtonBar.getTranslationY() != 0.0f) {
                            ValueAnimator va2 = ValueAnimator.ofFloat(new float[]{barEnd, 0.0f});
                            va2.addUpdateListener(new FragmentAnimatorUpdateListener(baseFragment, 3));
                            va2.setDuration(200L);
                            va2.start();
                        }
                    }
                }
            }
        }
        PermissionRetryAction ref2 = f.homeFragmentRef;
        // The delete button maps to HomeClickListener kind 0, which opens the delete confirmation
        // for pendingItems.
        HomeClickListener deleteClick = new HomeClickListener(f, 0);
        IBaseFragment act = (IBaseFragment) ref2.activityRef.get();
        if (act != null) {
            View barx = act.bottomButtonBar;
            if (barx != null) {
                int vis = barx.getVisibility();
                // 8 is View.GONE and 4 is View.INVISIBLE; either hidden state is made visible
                // before the button is shown. The pause and start blocks repeat this check.
                if (vis == 8 || vis == 4) {
                    act.bottomButtonBar.setVisibility(View.VISIBLE);
                }
            }
            View layoutx = act.bottomButton1Layout;
            if (layoutx != null) {
                layoutx.setVisibility(View.VISIBLE);
            }
            TextView tv = act.bottomTitle1;
            if (tv != null) {
                tv.setText(R.string.delete);
                tv.setTextColor(AppResources.ResourceHolder.getColor(R.color.color_red_default));
            }
            ImageView iv = act.bottomIcon1;
            if (iv != null) {
                ResourceHelper h2 = AppResources.ResourceHolder;
                iv.setImageDrawable(h2.getDrawable(R.drawable.icon_vector_delete));
                Context context = h2.context;
                Resources resources;
                ColorStateList tint;
                // The red tint is resolved against the context's theme. Without a context or
                // resources the tint is null, which clears any tint on the icon.
                if (context != null && (resources = context.getResources()) != null) {
                    tint = resources.getColorStateList(R.color.color_red_default, context.getTheme());
                } else {
                    tint = null;
                }
                act.bottomIcon1.setImageTintList(tint);
            }
            View layoutx2 = act.bottomButton1Layout;
            if (layoutx2 != null) {
                layoutx2.setOnClickListener(deleteClick);
            }
        }
        PermissionRetryAction ref3 = f.homeFragmentRef;
        // The pause button maps to kind 1, which pauses the selected downloads.
        HomeClickListener pauseClick = new HomeClickListener(f, 1);
        IBaseFragment act2 = (IBaseFragment) ref3.activityRef.get();
        if (act2 != null) {
            View barx2 = act2.bottomButtonBar;
            if (barx2 != null) {
                int vis = barx2.getVisibility();
                if (vis == 8 || vis == 4) {
                    act2.bottomButtonBar.setVisibility(View.VISIBLE);
                }
            }
            View layoutx3 = act2.bottomButton2Layout;
            if (layoutx3 != null) {
                layoutx3.setVisibility(View.VISIBLE);
            }
            TextView tv2 = act2.bottomTitle2;
            if (tv2 != null) {
                tv2.setText(R.string.pause);
            }
            ImageView iv2 = act2.bottomIcon2;
            if (iv2 != null) {
                iv2.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_pause_black));
            }
            View layoutx4 = act2.bottomButton2Layout;
            if (layoutx4 != null) {
                layoutx4.setOnClickListener(pauseClick);
            }
        }
        PermissionRetryAction ref4 = f.homeFragmentRef;
        // The start button maps to kind 2, which requests media permission with a kind 13 listener
        // as the follow-up.
        HomeClickListener startClick = new HomeClickListener(f, 2);
        IBaseFragment act3 = (IBaseFragment) ref4.activityRef.get();
        if (act3 != null) {
            View barx3 = act3.bottomButtonBar;
            if (barx3 != null) {
                int vis = barx3.getVisibility();
                if (vis == 8 || vis == 4) {
                    act3.bottomButtonBar.setVisibility(View.VISIBLE);
                }
            }
            View layoutx5 = act3.bottomButton3Layout;
            if (layoutx5 != null) {
                layoutx5.setVisibility(View.VISIBLE);
            }
            TextView tv3 = act3.bottomTitle3;
            if (tv3 != null) {
                tv3.setText(R.string.start);
            }
            ImageView iv3 = act3.bottomIcon3;
            if (iv3 != null) {
                iv3.setImageDrawable(AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_start_black));
            }
            View layoutx6 = act3.bottomButton3Layout;
            if (layoutx6 != null) {
                layoutx6.setOnClickListener(startClick);
            }
        }
    }

    @Override
    public void run() {
        Main_HomeFragment f = this.fragment;
        if (f.pendingItems != null && f.pendingItems.size() > 0) {
            DownloadManager2 manager = ConfigHolder.instance;
            DownloadLabelsConfig.labels.execute(new DownloadActionListener(manager, f.pendingItems, 8));
        }
        f.refreshUi();
    }

    @Override
    public void onLoginResult(LoginUserModel loginUser, boolean enabled) {
        Main_HomeFragment f = this.fragment;
        f.loginUser = loginUser;
        if (enabled && f.loginUser != null) {
            // This per-user flag is the one HomeClickListener kind 8 sets when the news page is
            // opened. A user who has never opened the news page gets the badge at once.
            boolean seen = PrefsHolder.prefs.getBoolean2(loginUser.getAutherUserName(), false);
            if (!seen) {
                f.updateBadge(Main_HomeFragment.newsBadgeKey, -1L, f.newsButton);
            } else {
                String savedAt = PrefsHolder.prefs.getString2("SAVE_TODAY_SHOW_VIEW_FEED", "");
                // The badge stays hidden for an hour after the feed was last opened.
                boolean shownRecently = false;
                try {
                    if (!kotlin.reflect.f.i(savedAt)) {
                        SimpleDateFormat sdf = DateFormats.dateFormat;
                        long savedTimestamp = DateFormats.parseTime(savedAt);
                        long currentTime = System.currentTimeMillis();
                        // The gap is an absolute value in seconds, so a saved time in the future
                        // counts like one in the past. For example, 3000 s hides the badge,
                        // exactly 3600 s still hides it, and 4000 s shows it. A parse failure
                        // leaves shownRecently false, so the badge is shown.
                        long gap = Math.abs(currentTime - savedTimestamp);
                        long diff = gap / 1000;
                        shownRecently = diff <= 3600L;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!shownRecently) {
                    f.updateBadge(Main_HomeFragment.newsBadgeKey, -1L, f.newsButton);
                }
            }
            f.setViewVisibility(0, f.newsButton);
            f.setViewVisibility(0, f.searchButton);
        } else {
            // When not logged in or not enabled, both buttons are hidden and the cached news
            // badge, if present, gets the same call as when the news page is opened.
            f.setViewVisibility(8, f.newsButton);
            f.setViewVisibility(8, f.searchButton);
            BadgeView badge = (BadgeView) f.badgeCache.get("BADGE_MESSAGENEWS");
            if (badge != null) {
                ((QBadgeView) badge).f();
            }
        }
        // Each label, under its button, shows and hides with it.
        f.setViewVisibility(f.newsButton.getVisibility(), f.findChildView(R.id.tv_news));
        f.setViewVisibility(f.searchButton.getVisibility(), f.findChildView(R.id.tv_search));
    }

    @Override
    public void onDismiss() {
        switch (kind) {
            case 16:
                Main_HomeFragment f16 = this.fragment;
                AppConfig.setEnabled(false);
                RecentItemAdapter ds = f16.homeDataSource;
                if (ds != null) {
                    ds.setStripeVisible(false);
                }
                AdFreeTimer.launchDownloadActivityForResult(f16.getActivity(), HistoryActivity.class);
                break;
            case 17:
                Main_HomeFragment f17 = this.fragment;
                AdFreeTimer.launchDownloadActivityForResult(f17.getActivity(), RecentUserActivity.class);
                break;
            case 18:
                Main_HomeFragment f18 = this.fragment;
                AppConfig.setEnabled(false);
                RecentItemAdapter ds2 = f18.homeDataSource;
                if (ds2 != null) {
                    ds2.setStripeVisible(false);
                }
                AdFreeTimer.launchDownloadActivityForResult(f18.getActivity(), HistoryActivity.class);
                break;
            default:
                Main_HomeFragment f19 = this.fragment;
                AdFreeTimer.launchDownloadActivityForResult(f19.getActivity(), RecentUserActivity.class);
                break;
        }
    }

    @Override
    public void onRetry() {
        Main_HomeFragment f = this.fragment;
        f.resetPage();
        f.loadHomeData();
    }

}
