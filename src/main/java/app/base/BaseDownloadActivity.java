/*
 * Provides a base activity for download screens that puts each download behind runtime permission
 * checks and then hands URLs or models to a shared download manager. A request method stores the
 * action in pendingAction before it checks or requests permissions. The action runs at once when
 * access is already held, or later from onRequestPermissionsResult when the grant arrives, so only
 * the latest stored action is kept. Badges are cached per badge key in badgeViews until onDestroy
 * clears them, and one loading dialog is created lazily and reused. Static helpers toggle a flag
 * on the registered MainActivity instance.
 */
package app.base;

import android.content.Intent;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;

import app.downloader.util.ViewUtils;
import action.Listener;
import app.ads.AdConfigHolder;
import app.ads.AdFreeTimer;
import app.ads.AdUtils;
import app.ads.InterstitialStateHolder;
import badge.BadgeView;
import app.dialog.DialogButtonClickListener;
import app.ui.callbacks.MultiCallback;
import app.click.ClickListener;
import app.util.CommonHelper;
import app.listener.ActivityRegistry;
import app.listener.ActivityStacksHolder;
import app.listener.BaseAppActivity;
import app.listener.ClickHandler;
import app.dialog2.StatusDialog;
import app.dialog2.TipsDialog;
import format.FormatUtils;
import app.resources.AppResources;
import app.billing.override.AppUtils;
import app.dialog3.PromptDialog;
import message.MessageType;
import loading.NotifyHolder;
import notice.NotifyRunnable;
import permission.ActivityHost;
import permission.PermissionUtils;
import app.helper.ResourceHelper;
import app.crash.session.DelegatingCallbacks;
import app.log.LogTag;

import com.android.model.DownloadObjectModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.f;

import q.rorbin.badgeview.QBadgeView;

import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.SettingsHolder;

public abstract class BaseDownloadActivity extends BaseAppActivity {
   public PromptDialog loginDialog;
   /**
    * Maps a badge type's key string to the badge built for it, so each key gets one badge per
    * activity.
    */
   public final HashMap badgeViews = new HashMap();
   /**
    * Created on the first showLoadingDialog call made while the activity is alive, then reused by
    * later calls.
    */
   public StatusDialog loadingDialog;
   /**
    * Holds the last action passed to a permission request, and volatile makes a write visible to
    * any thread that reads it later. A newer request overwrites it, and nothing here clears it
    * after it runs, so runPendingAction can run the same action again.
    */
   public volatile Listener pendingAction;
   /**
    * Set when restartActivityWithExtras replaces this screen with a fresh instance.
    */
   public boolean relaunching;

