/*
 * Another mutable x and y Coordinates holder, extended by DepthCoordinates.
 */
package app.metrics;

import app.geometry.Coordinates;

public class BaseCoordinates2D implements Coordinates {
    public int x;
    public int y;
}
