/*
 * Mutable x, y and z integers implementing Coordinates directly.
 */
package app.metrics;

import app.geometry.Coordinates;

public final class Coordinates3D implements Coordinates {
    public int x;
    public int y;
    public int z;
}
