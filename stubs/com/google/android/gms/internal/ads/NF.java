// Stand-in for a short name that the shrunk build gave androidx.core's activity recreator step (it marks the token of
// the activity being recreated); reached only by library code that the app does not run.
package com.google.android.gms.internal.ads;

public final class NF implements Runnable {
    public final Object callbacks;
    public final Object token;
    public final int kind;

    public NF(Object callbacks, Object token, int kind) {
        this.callbacks = callbacks;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
