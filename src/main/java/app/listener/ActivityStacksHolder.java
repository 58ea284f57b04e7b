package app.listener;

import java.util.LinkedHashMap;

/**
 * Holds the registry of live activities, keyed by class name in the order they were registered.
 */
public abstract class ActivityStacksHolder {
    public static final ActivityRegistry registry;

    static {
        ActivityRegistry activityRegistry = new ActivityRegistry();
        activityRegistry.activities = new LinkedHashMap();
        registry = activityRegistry;
    }
}
