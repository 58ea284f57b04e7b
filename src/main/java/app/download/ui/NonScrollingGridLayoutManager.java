package app.download.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    public final int scrollMode;

    public NonScrollingGridLayoutManager(int spanCount, int mode) {
        super(spanCount);
        this.scrollMode = mode;
    }

    /**
     * This returns false whatever scrollMode holds, so the mode changes nothing here.
     */
    @Override
    public final boolean e() {
        switch (this.scrollMode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
