// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served): a popup that opens just
// below its anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(Window window, PopupInfo info) {
        View anchor = info.anchorView;
        if (anchor == null) return;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        // Always below the anchor; XPopup flips above it when room below is short.
        params.y = location[1] + anchor.getHeight();
        window.setAttributes(params);
    }
}
