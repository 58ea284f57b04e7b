/*
 * Builds an ExecutorDispatcher around one of four qualified Executors, chosen by the kind fixed at
 * construction. Each of the four shared constants covers one kind. create looks up the Executor
 * bound under the matching qualifier in the SuggestRequest, rejects a null result, and wraps it.
 */
package app.common;

import components.ConfigListener;
import components.QualifiedKey;

import coroutines.ExecutorDispatcher;

import jvm.Intrinsics;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiThreadQualifier;

import requests.SuggestRequest;

import java.util.concurrent.Executor;

public final class ExecutorComponentFactory implements ConfigListener {
     public static final ExecutorComponentFactory BACKGROUND = new ExecutorComponentFactory(2);
     public static final ExecutorComponentFactory BLOCKING = new ExecutorComponentFactory(0);
     public static final ExecutorComponentFactory LITE = new ExecutorComponentFactory(1);
     public static final ExecutorComponentFactory UI = new ExecutorComponentFactory(3);
     /**
      * Selects the executor: 0 blocking, 1 lightweight, 2 background; 3 and any other value fall
      * to the UI-thread executor.
      */
     public final int kind;

    public ExecutorComponentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(SuggestRequest suggestRequest) {
        switch (this.kind) {
            case 0:
                Object blocking = suggestRequest.get(new QualifiedKey(BlockingQualifier.class, Executor.class));
                // Fails with the message "get(...)" when the lookup returns null rather than an
                // executor, before the cast and wrapping.
                Intrinsics.checkValueNotNull(blocking, "get(...)");
                return new ExecutorDispatcher((Executor) blocking);
            case 1:
                Object lightweight = suggestRequest.get(new QualifiedKey(LightweightQualifier.class, Executor.class));
                Intrinsics.checkValueNotNull(lightweight, "get(...)");
                return new ExecutorDispatcher((Executor) lightweight);
            case 2:
                Object background = suggestRequest.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkValueNotNull(background, "get(...)");
                return new ExecutorDispatcher((Executor) background);
            // Reached for kind 3, the UI constant, and also for any value not listed above.
            default:
                Object uiThread = suggestRequest.get(new QualifiedKey(UiThreadQualifier.class, Executor.class));
                Intrinsics.checkValueNotNull(uiThread, "get(...)");
                return new ExecutorDispatcher((Executor) uiThread);
        }
    }
}
