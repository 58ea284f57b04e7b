/*
 * Mutable holder for carousel settings, read and written directly through public fields; only
 * alignment and orientation get defaults, filled in lazily by their getters when unset.
 */
package app.carousel;

import app.indicator.IndicatorMode;

public final class CarouselState {
	/**
	 * Stores and returns IndicatorMode.NONE when no alignment was set, so this getter never yields
	 * null, though reading the field directly still can; getOrientation does the same with
	 * HORIZONTAL.
	 */
	public final IndicatorMode getAlignment() {
		if (alignment == null) {
			alignment = IndicatorMode.NONE;
		}
		return alignment;
	}

	public final Orientation getOrientation() {
		if (this.orientation == null) {
			this.orientation = Orientation.HORIZONTAL;
		}
		return this.orientation;
	}

	public boolean animating;

	public Orientation orientation;

	public int startOffset;

	public int spacing;

	public boolean autoPlay;

	public long lastUpdateTime;

	public IndicatorMode alignment;

	public int defaultIndex = -1;

	public int rowCount;

	public boolean enabled;

	public int selectedIndex;

	public int columns;

	public int scrollPosition;

	public boolean looping;

	public int visibleItems = 3;

	public long duration;

	public int bufferSize;

	public int maxSize;

	public int minSize;

	public int pageLimit;

	public float ratio;

	public int endOffset;

	public int padding;

	public ToggleMode mode;
}
