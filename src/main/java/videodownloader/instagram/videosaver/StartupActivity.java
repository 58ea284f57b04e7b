/*
 * Shows the startup screen's app name and loading bar, schedules a delayed StartupTask and starts
 * a consent-information update through the shared ActionDispatcher. checkPolicyAndProceed then
 * either shows a policy dialog that cannot be cancelled or hands off to a StartupTask on the
 * TaskExecutor. The volatile isNavigating flag lets only the first call through until initData
 * clears it again. navigateToMain opens MainActivity, copies the share-text and main-position
 * extras over from the launching intent, and finishes this screen.
 */
package videodownloader.instagram.videosaver;

import params.PendingPurchasesSupport;

import consent.ConsentRunnable;

import app.channel.PrefsHolder;
import app.channel.PrefsStore;

import app.util.CommonHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Kn;
import com.google.android.gms.internal.consent_sdk.B_2;
import com.google.android.gms.internal.consent_sdk.W0_2;
import com.google.android.gms.internal.consent_sdk.b_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.tls.AppConfig;
import app.config.ActionDispatcher;

import executor.TaskExecutor;

import java.util.Queue;

import kotlin.reflect.f;

import app.ui.callbacks.MultiCallback;

import app.resources.AppResources;

import app.listener.ActivityStacksHolder;

import app.dialog2.StatusDialog;

import app.listener2.StartupTask;
import app.listener2.PolicyClickListener;

import app.analytics.AnalyticsHolder;

import app.instagram.events.TaggedCallback;

import app.base.BaseDownloadActivity;

public class StartupActivity extends BaseDownloadActivity {
    public ProgressBar progressBar;
    /**
     * After the first call to checkPolicyAndProceed sets this, later calls return at once.
     */
    public volatile boolean isNavigating = false;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_startup;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        showViews();
        // Cleared here so that each fresh initData lets checkPolicyAndProceed run again.
        isNavigating = false;
        // StartupTask mode 0 is posted to run 2500 ms later; the rest of this method does not wait
        // for it.
        AppResources.ResourceHolder.postDelayed(new StartupTask(this, 0), 2500L);

