/*
 * The two axes a carousel can lay out along, horizontal or vertical.
 */
package app.carousel;

public enum Orientation {
	HORIZONTAL, VERTICAL;}