   /**
    * Looks up the live MainActivity by its class name in the activity registry and sets
    * isFirstBoot. It does nothing if no instance is registered, and any exception, such as a
    * failed cast, is only printed.
    */
   public static void enableMainActivityFlag() {
      try {
         ActivityRegistry registry = ActivityStacksHolder.registry;
         String name = MainActivity.class.getName();
         MainActivity mainActivity = (MainActivity)((LinkedHashMap)registry.activities).get(name);
         if (mainActivity != null) {
            mainActivity.isFirstBoot = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Mirrors enableMainActivityFlag, but clears isFirstBoot on the registered MainActivity.
    */
   public static void disableMainActivityFlag() {
      try {
         ActivityRegistry registry = ActivityStacksHolder.registry;
         String name = MainActivity.class.getName();
         MainActivity mainActivity = (MainActivity)((LinkedHashMap)registry.activities).get(name);
         if (mainActivity != null) {
            mainActivity.isFirstBoot = false;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public final void restartActivity() {
      // With an empty map, the new instance receives only the current intent's extras.
      this.restartActivityWithExtras(new HashMap());
   }

   /**
    * Starts a fresh instance of this screen with its intent's extras and the given ones, then
    * finishes this one.
    */
   public final void restartActivityWithExtras(HashMap extras) {
      // The current intent's extras are copied first, so the loop can add keys or overwrite them.
      // For example, a map entry whose key is already in the intent replaces that value.
      Intent intent = new Intent(this, this.getClass()).putExtras(this.getIntent());
      for (Object entry : extras.entrySet()) {
         Map.Entry extra = (Map.Entry)entry;
         // Each key must be a String and each value Serializable, or the cast throws before the
         // new activity starts.
         intent.putExtra((String)extra.getKey(), (Serializable)extra.getValue());
      }

      // Set before startActivity and finish, so it is already true when this instance's teardown
      // callbacks run.
      this.relaunching = true;
      this.startActivity(intent);
      this.finish();
   }

   public final boolean isForeground() {
      // True only in the RESUMED state, so a screen that is started but paused counts as not in
      // the foreground.
      return this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
   }

   public final void runPendingAction() {
      // Skips a null action and does not clear the stored one.
      if (this.pendingAction != null) {
         this.pendingAction.run();
      }
   }

   public final void downloadAfterPermission(String url) {
      // Asks for media or storage access first. Mode 1 then makes UrlDownloadAction pass the URL
      // to prepareUrl once permission is held.
      this.requestMediaPermission(new UrlDownloadAction(this, url, 1));
   }

   public final void startBatchDownload(ArrayList urls) {
      // An empty list, a destroyed activity or a stopped settings state ends the call. Otherwise
      // the notification permission is asked first, and mode 0 of BatchDownloadAction then chains
      // into the media permission request before it downloads.
      if (urls.size() > 0 && !this.isDestroyed() && !SettingsHolder.settings.stopped) {
         this.requestNotificationPermission(new BatchDownloadAction(this, urls, 0));
      }
   }

   public final void batchDownloadModels(ArrayList models) {
      // Collects the URL of each non-null model in order. A list holding only null models gives an
      // empty URL list, which startBatchDownload then drops.
      if (models != null && models.size() > 0) {
         ArrayList urls = new ArrayList();

         for (DownloadObjectModel model : (ArrayList<DownloadObjectModel>)models) {
            if (model != null) {
               urls.add(model.getUrl());
            }
         }

         this.startBatchDownload(urls);
      }
   }

   /**
    * Returns the cached badge for the type's key when one exists, and on that path displayText and
    * anchor are ignored. Otherwise it builds a badge, fills each margin or gravity left at -1 with
    * a default, and caches it. Example: a type with marginX -1 and marginY 5 gets margins 2 and 5.
    */
   public final BadgeView getOrCreateBadge(LogTag badgeType, String displayText, View anchor) {
      BadgeView existingBadge = (BadgeView)this.badgeViews.get((String)badgeType.key);
      if (existingBadge != null) {
         return existingBadge;
      }
      QBadgeView newBadge = new QBadgeView(this);
      ResourceHelper resources = AppResources.ResourceHolder;
      int badgeColor = resources.getColor(R.color.color_app_primary_invariant);
      int marginX;
      if (badgeType.marginX == -1) {
         marginX = 2;
      } else {
         marginX = badgeType.marginX;
      }

      int marginY;
      if (badgeType.marginY == -1) {
         marginY = 2;
      } else {
         marginY = badgeType.marginY;
      }

      int gravity;
      if (badgeType.gravity == -1) {
         gravity = 8388661;
      } else {
         gravity = badgeType.gravity;
      }

      int textColor = resources.getColor(R.color.color_white_invariant);
      newBadge.h(marginX, marginY);
      newBadge.e(gravity);
      newBadge.a(anchor);
      newBadge.d(badgeColor);
      newBadge.i(2, textColor);
      // Stays empty whenever f.i returns true for displayText, so the badge text is then blank.
      String safeText = "";
      if (!f.i(displayText)) {
         safeText = displayText;
      }

      newBadge.g(safeText);
      // Cached under the type key, so later calls such as updateBadgeCount reuse this badge
      // instead of building another.
      this.badgeViews.put((String)badgeType.key, newBadge);
      return newBadge;
   }

   public final String formatCount(int count) {
      // The empty-string append turns the formatted result into a String, and a null result would
      // become the text "null".
      return FormatUtils.formatCount(count) + "";
   }

   /**
    * Posts a NotifyRunnable only when the view has a root view. It adds a follow item only when
    * currentAccount equals the restricted message and f.i returns false for both accounts.
    * isFirstLevel picks which of two calls FollowClickListener makes on click.
    */
   public final void bindFollowButton(NotifyHolder view, String currentAccount, String targetAccount, boolean isFirstLevel) {
      String actionLabelText = AppUtils.getAccountManagementLabel();
      ClickHandler notifyListener = new ClickHandler(14, this);

      if (view.rootView != null) {
         AppResources.ResourceHolder.post(new NotifyRunnable(view, currentAccount, actionLabelText, notifyListener, 2));
      }

      if (!f.i(currentAccount) && currentAccount.equals(ViewUtils.getRestrictedMessage()) && !f.i(targetAccount)) {
         view.addItem(
            AppResources.ResourceHolder.getString(R.string.follow_account), currentAccount, new FollowClickListener(this, isFirstLevel, targetAccount)
         );
      }
   }

   public final void hideBadge(LogTag badgeType) {
      // Ignores a null type or one with no cached badge. The badge stays in badgeViews, so a later
      // updateBadgeCount reuses it.
      if (badgeType != null) {
         BadgeView badge = (BadgeView)this.badgeViews.get((String)badgeType.key);
         if (badge != null) {
            ((QBadgeView)badge).f();
         }
      }
   }

   public final boolean hasStoragePermission() {
      // Checks the same permission pairs that PermissionGroups holds, chosen by API level, and
      // returns true only when both members of the pair are granted.
      return VERSION.SDK_INT >= VERSION_CODES.TIRAMISU
         ? PermissionUtils.hasPermissions(this, "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES")
         : PermissionUtils.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
   }

   public final void loadNativeAd() {
      if (CommonHelper.isActivityAlive(this)) {
         this.findViewById(R.id.native_container);
         AdConfigHolder.configStore.getClass();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      // Empties the badge cache when the activity is destroyed; any exception while clearing is
      // printed and ignored.
      try {
         if (this.badgeViews != null) {
            this.badgeViews.clear();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   // Request codes: 0 notifications, 1 legacy storage, 2 media
   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // For each known code, a full grant runs the stored action. A denial shows the denied dialog
      // only when shouldShowRationale returns false, and a denial that still allows a rationale
      // does nothing more. Unknown codes are ignored.
      if (requestCode != 0) {
         if (requestCode != 1) {
            if (requestCode == 2) {
               if (PermissionUtils.allGranted(grantResults)) {
                  this.runPendingAction();
                  return;
               }

               if (!PermissionUtils.shouldShowRationale(this, PermissionGroups.mediaPermissions)) {
                  this.showPermissionDeniedDialog(R.string.request_storage_permission_desc2);
                  return;
               }
            }
         } else {
            if (PermissionUtils.allGranted(grantResults)) {
               this.runPendingAction();
               return;
            }

            if (!PermissionUtils.shouldShowRationale(this, PermissionGroups.storagePermissions)) {
               this.showPermissionDeniedDialog(R.string.request_storage_permission_desc2);
               return;
            }
         }
      } else {
         if (PermissionUtils.allGranted(grantResults)) {
            this.runPendingAction();
            return;
         }

         if (!PermissionUtils.shouldShowRationale(this, PermissionGroups.notificationPermissions)) {
            // Notification denials use their own message, while both storage codes share the same
            // one.
            this.showPermissionDeniedDialog(R.string.background_download_dest2);
         }
      }
   }

   /**
    * Stores the action first. Below Android 13 it runs the action at once, because the
    * notification permission is not a runtime permission there. On 13 and up it runs the action if
    * the permission is held, shows a rationale if one is due, or requests code 0 and waits for the
    * result.
    */
   public final void requestNotificationPermission(Listener action) {
      this.pendingAction = action;
      if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
         String[] notifPermission = PermissionGroups.notificationPermissions;
         if (PermissionUtils.hasPermissions(this, notifPermission)) {
            this.runPendingAction();
         } else {
            if (PermissionUtils.shouldShowRationale(this, notifPermission)) {
               // Returns without requesting, and pendingAction stays stored for whatever the
               // dialog's buttons trigger.
               this.showPermissionRationale(new DelegatingCallbacks(this), R.string.background_download_dest1);
               return;
            }

            ActivityCompat.requestPermissions(this, notifPermission, 0);
         }
      } else if (this.pendingAction != null) {
         this.pendingAction.run();
      }
   }

   /**
    * Follows the same flow as requestNotificationPermission, but both branches need a grant: the
    * media pair with code 2 on Android 13 and up, and the legacy storage pair with code 1 below
    * it. Each rationale path leaves the action pending for the retry object handed to the dialog.
    */
   public final void requestMediaPermission(Listener action) {
      this.pendingAction = action;
      if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
         String[] MEDIA_PERMISSIONS = PermissionGroups.mediaPermissions;
         if (PermissionUtils.hasPermissions(this, MEDIA_PERMISSIONS)) {
            this.runPendingAction();
         } else {
            if (PermissionUtils.shouldShowRationale(this, MEDIA_PERMISSIONS)) {
               this.showPermissionRationale(new PermissionRetryAction(this), R.string.request_storage_permission_desc);
               return;
            }

            ActivityCompat.requestPermissions(this, MEDIA_PERMISSIONS, 2);
         }
      } else {
         String[] storagePerms = PermissionGroups.storagePermissions;
         if (PermissionUtils.hasPermissions(this, storagePerms)) {
            this.runPendingAction();
         } else {
            if (PermissionUtils.shouldShowRationale(this, storagePerms)) {
               this.showPermissionRationale(new SelectionViewController(this), R.string.request_storage_permission_desc);
               return;
            }

            ActivityCompat.requestPermissions(this, storagePerms, 1);
         }
      }
   }

   @Override
   public void setupViews(Bundle savedInstanceState) {
      Intent intent = this.getIntent();
      // Acts only on an intent that carries SEND_LOAD_ADFREE set to true, in a session that
      // AdFreeTimer samples; a missing intent or extra does nothing.
      if (intent != null && intent.getBooleanExtra("SEND_LOAD_ADFREE", false)) {
         if (AdFreeTimer.isSampledSession()) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            AdUtils.rewardedManager.showRewardedAd(this);
         }
      }
   }

   public final void showLoginDialog() {
      // Hands the login check to the session, passing this activity inside a MultiCallback.
      SessionHolder.session.checkLoginState(new MultiCallback(16, this));
   }

   public final void showDisclaimerDialog() {
      // Builds a fresh dialog from the HTML disclaimer string on each call, only while the
      // activity is alive.
      if (CommonHelper.isActivityAlive(this)) {
         TipsDialog dialog = new TipsDialog(this);
         dialog.setTitle(R.string.disclaimer);
         MessageType messageType = MessageType.INTERNAL;
         dialog.setHtmlContent(AppResources.ResourceHolder.getString(R.string.disclaimer_desc), messageType);
         dialog.setOkButton(R.string.got_it, new DialogButtonClickListener(dialog, 17));
         dialog.show();
      }
   }

   public final void showLoadingDialog() {
      // Creates the dialog at most once and shows it only when it is not already showing and the
      // activity is alive, so repeated calls never open a second copy.
      if (this.loadingDialog == null && CommonHelper.isActivityAlive(this)) {
         this.loadingDialog = new StatusDialog(this, 2);
      }

      if (this.loadingDialog != null && !this.loadingDialog.isShowing() && CommonHelper.isActivityAlive(this)) {
         this.loadingDialog.show();
      }
   }

   public final void showPermissionDeniedDialog(int messageResId) {
      if (CommonHelper.isActivityAlive(this)) {
         TipsDialog dialog = new TipsDialog(this);
         dialog.setTitle(R.string.permission_request);
         MessageType messageType = MessageType.INTERNAL;
         dialog.setHtmlContent(AppResources.ResourceHolder.getString(messageResId), messageType);
         dialog.setCancelButton(17039360, new DialogButtonClickListener(dialog, 18));
         // The OK button's handler depends on state. Without storage access it gets one handler.
         // With storage access it gets another only on Android 13 and up when the notification
         // permission is missing, and otherwise no OK button is set.
         if (!this.hasStoragePermission()) {
            dialog.setOkButton(17039370, new DialogButtonClickListener(dialog, 19));
            dialog.show();
         } else {
            boolean needToShow = false;
            if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
               needToShow = !PermissionUtils.hasPermissions(this, "android.permission.POST_NOTIFICATIONS");
            }

            if (needToShow) {
               dialog.setOkButton(17039370, new DialogButtonClickListener(dialog, 20));
            }
         }

         dialog.show();
      }
   }

   public final void showPermissionRationale(ActivityHost retryAction, int messageResId) {
      if (CommonHelper.isActivityAlive(this)) {
         TipsDialog dialog = new TipsDialog(this);
         dialog.setTitle(R.string.permission_request);
         dialog.setHtmlResource(messageResId);
         // Both Deny and Allow receive retryAction, each wrapped in its own listener together with
         // the dialog.
         dialog.setCancelButton(R.string.deny, new DialogButtonClickListener(retryAction, dialog));
         dialog.setOkButton(R.string.allow, new ClickListener(retryAction, dialog, 22));
         dialog.show();
      }
   }

   public final void updateBadgeCount(LogTag badgeType, long count, View anchor) {
      // The count is formatted once and used for both creating and updating the badge. A cached
      // badge still gets the new text here, even though getOrCreateBadge ignores text for it.
      String formattedCount = FormatUtils.formatCount(count);
      BadgeView badge = this.getOrCreateBadge(badgeType, formattedCount, anchor);
      String displayCount = formattedCount;
      // A count of zero or below shows empty text. Example: count 0 is formatted, then displayed
      // as "".
      if (count <= 0L) {
         displayCount = "";
      }

      ((QBadgeView)badge).g(displayCount);
   }
}
