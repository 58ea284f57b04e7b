/*
 * Shows and wires the settings screen. onAfterInit looks up the views and picks which rows are
 * visible for the Android version. initData reads stored preferences into the fields and then into
 * those views, so it relies on onAfterInit having run first. setupListeners attaches click and
 * toggle handlers, each selected by an integer mode, and passes this activity to them so they can
 * reach the public fields. onResume re-syncs the background-download switch with the notification
 * permission, and onActivityResult dispatches a picked download path.
 */
package videodownloader.instagram.videosaver;

import app.base.BaseDownloadActivity;
import app.adapter.RecyclerAdapter;
import app.billing.override.AppUtils;
import app.channel.PrefsHolder;
import app.channel.PrefsStore;
import app.tls.AppConfig;
import app.download.task.DispatchTask;
import app.listener.ActivityRegistry;
import app.listener2.BackgroundTask;
import app.listener2.FileNameFormat;
import app.listener2.SettingCallback;
import app.listener2.SettingClickListener;
import app.listener2.SettingClickListener2;
import app.listener2.SettingToggleListener;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.model.LanguageModel;
import com.android.model.LoginUserModel;

import executor.TaskExecutor;

import storage.StorageNameConstants;

import permission.PermissionUtils;

import download.DownloadLocation;

import app.resources.AppResources;

import videodownloader.instagram.videosaver.utils.SessionHolder;

public class SettingActivity extends BaseDownloadActivity {
	public static final int INITIAL_VALUE = 0;

	public LinearLayout servicesLayout;
	public TextView languageText, saveTypeTitleText, downloadLocationText, versionText;
	public Switch useMobileDataSwitch, checkDownloadContentSwitch, markPostDownloadedSwitch, autoDownloadSwitch,
			downloadCoverSwitch;
	public Switch forBackgroundDownloadSwitch;
	public RelativeLayout useMobileDataLayout, checkDownloadContentLayout, markPostDownloadedLayout,
			autoDownloadLayout, languageLayout, downloadCoverLayout, downloadLocationLayout;
	public RelativeLayout saveTypeLayout;
	public RelativeLayout logoutLayout, unsubscribeLayout;
	public RelativeLayout versionLayout;
	public RelativeLayout privacyPolicyLayout;
	public RelativeLayout cookiePolicyLayout;
	public RelativeLayout termsOfServiceLayout;
	public RelativeLayout forBackgroundDownloadLayout;
	public ImageView addButton;
	public ImageView subButton;
	public TextView downloadCountText;
	public Toolbar toolbar;
	public View feedbackLayout, disclaimerLayout;
	/**
	 * Stored download count: the saved value, 5 when the read fails, or -1 when the preference
	 * store has no backing object.
	 */
	public int downloadCount;

	public boolean isUseMobileData, isCheckDownloadContent, isMarkPostsDownloaded, isDownloadVideoCover,
			isAutoDownload;
	public String downloadLocation;
	/**
	 * Volatile so a value written on one thread is visible to reads on another.
	 */
	public volatile LoginUserModel loginUserModel;

	@Override
	public final int getLayoutResId() {
		return R.layout.activity_setting;
	}

