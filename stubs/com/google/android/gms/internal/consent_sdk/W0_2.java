// Stand-in for the consent SDK's consent-information object (Google User Messaging Platform,
// which no registry serves). It keeps the stored consent status in SharedPreferences and hands
// update requests to its requester; no consent form is ever required here.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class W0_2 {
    public final Store a;
    public final b_2 b;
    /** Lock for e. */
    public final Object c = new Object();
    public final Requests d = new Requests();
    /** True once an update of the consent information has been requested. */
    public boolean e;

    public W0_2(Context context) {
        this.a = new Store(context.getApplicationContext().getSharedPreferences("consent_info", Context.MODE_PRIVATE));
        this.b = new b_2(this.a, new B_2());
    }

    /** The stored consent information. */
    public static final class Store {
        public final SharedPreferences b;

        public Store(SharedPreferences prefs) {
            this.b = prefs;
        }
    }

    /** The times at which updates were requested. */
    public static final class Requests {
        public final AtomicReference<Queue<Long>> f = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    }
}