        // Requests an update of the consent information before going on
        if (ActionDispatcher.instance == null) {
            // Created lazily; checkPolicyAndProceed does the same, so either method may run first.
            ActionDispatcher.instance = new ActionDispatcher(this);
        }
        ActionDispatcher dispatcher = ActionDispatcher.instance;
        MultiCallback onConsentReady = new MultiCallback(5, this);
        new Kn(this, 21).e();
        PendingPurchasesSupport requestParams = new PendingPurchasesSupport(7);
        W0_2 consentInfo = (W0_2) dispatcher.consentInformation;
        // The success callback wraps the dispatcher and onConsentReady, and the failure callback
        // wraps onConsentReady too, so both outcomes are built around the same continuation.
        TaggedCallback onUpdateSuccess = new TaggedCallback(dispatcher, this, onConsentReady);
        MultiCallback onUpdateFailure = new MultiCallback(6, onConsentReady);
        synchronized (consentInfo.c) {
            // Setting e under lock c marks that a request was made; checkPolicyAndProceed reads it
            // under the same lock and treats the stored status as 0 while it is false.
            consentInfo.e = true;
        }
        ((Queue) consentInfo.d.f.get()).add(System.currentTimeMillis());
        b_2 requester = consentInfo.b;
        // The runnable gets the request params and both callbacks and is executed on requester.c
        // rather than inline.
        ConsentRunnable request = new ConsentRunnable(requester, this, requestParams, onUpdateSuccess, onUpdateFailure, 2);
        ((B_2) requester.c).execute(request);
    }

    @Override
    public final void onAfterInit() {
        appNameView = (TextView) findViewById(R.id.tv_appname);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
    }

    public volatile boolean isPolicyAgreed;

    public TextView appNameView;

    public final void checkPolicyAndProceed() {
        if (isNavigating) return;
        isNavigating = true;

        if (ActionDispatcher.instance == null) {
            ActionDispatcher.instance = new ActionDispatcher(this);
        }
        W0_2 consentInfo = (W0_2) ActionDispatcher.instance.consentInformation;

        // Consent statuses 2 and 3 go straight on without the policy dialog
        boolean requested;
        synchronized (consentInfo.c) {
            requested = consentInfo.e;
        }
        // With e false the status counts as 0, so the policy check goes on; a stored 2, or a
        // stored 3 below, skips to the StartupTask at the end.
        if ((!requested ? 0 : consentInfo.a.b.getInt("consent_status", 0)) != 2) {
            boolean requestedAgain;
            synchronized (consentInfo.c) {
                requestedAgain = consentInfo.e;
            }
            if ((!requestedAgain ? 0 : consentInfo.a.b.getInt("consent_status", 0)) != 3) {
                // Agreement comes from IS_AGREE_POLICY with default false; when the configured
                // language is "fr" it is forced to true and no dialog appears.
                isPolicyAgreed = PrefsHolder.prefs.getBoolean2("IS_AGREE_POLICY", false);
                if (AppConfig.instance.getLanguage().equals("fr")) {
                    isPolicyAgreed = true;
                }

                if (!isPolicyAgreed) {
                    if (!CommonHelper.isActivityAlive(this)) {
                        restartActivity();
                        return;
                    }
                    PrefsStore tracker = AnalyticsHolder.store;
                    // Logging policy_show is best effort: a null tracker skips it and any
                    // exception is printed without stopping the dialog.
                    try {
                        if ((FirebaseAnalytics) tracker.backing != null) {
                            ((FirebaseAnalytics) tracker.backing).a("policy_show");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The user can't dismiss this dialog except through the title and description
                    // handlers, PolicyClickListener modes 0 and 1; the return below means no
                    // StartupTask is scheduled on this path.
                    StatusDialog dialog = new StatusDialog(this, 3);
                    dialog.setCancelable(false);
                    PolicyClickListener titleListener = new PolicyClickListener(this, dialog, 0);
                    View titleView = dialog.titleView;
                    if (titleView != null) {
                        titleView.setOnClickListener(titleListener);
                    }
                    PolicyClickListener descListener = new PolicyClickListener(this, dialog, 1);
                    View descView = dialog.descView;
                    if (descView != null) {
                        descView.setOnClickListener(descListener);
                    }
                    dialog.show();
                    return;
                }
            }
        }
        // Reads the executor configuration before scheduling
        int poolSize = TaskExecutor.poolSize;
        // Reached for status 2 or 3 or an agreed policy; StartupTask mode 1 runs on the shared
        // executor, not on the calling thread.
        TaskExecutor.instance.execute(new StartupTask(this, 1));
    }

    public final void showViews() {
        // Any exception, including a view not yet found, is caught and printed, so startup
        // continues without the views shown.
        try {
            appNameView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setBackgroundResource(R.drawable.startup_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void navigateToMain() {
        Intent intent = new Intent(StartupActivity.this, MainActivity.class);

        String shareText = getIntent().getStringExtra("SEND_SHARE_TEXT");
        // The share text is forwarded only when f.i rejects it, and the activity stacks are
        // cleared first in that case.
        if (!f.i(shareText)) {
            ActivityStacksHolder.registry.clearStacks();
            intent.putExtra("SEND_SHARE_TEXT", shareText);
        }

        int mainPosition = getIntent().getIntExtra("SEND_SHOW_MAIN_POSITION", -1);
        // -1 is the default for a missing extra, so the position is forwarded only when the
        // launching intent carried one.
        if (mainPosition != -1) {
            intent.putExtra("SEND_SHOW_MAIN_POSITION", mainPosition);
        }
        CommonHelper.startActivitySafelyOrLog(this, intent);
        // Called whatever the start attempt did, so this screen is removed once navigation is
        // tried.
        finish();
    }

    public static final int DEFAULT_FLAG = 0;

}
