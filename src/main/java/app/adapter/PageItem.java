package app.adapter;

import androidx.fragment.app.Fragment;

/**
 * One page of a ViewPagerAdapter: its fragment and its tab title.
 */
public final class PageItem {
    public final Fragment fragment;
    public final String title;

    public PageItem(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