	@Override
	public final void onAfterInit() {
		disableMainActivityFlag();
		toolbar = findViewById(R.id.toolbar);
		addButton = findViewById(R.id.iv_add);
		subButton = findViewById(R.id.iv_sub);
		downloadCountText = findViewById(R.id.tv_download_count);
		servicesLayout = findViewById(R.id.ll_services);
		autoDownloadLayout = findViewById(R.id.rl_is_auto_download);
		autoDownloadSwitch = findViewById(R.id.sw_is_auto_download);
		forBackgroundDownloadLayout = findViewById(R.id.rl_is_forbackground_download);
		forBackgroundDownloadSwitch = findViewById(R.id.sw_is_forbackground_download);
		useMobileDataLayout = findViewById(R.id.rl_is_use_mobile_data);
		useMobileDataSwitch = findViewById(R.id.sw_is_use_mobile_data);
		downloadCoverLayout = findViewById(R.id.rl_is_download_video_cover_image);
		downloadCoverSwitch = findViewById(R.id.sw_is_download_video_cover_image);
		checkDownloadContentLayout = findViewById(R.id.rl_check_download_content);
		checkDownloadContentSwitch = findViewById(R.id.sw_is_check_download_content);
		markPostDownloadedLayout = findViewById(R.id.rl_mark_post_downloaded);
		markPostDownloadedSwitch = findViewById(R.id.sw_mark_post_downloaded);
		downloadLocationLayout = findViewById(R.id.rl_download_location);
		downloadLocationText = findViewById(R.id.tv_download_location);
		privacyPolicyLayout = findViewById(R.id.rl_private_policy);

		feedbackLayout = findViewById(R.id.rl_feedback);
		disclaimerLayout = findViewById(R.id.rl_disclaimer);

		languageLayout = findViewById(R.id.rl_language);
		languageText = findViewById(R.id.tv_language);

		saveTypeLayout = findViewById(R.id.rl_savetype);
		saveTypeTitleText = findViewById(R.id.tv_savetype_title);

		versionLayout = findViewById(R.id.rl_version);
		versionText = findViewById(R.id.tv_version);

		logoutLayout = findViewById(R.id.rl_logout);
		unsubscribeLayout = findViewById(R.id.rl_unsubscribe);

		privacyPolicyLayout = findViewById(R.id.rl_private_policy);
		cookiePolicyLayout = findViewById(R.id.rl_cookie_policy);
		termsOfServiceLayout = findViewById(R.id.rl_terms_of_service);

		// On Android 10 and above, the auto-download row and the services group are hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			autoDownloadLayout.setVisibility(View.GONE);
			servicesLayout.setVisibility(View.GONE);
		}
		// From Android 13 the services group and the background-download row are shown again. On
		// API 29 to 32 the group therefore stays hidden, while on 33 and above it is visible and
		// auto-download stays hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			RecyclerAdapter.setViewVisibility(View.VISIBLE, servicesLayout);
			RecyclerAdapter.setViewVisibility(View.VISIBLE, forBackgroundDownloadLayout);
		}

		// The download location row is shown on every version.
		RecyclerAdapter.setViewVisibility(View.VISIBLE, downloadLocationLayout);
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 is handled here; results with any other code reach only the
		// superclass.
		if (requestCode == 100) {
			if (data != null) {
				// The path is read under this key exactly as spelled, so the sender must use the
				// same spelling.
				String resultData = data.getStringExtra("SNED_PICKER_RESULT_FILE_PATH");
				ActivityRegistry location = DownloadLocation.location;
				// The task carries the picked path, the shared download-location object and a
				// SettingCallback in mode 1 bound to this activity.
				SettingCallback callback = new SettingCallback(this,1);
				int executorFlags = TaskExecutor.poolSize;
				// post the task instead when the executor does not accept it
				if (!TaskExecutor.instance.tryExecute(new DispatchTask(17, location, resultData, callback))) {
					AppResources.ResourceHolder.post(new BackgroundTask(location, callback, 25));
				}
			}

		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		boolean isGranted;
		// Below Android 13 notifications need no runtime permission, so the switch shows as on.
		// From 13 it mirrors whether POST_NOTIFICATIONS is granted, so a change made in system
		// settings appears on return.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			isGranted=PermissionUtils.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS);
		}else {
			isGranted=true;
		}
		if (forBackgroundDownloadSwitch!=null){
			// setChecked fires the toggle listener from setupListeners when the state actually
			// changes, so this sync can also run that handler.
			forBackgroundDownloadSwitch.setChecked(isGranted);
		}
	}

	@Override
	public final void initData(Bundle savedInstanceState) {
		PrefsStore prefs = PrefsHolder.prefs;
		int count;
		// Example: with a backing store holding no DOWNLOAD_COUNT the count is 5; if getInt
		// throws, 5 is kept; with no backing store it is -1.
		if (prefs.backing != null) {
			count = 5;
			try {
				count = ((SharedPreferences) prefs.backing).getInt("DOWNLOAD_COUNT", 5);
			} catch (Exception e) {
				// keep the default count
			}
		} else {
			count = -1;
		}
		downloadCount = count;
		// Mobile data, content check and mark-downloaded default to on; the video cover and
		// auto-download flags default to off.
		isUseMobileData = PrefsHolder.prefs.getBoolean2("IS_USE_MOBILE_DATA", true);
		isCheckDownloadContent = PrefsHolder.prefs.getBoolean2("IS_CHECK_DOWNLOAD_CONTENT", true);
		isMarkPostsDownloaded = PrefsHolder.prefs.getBoolean2("IS_MARK_POSTS_DOWNLOADED", true);
		isDownloadVideoCover = PrefsHolder.prefs.getBoolean2("IS_DOWNLOAD_VIDEO_COVER_IMAGE", false);
		downloadLocation = (String) DownloadLocation.location.activities;
		isAutoDownload = PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", false);

		LanguageModel defaultModel =
				AppConfig.instance.findLanguage(PrefsHolder.prefs.getString2("SAVE_SETTING_LANGUAGE_CODE", "*"));
		String saveType =
				PrefsHolder.prefs.getString2("SAVE_TYPE", StorageNameConstants.DEFAULT_STORAGE_NAME);

		// The "*" code stands for following the system language, so its label is replaced with the
		// localized follow_system text.
		if (defaultModel.getCode().equals("*")) {
			defaultModel.setLabel(AppResources.ResourceHolder.getString(R.string.follow_system));
		}

		// The stored enum name is swapped for its localized title; a value matching none of the
		// four names is shown unchanged.
		if (saveType.equals(FileNameFormat.DEFAULT.name())) {
			saveType = AppResources.ResourceHolder.getString(R.string.save_type1_title);
		} else if (saveType.equals(FileNameFormat.PHOTO_VIDEO.name())) {
			saveType = AppResources.ResourceHolder.getString(R.string.save_type2_title);
		} else if (saveType.equals(FileNameFormat.USERNAME_DATE.name())) {
			saveType = AppResources.ResourceHolder.getString(R.string.save_type3_title);
		} else if (saveType.equals(FileNameFormat.USERNAME.name())) {
			saveType = AppResources.ResourceHolder.getString(R.string.save_type4_title);
		}

		languageText.setText(defaultModel.getLabel());
		saveTypeTitleText.setText(saveType);
		// Concatenating with "" passes a String, because TextView.setText(int) would treat the
		// number as a resource id.
		downloadCountText.setText(downloadCount + "");
		useMobileDataSwitch.setChecked(isUseMobileData);
		checkDownloadContentSwitch.setChecked(isCheckDownloadContent);
		markPostDownloadedSwitch.setChecked(isMarkPostsDownloaded);
		downloadCoverSwitch.setChecked(isDownloadVideoCover);
		downloadLocationText.setText(downloadLocation);
		autoDownloadSwitch.setChecked(isAutoDownload);

		String versionName = AppResources.ResourceHolder.getString(R.string.version) + ": " + AppUtils.getAppVersionName();
		versionText.setText(versionName);

		// Login state is checked asynchronously through SettingCallback mode 0.
		SessionHolder.session.checkLoginState(new SettingCallback(this,0));
		RecyclerAdapter.setViewVisibility(View.VISIBLE, unsubscribeLayout);

		// SettingCallback modes 3 and 4 are registered for request ids 602 and 601, both with
		// String payloads.
		observeRequest(602, String.class, new SettingCallback(this,3));
		observeRequest(601, String.class, new SettingCallback(this,4));

	}

	@Override
	public final void setupListeners() {
		// Each row layout and its switch get separate handlers with different mode numbers, and
		// these numbers must stay matched to the cases the listener classes handle.
		versionLayout.setOnClickListener(new SettingClickListener2(0));
		disclaimerLayout.setOnClickListener(new SettingClickListener(this,2));
		feedbackLayout.setOnClickListener(new SettingClickListener(this,7));
		logoutLayout.setOnClickListener(new SettingClickListener(this,8));
		unsubscribeLayout.setOnClickListener(new SettingClickListener(this,9));
		toolbar.setNavigationOnClickListener(new SettingClickListener(this,10));
		languageLayout.setOnClickListener(new SettingClickListener(this,11));
		saveTypeLayout.setOnClickListener(new SettingClickListener(this,12));
		addButton.setOnClickListener(new SettingClickListener(this,13));
		subButton.setOnClickListener(new SettingClickListener(this,14));
		useMobileDataLayout.setOnClickListener(new SettingClickListener(this,15));
		useMobileDataSwitch.setOnCheckedChangeListener(new SettingToggleListener(this,2));
		checkDownloadContentLayout.setOnClickListener(new SettingClickListener(this,16));
		checkDownloadContentSwitch.setOnCheckedChangeListener(new SettingToggleListener(this,3));
		markPostDownloadedLayout.setOnClickListener(new SettingClickListener(this,17));
		markPostDownloadedSwitch.setOnCheckedChangeListener(new SettingToggleListener(this,4));
		downloadCoverLayout.setOnClickListener(new SettingClickListener(this,18));
		downloadCoverSwitch.setOnCheckedChangeListener(new SettingToggleListener(this,5));
		downloadLocationLayout.setOnClickListener(new SettingClickListener(this,0));
		privacyPolicyLayout.setOnClickListener(new SettingClickListener(this,1));
		cookiePolicyLayout.setOnClickListener(new SettingClickListener(this,3));
		termsOfServiceLayout.setOnClickListener(new SettingClickListener(this,4));
		// This follows the visibility rules in onAfterInit. Auto-download handlers are attached
		// only below Android 10, where that row is shown, and background-download handlers only on
		// 13 and above.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			autoDownloadLayout.setOnClickListener(new SettingClickListener(this,5));
			autoDownloadSwitch.setOnCheckedChangeListener(new SettingToggleListener(this,0));
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			forBackgroundDownloadLayout.setOnClickListener(new SettingClickListener(this,6));
			forBackgroundDownloadSwitch.setOnCheckedChangeListener(new SettingToggleListener(this,1));
		}

	}
}
