// Stand-in for the animation types of PageIndicatorView (com.rd, not served), under the name the
// app's code imports.
package app.indicator;

public enum IndicatorMode {
    NONE, SCALE, SCALE_DOWN, FILL, THIN_WORM
}
