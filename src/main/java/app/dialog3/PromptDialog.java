/*
 * A single dialog class that serves three layouts, chosen by the type given to the base
 * constructor: type 0 uses the login download tips layout, type 1 the reward layout, and any other
 * type the feedback layout. initViews maps each layout's views onto the shared primaryView,
 * secondaryView and tertiaryView fields. onHidden attaches a click handler to those fields
 * according to mode. onShowing starts background work only in mode 0.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.BaseDialog;
import app.dialog2.DialogButtonListener;
import executor.TaskExecutor;
import app.listener.ClickHandler;
import app.listener2.BackgroundTask;
import app.ui.callbacks.MultiCallback;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public final class PromptDialog extends BaseDialog {
   public View tertiaryView;
   public TextView primaryView;
   public View secondaryView;
   /**
    * Copy of the type that onShowing and onHidden switch on, while the inherited layoutType picks
    * the layout and views. Both constructors set the two fields to the same value, and the
    * handlers depend on that.
    */
   public final int mode;

   public PromptDialog(Context ctx, int type) {
      super(ctx, R.style.DefaultDialogTheme, type);
      this.mode = type;
   }

   @Override
   public final int getLayoutId() {
      switch (this.layoutType) {
         case 0:
            return R.layout.dialog_login_download_tips;
         case 1:
            return R.layout.dialog_reward;
         default:
            return R.layout.dialog_feedback;
      }
   }

   @Override
   public void onShowing() {
      switch (this.mode) {
         case 0: {
            LoginSessionManager session = SessionHolder.session;
            // In mode 0, a type-11 BackgroundTask runs on TaskExecutor.instance. It carries the
            // shared LoginSessionManager and a type-19 MultiCallback bound to this dialog, so any
            // result comes back through that callback.
            MultiCallback callback = new MultiCallback(19, this);
            int poolSize = TaskExecutor.poolSize;
            TaskExecutor.instance.execute(new BackgroundTask(session, callback, 11));
            return;
         }
         default:
            return;
      }
   }

   @Override
   public final void onHidden() {
      switch (this.mode) {
         case 0:
            // In mode 0, primaryView (tv_add_account) gets PromptClickListener kind 0, and
            // tertiaryView gets kind 1, which opens UserManagerDialog while the activity is alive.
            this.primaryView.setOnClickListener(new PromptClickListener(this, 0));
            ((TextView) this.tertiaryView).setOnClickListener(new PromptClickListener(this, 1));
            return;
         case 1: {
            View cancelView = (TextView) this.tertiaryView;
            // Only this branch guards against a missing view. If tv_cancel is absent, the reward
            // layout simply gets no cancel handler.
            if (cancelView != null) {
               cancelView.setOnClickListener(new ClickHandler(20, this));
            }
            return;
         }
         default:
            // In the feedback layout, cancel and OK use DialogButtonListener kinds 0 and 1.
            this.secondaryView.setOnClickListener(new DialogButtonListener(this, 0));
            this.tertiaryView.setOnClickListener(new DialogButtonListener(this, 1));
            return;
      }
   }

   @Override
   public final void initViews() {
      switch (this.layoutType) {
         case 0:
            this.primaryView = (TextView) this.findViewById(R.id.tv_add_account);
            this.secondaryView = (TextView) this.findViewById(R.id.tv_error_desc);
            this.tertiaryView = (TextView) this.findViewById(R.id.tv_account_managent);
            return;
         case 1:
            this.primaryView = (TextView) this.findViewById(R.id.tv_content);
            this.secondaryView = (TextView) this.findViewById(R.id.tv_watch);
            this.tertiaryView = (TextView) this.findViewById(R.id.tv_cancel);
            return;
         default:
            // In the feedback layout primaryView holds an EditText, which is a TextView subclass,
            // so the shared TextView field still fits.
            this.primaryView = (EditText) this.findViewById(R.id.med_input_feedback);
            this.secondaryView = this.findViewById(R.id.tv_cancel);
            this.tertiaryView = this.findViewById(R.id.tv_ok);
            return;
      }
   }

   /**
    * Creates the reward variant directly: layout type 1, mode 1, and not cancelable, so it can
    * only be closed from the dialog's own controls.
    */
   public PromptDialog(Activity ctx) {
      super(ctx, R.style.DefaultDialogTheme, 1);
      this.mode = 1;
      this.setCancelable(false);
   }
}
