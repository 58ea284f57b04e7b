/*
 * Click listener that acts on an IBaseFragment according to its kind, the fragment-side
 * counterpart of SelectionClickListener. mInit is read back after it is flipped, so successive
 * kind-0 clicks alternate the mode, for example false, then true, then false.
 */
package app.base;

import android.view.View;

import videodownloader.instagram.videosaver.base.IBaseFragment;

/**
 * Kind 0 toggles mInit and passes the new value to setSelectMode. Any other kind calls
 * loadData.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final IBaseFragment fragment;

    public FragmentClickListener(IBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IBaseFragment iBaseFragment = fragment;
                iBaseFragment.mInit = !iBaseFragment.mInit;
                iBaseFragment = this.fragment;
                iBaseFragment.setSelectMode(iBaseFragment.mInit);
                return;
            default:
                fragment.loadData();
                return;
        }
    }
}
