/*
 * Builds a six-page tutorial pager, with each page a HelperFragment given its HelperModel as an
 * argument. Page images are URLs made from a fixed prefix, the locale's lowercase country code and
 * an image path. onAfterInit sets up the bars and looks up the views that initData and
 * setupListeners then use, so it has to run first. Page changes and the toolbar, previous and next
 * controls are handled by coded listeners that drive viewPager through the public fields.
 */
package videodownloader.instagram.videosaver;

import app.text.StringConcat;

import app.adapter.ViewPagerAdapter;
import app.adapter.PageItem;

import app.helper.ResourceHelper;
import app.resources.AppResources;

import app.tls.AppConfig;

import app.pager.PageTransition;

import app.common.ViewUtilsBase;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.model.HelperModel;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

import app.listener2.HelpPagerClickListener;
import app.listener2.TabPageChangeListener;

import app.indicator.IndicatorMode;

import app.base.BaseDownloadActivity;

import videodownloader.instagram.videosaver.fragment.HelperFragment;

public class HelpActivity extends BaseDownloadActivity {

    public ViewPager viewPager;
    public ViewPagerAdapter pagerAdapter;

    public static final int START_PAGE = 0;
    public Toolbar toolbar;
    public RelativeLayout prevLayout;
    public TextView nextText;
    /**
     * Starts at page 0 and is applied to the pager at the end of initData.
     */
    public int currentPage = START_PAGE;
    public PageIndicatorView pageIndicator;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_helper;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        ArrayList<HelperModel> helperModels = new ArrayList<>();

        // The image URL is the prefix, then the country, then the path. For example, country "US"
        // gives the prefix, then "us", then "/tutorial/image/share_link.jpg".
        String protocol = "https://media.example/app/";
        String countryCode = AppConfig.instance.currentLocale().getCountry().toLowerCase();

        ResourceHelper resources = AppResources.ResourceHolder;
        // Pages with an image take a step label ("1" or "2") and true. The text-only pages at
        // positions three and six take false.
        helperModels.add(new HelperModel(resources.getString(R.string.tutorial_open_instagram_share), StringConcat.concat(protocol, countryCode, "/tutorial/image/share_link.jpg"), "1", true));
        helperModels.add(new HelperModel(resources.getString(R.string.tutorial_choose_igdownload), StringConcat.concat(protocol, countryCode, "/tutorial/image/share_to_igdownload.jpg"), "2", true));
        helperModels.add(new HelperModel(resources.getString(R.string.second_use_way), false));
        helperModels.add(new HelperModel(resources.getString(R.string.tutorial_open_instagram_copy), StringConcat.concat(protocol, countryCode, "/tutorial/image/copy_link.jpg"), "1", true));
        // This page uses a separate constructor with two strings and the step label instead of an
        // image URL.
        helperModels.add(new HelperModel(false, resources.getString(R.string.tutorial_open_igdownload), resources. getString(R.string.tutorial_audodownload), "2"));
        helperModels.add(new HelperModel(resources.getString(R.string.done), false));

        for (HelperModel helperModel : helperModels) {
            Bundle bundle = new Bundle();
            // Each fragment gets its model in the arguments bundle under "SEND_HELPER_OBJECT", and
            // its title comes from the same model.
            bundle.putParcelable("SEND_HELPER_OBJECT", helperModel);
            String title = helperModel.getTitle();
            HelperFragment fragment = new HelperFragment();
            fragment.setArguments(bundle);
            pagerAdapter.pages.add(new PageItem(fragment, title));
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, new PageTransition(2));
        // The offscreen limit equals the page count, so all six pages stay alive and none is
        // rebuilt while paging.
        viewPager.setOffscreenPageLimit(pagerAdapter.pages.size());
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    public final void onAfterInit() {
        // The bars use a transparent status color and a black navigation color with light-bar mode
        // off, so the bar icons stay light.
        BaseDownloadActivity.disableMainActivityFlag();
        ResourceHelper resources = AppResources.ResourceHolder;
        ViewUtilsBase.setStatusBarColor(this, resources.getColor(R.color.color_transparent_default));
        ViewUtilsBase.setNavigationBarColor(this, resources.getColor(R.color.color_black_invariant));
        ViewUtilsBase.setLightNavigationBar(this, false);
        ViewUtilsBase.setLightStatusBar(this, false);

        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.vp_help);
        prevLayout = findViewById(R.id.rl_prev);
        nextText = findViewById(R.id.tv_next);
        pageIndicator = findViewById(R.id.pageIndicatorView);

        pageIndicator.setAnimationType(IndicatorMode.THIN_WORM);
    }

    @Override
    public final void setupListeners() {
        // Listener code 0 handles page changes for this screen.
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 0));

        // toolbar
        toolbar.setNavigationOnClickListener(new HelpPagerClickListener(this, 0));

        // bottom bar
        prevLayout.setOnClickListener(new HelpPagerClickListener(this, 1));

        // Code 0 handles the toolbar's navigation, code 1 the previous control and code 2 the next
        // control.
        nextText.setOnClickListener(new HelpPagerClickListener(this, 2));
    }
}
