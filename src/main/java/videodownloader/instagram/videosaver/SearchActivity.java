/*
 * Hosts a search screen with a query field above a ViewPager with two tabs: history and search.
 * initData opens the keyboard on the field, adds both fragments to a ViewPagerAdapter, keeps every
 * page in memory and selects tab 0. setupListeners hands the back and clear buttons, the field's
 * clicks, editor actions and text changes, and page changes to listener classes that each get the
 * activity and a code.
 */
package videodownloader.instagram.videosaver;

import format.FormatUtils;

import app.adapter.PageItem;
import app.adapter.ViewPagerAdapter;

import watcher.SearchTextWatcher;

import app.resources.AppResources;

import app.pager.PageTransition;

import app.base.BaseDownloadActivity;

import app.listener2.SearchClickListener;
import app.listener2.SearchEditorActionListener;
import app.listener2.TabPageChangeListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import videodownloader.instagram.videosaver.fragment.Search_HistoryFragment;
import videodownloader.instagram.videosaver.fragment.Search_SearchFragment;

public class SearchActivity extends BaseDownloadActivity {

    /**
     * Tab 0 is the history tab, because it is added to the adapter first.
     */
    public static final int DEFAULT_TAB = 0;
    public String query;
    public int currentTab;
    public ImageView backButton;
    public EditText queryInput;
    public ImageView clearButton;
    public ViewPager pager;
    public Search_HistoryFragment historyFragment;
    public Search_SearchFragment searchFragment;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public final void onAfterInit() {
        disableMainActivityFlag();
        RelativeLayout header = (RelativeLayout) findViewById(R.id.rl_search_toolbar);
        backButton = (ImageView) findViewById(R.id.iv_back);
        queryInput = (EditText) findViewById(R.id.et_query);
        clearButton = (ImageView) findViewById(R.id.iv_close);
        pager = (ViewPager) findViewById(R.id.vp_search);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The search fragment gets the result before the base activity handles it.
        if (searchFragment != null) {
            searchFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void initData(Bundle bundle) {
        FormatUtils.showKeyboard(queryInput);
        historyFragment = new Search_HistoryFragment();
        searchFragment = new Search_SearchFragment();
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of adding sets the tab index: history is 0 and search is 1. The search page's
        // title is looked up as a string before it is added.
        pagerAdapter.addPage(R.string.search_history, historyFragment);
        pagerAdapter.pages.add(new PageItem(searchFragment, AppResources.ResourceHolder.getString(R.string.search)));
        pager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, two, so neither fragment is torn down when
        // tabs switch.
        pager.setOffscreenPageLimit(pagerAdapter.pages.size());
        pager.setPageTransformer(false, new PageTransition(1));
        currentTab = DEFAULT_TAB;
        pager.setCurrentItem(DEFAULT_TAB, true);
    }

    @Override
    public final void setupListeners() {
        // Page changes go to TabPageChangeListener code 2.
        pager.addOnPageChangeListener(new TabPageChangeListener(this,2));
        backButton.setOnClickListener(new SearchClickListener(this,0));
        clearButton.setOnClickListener(new SearchClickListener(this,1));
        queryInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        queryInput.setOnClickListener(new SearchClickListener(this,2));
        queryInput.addTextChangedListener(new SearchTextWatcher(this,2));
    }
}
