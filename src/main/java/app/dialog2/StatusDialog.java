/*
 * Shows one of four layouts, picked by the layoutType given at construction: 0 loading, 1 ad-free
 * offer, 2 login tips, and any other value policy tips. titleView and descView are bound to
 * different widgets per layout, so in some layouts they hold action buttons rather than a title
 * and a description. Only type 2 does extra work. onShowing queues a session task in the
 * background, and onHidden attaches DialogClickListener to both views.
 */
package app.dialog2;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import executor.TaskExecutor;

import app.ui.callbacks.MultiCallback;

import app.listener2.BackgroundTask;

import app.core.BaseDialog;

import app.dialog3.DialogClickListener;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;

/**
 * One dialog class for several layouts, chosen by layoutType.
 */
public final class StatusDialog extends BaseDialog {
    public TextView descView;
    public TextView titleView;

    /**
     * Passed to the base constructor, so getLayoutId and initViews reached from it see the type.
     */
    public StatusDialog(Context context, int i) {
        super(context, R.style.DefaultDialogTheme, i);
    }

    @Override
    public final int getLayoutId() {
        // Type 3 and any unknown value fall through to the policy tips layout.
        switch (this.layoutType) {
            case 0:
                return R.layout.dialog_loading;
            case 1:
                return R.layout.dialog_adfree;
            case 2:
                return R.layout.dialog_login_load_tips;
            default:
                return R.layout.dialog_policy_tips;
        }
    }

    @Override
    public void onShowing() {
        switch (this.layoutType) {
            case 2:
                // Queues a BackgroundTask for the session manager on the shared TaskExecutor, with
                // a MultiCallback pointing back at this dialog. getClass() makes a null session
                // throw before anything is queued.
                LoginSessionManager sessionManager = SessionHolder.session;
                MultiCallback callback = new MultiCallback(20, this);
                sessionManager.getClass();
                int value = TaskExecutor.poolSize;
                TaskExecutor.instance.execute(new BackgroundTask(sessionManager, callback, 11));
                return;
            default:
                return;
        }
    }

    @Override
    public void onHidden() {
        switch (this.layoutType) {
            case 2:
                // Needs initViews to have run first; a null view here throws NullPointerException.
                this.titleView.setOnClickListener(new DialogClickListener(this, 0));
                this.descView.setOnClickListener(new DialogClickListener(this, 1));
                return;
            default:
                return;
        }
    }

    @Override
    public final void initViews() {
        switch (this.layoutType) {
            case 0:
                this.titleView = (TextView) findViewById(R.id.tv_title);
                this.descView = (TextView) findViewById(R.id.tv_desc);
                ProgressBar progressBar = (ProgressBar) findViewById(R.id.pross_bar);
                return;
            case 1:
                // In the ad-free layout, the watch and cancel buttons fill the title and
                // description slots.
                this.titleView = (TextView) findViewById(R.id.tv_watch);
                this.descView = (TextView) findViewById(R.id.tv_cancel);
                return;
            case 2:
                // In the login tips layout, the add-account and account-management actions fill
                // the two slots.
                this.titleView = (TextView) findViewById(R.id.tv_add_account);
                TextView textView = (TextView) findViewById(R.id.tv_error_desc);
                this.descView = (TextView) findViewById(R.id.tv_account_managent);
                return;
            default:
                // In the policy layout, the consent and exit views fill the two slots.
                this.titleView = (TextView) findViewById(R.id.tv_consent);
                this.descView = (TextView) findViewById(R.id.tv_exit);
                return;
        }
    }

    /**
     * Null-safe, so before initViews the text is simply dropped.
     */
    public final void setTitleText(String str) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(str);
        }
    }

    @Override
    public void setTitle(int i) {
        // Only the loading layout writes its own title view; the others defer to the base dialog
        // title.
        switch (this.layoutType) {
            case 0:
                TextView textView = this.titleView;
                if (textView != null) {
                    textView.setText(i);
                    return;
                }
                return;
            default:
                super.setTitle(i);
                return;
        }
    }

    /**
     * Builds a loading dialog (type 0) that the back key cannot cancel.
     */
    public StatusDialog(Context context) {
        super(context, R.style.DefaultDialogTheme, 0);
        setCancelable(false);
    }
}
