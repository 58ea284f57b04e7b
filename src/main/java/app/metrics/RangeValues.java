/*
 * Mutable min and max integers; no ordering between them is enforced.
 */
package app.metrics;

import app.geometry.Coordinates;

public final class RangeValues implements Coordinates {
    public int max;
    public int min;
}
