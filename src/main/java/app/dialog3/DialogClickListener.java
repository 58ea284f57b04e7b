/*
 * Turns a StatusDialog button press into one of two actions, picked by the kind fixed at
 * construction.
 */
package app.dialog3;

import android.app.Activity;
import android.view.View;

import app.core.BaseDialog;
import app.dialog2.StatusDialog;
import app.util.CommonHelper;

/**
 * Same behaviour as PromptClickListener, but for StatusDialog. Type 0 makes a static call with the
 * context and dismisses. Other values open UserManagerDialog.
 */
public final class DialogClickListener implements View.OnClickListener {
   public final int kind;
   public final StatusDialog dialog;

   public DialogClickListener(StatusDialog dialog, int type) {
     this.kind = type;
     this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            StatusDialog statusDialog = this.dialog;
            com.bumptech.glide.c_2.x(statusDialog.getContext(), true, false);
            statusDialog.dismiss();
            return;
         }
         default: {
            BaseDialog baseDialog = this.dialog;
            Activity activity = baseDialog.activity;
            // If the host activity is no longer alive, nothing happens and this dialog stays open.
            if (CommonHelper.isActivityAlive(activity)) {
               // The new dialog is built on the host activity rather than the dialog's context,
               // and it is shown before this one is dismissed.
               new UserManagerDialog(activity, 0).show();
               baseDialog.dismiss();
            }
            return;
         }
      }
   }
}
