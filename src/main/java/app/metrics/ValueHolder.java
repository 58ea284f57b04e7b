/*
 * A single mutable integer value exposed as a Coordinates implementation.
 */
package app.metrics;

import app.geometry.Coordinates;

public final class ValueHolder implements Coordinates {
    public int value;
}
