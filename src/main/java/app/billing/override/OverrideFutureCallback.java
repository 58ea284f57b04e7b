/*
 * One class serves three paths, and its four Object fields are cast differently on each. call()
 * starts from an initial value and chains one step per index whose flag future yielded true.
 * a(Throwable) records a billing override failure on the client and then runs a fallback runnable.
 * onSuccess receives a Bundle and registers listeners with a registry and an optional router,
 * depending on the mode. The four-argument constructor feeds call() and onSuccess, while the
 * client constructor feeds a(Throwable).
 */
package app.billing.override;

import android.content.SharedPreferences;
import android.os.Bundle;

import checks.Checks;
import collect.ItemList;

import com.google.android.gms.internal.cast.S1_2;
import com.google.android.gms.internal.cast.T;
import com.google.android.gms.internal.cast.d0_2;
import com.google.android.gms.internal.cast.f0_2;
import com.google.android.gms.internal.cast.y2;
import com.google.android.gms.internal.measurement.A5_2;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.N7_2;
import com.google.android.gms.internal.measurement.O7_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.z7_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.common.util.concurrent.F_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.P_2;

import registry.ListenerRegistry;
import request.PendingRequest;
import session.SessionStateListener;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public final class OverrideFutureCallback implements tasks.OnSuccessListener, com.google.common.util.concurrent.A_2 {
    /**
     * Holds the transform in call(), the object with the registry, router and component in
     * onSuccess, and the pending request in the client form.
     */
    public final Object target;
    public final Object payload;
    /**
     * Gives the number of indexes to scan in call() and the listener mode in onSuccess.
     */
    public final int code;
    public final Object extra;

    public OverrideFutureCallback(int code, Object target, Object payload, Object extra) {
        this.target = target;
        this.code = code;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final ListenableFuture call() {
        u6_2 transform = (u6_2) this.target;
        // Dereferences target so that a null transform fails here, before any future is built.
        transform.getClass();
        M_2 initial = (M_2) this.payload;
        ListenableFuture future = P_2.e(initial);
        int count = this.code;
        ArrayList list = (ArrayList) this.extra;
        // count must not exceed the list size, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {
            // A step is added only where the flag future at i yields true. For example, count 3
            // with results true, false, true adds two steps.
            if (((Boolean) P_2.c((Future) list.get(i))).booleanValue()) {
                // A non-null item at the same index aborts with ClassCastException, so only null
                // slots reach the chaining step.
                if (((ItemList) transform.b).get(i) != null) {
                    throw new ClassCastException();
                }
                A5_2 step = new A5_2(1);
                int ignored = O7_2.a;
                N7_2 current = z7_2.a();
                // future is reassigned on each pass, so every step builds on the one added before
                // it.
                future = P_2.h(future, new u6_2(current, step, 3), F_2.INSTANCE);
            }
        }
        return future;
    }

    /**
     * extra must be the client and payload the fallback runnable. Timeouts and other errors are
     * logged under different reasons, both with 28 and the error result. The runnable runs after
     * logging in either case.
     */
    public final void a(Throwable th) {
        boolean z = th instanceof TimeoutException;
        Object callback = this.payload;
        if (z) {
            ((OverrideBillingClient) this.extra).logFailure(b1_2.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT, 28, BillingResults.ERROR);
            com.google.android.gms.internal.play_billing.q_2.i("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", th);
        } else {
            ((OverrideBillingClient) this.extra).logFailure(b1_2.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION, 28, BillingResults.ERROR);
            com.google.android.gms.internal.play_billing.q_2.i("BillingClientTesting", "An error occurred while retrieving billing override.", th);
        }
        ((Runnable) callback).run();
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj must be a Bundle. Only the preferences listener receives it.
        Bundle bundle = (Bundle) obj;
        T source = (T) this.target;
        ListenerRegistry registry = source.a;
        // A null registry fails here, before any listener is built.
        Checks.checkNotNull(registry);
        String name = (String) this.payload;
        int mode = this.code;
        com.google.android.gms.internal.cast.t_2 router = source.b;
        // Modes 2 and 3 register the session listener, modes 1 and 2 the preferences-backed one.
        if (mode == 3 || mode == 2) {
            com.google.android.gms.internal.cast.d_2 castComponent = source.c;
            SessionStateListener sessionListener = new SessionStateListener(source, castComponent, name);
            registry.register(new S1_2(sessionListener));
            // Without a router, the listener is still registered but gets no router callback.
            if (router != null) {
                d0_2 routerCallback = new d0_2(1, sessionListener);
                Object[] args = new Object[]{routerCallback};
                com.google.android.gms.internal.cast.t_2.i.b("register callback = %s", args);
                // The thread check comes after registry registration but before router.b changes,
                // so an off-main-thread call leaves the listener registered with no router
                // callback.
                Checks.checkMainThread("Must be called from the main thread.");
                router.b.add(routerCallback);
            }
        }
        if (mode == 1 || mode == 2) {
            Object ignored = f0_2.j;
            com.google.android.gms.internal.cast.d_2 castComponent = source.c;
            // extra is cast only in modes 1 and 2, so a mode 3 caller's extra is never read.
            SharedPreferences preferences = (SharedPreferences) this.extra;
            f0_2 preferenceListener = new f0_2(preferences, source, castComponent, bundle, name);
            registry.register(new y2(preferenceListener));
            if (router != null) {
                d0_2 routerCallback = new d0_2(0, preferenceListener);
                Object[] args = new Object[]{routerCallback};
                com.google.android.gms.internal.cast.t_2.i.b("register callback = %s", args);
                Checks.checkMainThread("Must be called from the main thread.");
                router.b.add(routerCallback);
            }
        }
    }

    public OverrideFutureCallback(OverrideBillingClient client, int code, PendingRequest request, Runnable onFailure) {
        // A null client fails at once. The fallback goes into payload and the client into extra,
        // matching the casts in a(Throwable).
        Objects.requireNonNull(client);
        this.extra = client;
        this.code = code;
        this.payload = onFailure;
        this.target = request;
    }
}
