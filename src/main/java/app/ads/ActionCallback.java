package app.ads;

/**
 * Receives the text of each tick of a countdown.
 */
public interface ActionCallback {
    void onTick(String text);
}
