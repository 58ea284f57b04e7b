/*
 * Public mutable x and y integers; BoundsSize and ExtendedBounds extend it.
 */
package app.metrics;

import app.geometry.Coordinates;

public class BaseCoordinates implements Coordinates {
    public int x;
    public int y;
}
