/*
 * Grid layout manager built on the app-wide context that never scrolls vertically:
 * canScrollVertically returns false for every scrollMode value.
 */
package app.download.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.resources.AppResources;

public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    public final int scrollMode;

    public NonScrollingGridLayoutManager(int spanCount, int mode) {
        super(AppResources.ResourceHolder.context, spanCount);
        this.scrollMode = mode;
    }

    @Override
    public final boolean canScrollVertically() {
        switch (this.scrollMode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
