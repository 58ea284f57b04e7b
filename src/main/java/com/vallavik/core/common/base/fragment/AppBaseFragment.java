/*
 * Base fragment whose lifecycle hooks do nothing and whose getLayoutId returns 0 until a subclass
 * overrides them; its click handler is final and does nothing.
 */
package com.vallavik.core.common.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class AppBaseFragment extends Fragment implements View.OnClickListener {
    public void initArgs(Bundle bundle) {
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initData(Bundle bundle) {
    }

    public void lazyLoad() {
    }

    @Override
    public final void onClick(View view) {
    }
}
