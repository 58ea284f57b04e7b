package app.geometry;

/**
 * Common type of the value holders in app.metrics, so one of them can be passed where any is
 * accepted.
 */
public interface Coordinates {
}
