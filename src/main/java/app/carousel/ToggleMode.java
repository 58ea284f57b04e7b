/*
 * Three-state switch, On, Off or Auto, held in CarouselState.mode.
 */
package app.carousel;

public enum ToggleMode {
	On,
	Off,
	Auto;

	private ToggleMode() {
	}
}
