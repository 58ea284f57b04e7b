// Stand-in for XPopup's InputConfirmPopupView (com.lxj.xpopup, not served), with only what the
// app's decompiled code reads: its input field (S) and a state constant (V). The app opens no
// such popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.BasePopupView;

public class InputConfirmPopupView extends BasePopupView {
    public static int V;
    public final EditText S;

    public InputConfirmPopupView(Context context) {
        super(context);
        S = new EditText(context);
    }
}
