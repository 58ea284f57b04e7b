// Stand-in for Firebase's internal ExecutorsRegistrar (its background, lite and blocking executors), under the name the
// app's code imports; reached only by library code that the app does not run.
package com.google.firebase.concurrent;

import components.LazyValue;

import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(() -> Executors.newSingleThreadScheduledExecutor());
    public static final LazyValue b = new LazyValue(() -> Executors.newSingleThreadScheduledExecutor());
    public static final LazyValue c = new LazyValue(() -> Executors.newSingleThreadScheduledExecutor());

    private ExecutorsRegistrar() {
    }
}
