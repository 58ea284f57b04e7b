// Stand-in for BottomNavigationViewEx (com.ittianyu, not served), over material's
// BottomNavigationView: it gives the item views and keeps the bar and a ViewPager in step. The
// shrunk build kept setting the current item under the short name c.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomNavigationItemView[] getBottomNavigationItemViews() {
        ViewGroup menuView = (ViewGroup) getMenuView();
        BottomNavigationItemView[] items = new BottomNavigationItemView[menuView.getChildCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (BottomNavigationItemView) menuView.getChildAt(i);
        }
        return items;
    }

    /** Selects the item at index. */
    public void c(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /** Selecting an item shows the page at its index, and a page change selects its item. */
    public void setupWithViewPager(ViewPager viewPager, boolean smoothScroll) {
        setOnItemSelectedListener(item -> {
            for (int i = 0; i < getMenu().size(); i++) {
                if (getMenu().getItem(i) == item && viewPager.getCurrentItem() != i) {
                    viewPager.setCurrentItem(i, smoothScroll);
                }
            }
            return true;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < getMenu().size()) {
                    c(position);
                }
            }
        });
    }
}
