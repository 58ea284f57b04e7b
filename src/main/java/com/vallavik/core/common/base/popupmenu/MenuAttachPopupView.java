/*
 * Abstract attach popup that takes its layout id from the subclass through getLayoutId; n() runs
 * super.n(), then initViews, initListeners and initData in that order, and o() calls f() and
 * returns true.
 */
package com.vallavik.core.common.base.popupmenu;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

public abstract class MenuAttachPopupView extends AttachPopupView {

    public MenuAttachPopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    public final void n() {
        super.n();
        getPopupImplView();
        initViews();
        initListeners();
        initData();
    }

    @Override
    public final boolean o() {
        f();
        return true;
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initViews();
}
