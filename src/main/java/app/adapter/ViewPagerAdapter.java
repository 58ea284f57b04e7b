/*
 * Pages appear in the order they were added, and each title is looked up from its string resource
 * once, when the page is added. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page
 * resumed; the other pages stay started.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.resources.AppResources;

/**
 * Pager adapter over a list of fragment pages, each with its tab title.
 */
public final class ViewPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<PageItem> pages = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public final void addPage(int titleRes, Fragment fragment) {
        pages.add(new PageItem(fragment, AppResources.ResourceHolder.getString(titleRes)));
    }

    public final void addPage(int titleRes, Fragment fragment, Bundle arguments) {
        // Arguments are attached here, before the pager ever hands the fragment to its
        // FragmentManager.
        fragment.setArguments(arguments);
        addPage(titleRes, fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
