package action;

/**
 * An action to run later, e.g. once a permission has been granted.
 */
public interface Listener {
    void run();
}
