// Stand-in for the consent SDK's background executor (Google User Messaging Platform): runs each
// request on one worker thread.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class B_2 implements Executor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
