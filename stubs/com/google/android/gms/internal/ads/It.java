// Stand-in for a Play services short name (not served here): the runnable behind Tasks.call, which completes the task
// with the callable's result or failure.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

import tasks.TaskImpl;

public final class It implements Runnable {
    private final TaskImpl task;
    private final Callable callable;
    public final int kind;

    public It(TaskImpl task, Callable callable, int kind) {
        this.task = task;
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
