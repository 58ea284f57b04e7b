package app.dialog3;

import android.app.Activity;
import android.view.View;

import app.core.BaseDialog;
import app.util.CommonHelper;

/**
 * Click handler for PromptDialog. Type 0 makes a static call with the dialog's context and then
 * dismisses. Any other value opens a UserManagerDialog over the host activity.
 */
public final class PromptClickListener implements View.OnClickListener {
   public final int kind;
   public final PromptDialog dialog;

   public PromptClickListener(PromptDialog dialog, int type) {
     this.kind = type;
     this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            PromptDialog promptDialog = this.dialog;
            com.bumptech.glide.c_2.x(promptDialog.getContext(), true, false);
            promptDialog.dismiss();
            return;
         }
         default: {
            BaseDialog baseDialog = this.dialog;
            Activity activity = baseDialog.activity;
            // Both steps depend on a live activity. When the activity is gone, no confirm dialog
            // opens and this dialog stays open.
            if (CommonHelper.isActivityAlive(activity)) {
               new UserManagerDialog(activity, 0).show();
               baseDialog.dismiss();
            }
            return;
         }
      }
   }
}
