// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served), over a plain Dialog. The
// shrunk build kept its hooks under short names: n() runs once when the content is first made,
// o() is asked first when back is pressed (true means handled) and f() closes the popup.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private View implView;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 for none. */
    public int getImplLayoutId() {
        return 0;
    }

    public View getPopupImplView() {
        return implView;
    }

    /** Runs once, when the content has been inflated. */
    public void n() {
    }

    /** Asked when back is pressed; true when the popup handled it. */
    public boolean o() {
        return false;
    }

    public BasePopupView show() {
        PopupInfo info = popupInfo != null ? popupInfo : new PopupInfo();
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(implView);
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && !o()
                        && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.dismissOnBackPressed))) {
                    f();
                }
                return true;
            });
            n();
        }
        dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(info.dismissOnTouchOutside));
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Boolean.FALSE.equals(info.hasShadowBg)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        place(window, info);
        dialog.show();
        return this;
    }

    /** Where the popup's window goes; the screen's centre unless a subclass says otherwise. */
    void place(Window window, PopupInfo info) {
    }

    /** Closes the popup; XPopup's public name for f(). */
    public void dismiss() {
        f();
    }

    /** Closes the popup. */
    public void f() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
