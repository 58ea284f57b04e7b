/*
 * Tips dialog with one action view. Its type picks both the layout and the handler: type 0 shows
 * dialog_help_tips with tv_view_tutorial wired to ClickHandler 17. Any other type shows
 * dialog_login_tips with tv_add_account wired to ClickHandler 19. The type reaches the base class
 * as layoutType and is kept here as kind. The two switches depend on the values matching, which
 * the constructor ensures.
 */
package app.dialog3;

import android.content.Context;
import android.widget.TextView;

import app.core.BaseDialog;
import app.listener.ClickHandler;

import videodownloader.instagram.videosaver.R;

public final class TipsDialog extends BaseDialog {
   public TextView actionView;
   public final int kind;

   public TipsDialog(Context ctx, int type) {
     super(ctx, R.style.DefaultDialogTheme, type);
     this.kind = type;
   }

   @Override
   public final int getLayoutId() {
      switch (this.layoutType) {
         case 0:
            return R.layout.dialog_help_tips;
         default:
            return R.layout.dialog_login_tips;
      }
   }

   @Override
   public final void onHidden() {
      switch (this.kind) {
         case 0:
            // actionView is filled by initViews, so it must run before this, or the call throws
            // NullPointerException.
            this.actionView.setOnClickListener(new ClickHandler(17, this));
            return;
         default:
            this.actionView.setOnClickListener(new ClickHandler(19, this));
            return;
      }
   }

   @Override
   public final void initViews() {
      switch (this.layoutType) {
         case 0:
            this.actionView = (TextView) this.findViewById(R.id.tv_view_tutorial);
            return;
         default:
            this.actionView = (TextView) this.findViewById(R.id.tv_add_account);
            return;
      }
   }
}
