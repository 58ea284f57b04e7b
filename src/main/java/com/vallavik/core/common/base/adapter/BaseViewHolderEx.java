package com.vallavik.core.common.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseViewHolderEx extends BaseViewHolder {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Passes the row's view on to BaseViewHolder, which refuses null.
     */
    protected BaseViewHolderEx(View view) {
        super(view);
    }
}
