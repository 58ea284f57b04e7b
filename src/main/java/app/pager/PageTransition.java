package app.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page animations of the app's pagers. Kind 2 (the help pages) shrinks and fades the pages
 * leaving the middle; every other kind only fades them.
 */
public final class PageTransition implements ViewPager.PageTransformer {
    public final int kind;

    public PageTransition(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1.0f, Math.abs(position));
        page.setAlpha(1.0f - offset * 0.5f);
        if (kind == 2) {
            float scale = 1.0f - offset * 0.15f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
