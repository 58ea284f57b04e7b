// Stand-in for Guava's internal direct executor, under the name the app's code imports; reached only by library
// code that the app does not run.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public enum F_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
