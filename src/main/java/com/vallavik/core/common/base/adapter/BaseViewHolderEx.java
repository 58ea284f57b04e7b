package com.vallavik.core.common.base.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseViewHolderEx extends BaseViewHolder {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Passes null as the item view to BaseViewHolder.
     */
    protected BaseViewHolderEx() {
        super(null);
    }
}
