/*
 * Routes ConnectivityManager network callbacks to one of several targets, chosen by the kind code
 * set at construction. Each callback switches on kind and casts target to the type that kind
 * expects. Kind 0 re-reads a NetworkStateTracker's state and passes it to setState. Other kinds
 * store the latest capabilities, set an availability flag or update a cast monitor's network
 * collections. A kind with no case for a callback falls through to the base implementation, except
 * in onLost, where the default branch treats the target as the cast monitor.
 */
package app.constraints;

import logging.Logger2;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.Ex;
import com.google.android.gms.internal.ads.Lx;
import com.google.android.gms.internal.ads.n7_2;
import com.google.android.gms.internal.ads.sC;
import com.google.android.gms.internal.ads.sa;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.za;
import com.google.android.gms.internal.cast.E_2;

import java.util.Objects;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Selects the handling in every callback. The typed constructors fix it at 2 through 5, and
     * the general constructor accepts any code.
     */
    public final int kind;
    public final Object target;

    /**
     * Callers must pair kind with a target of the type that kind casts to, or the first callback
     * for it throws ClassCastException.
     */
    public NetworkStateCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public NetworkStateCallback(wh wh) {
        super();
        this.kind = 2;
        Objects.requireNonNull(wh);
        target = wh;
    }

    public NetworkStateCallback(Ex ex) {
        super();
        this.kind = 3;
        Objects.requireNonNull(ex);
        target = ex;
    }

    public NetworkStateCallback(Lx lx) {
        super();
        this.kind = 4;
        Objects.requireNonNull(lx);
        target = lx;
    }

    public NetworkStateCallback(sC monitor) {
        super();
        this.kind = 5;
        Objects.requireNonNull(monitor);
        target = monitor;
    }

    private final void ignoreNetwork(final Network network) {
    }

    @Override
    public void onAvailable(Network network) {
        // Kinds 0, 1 and 5 use the base behaviour here, kind 6 does nothing, and kinds 2 to 4
        // signal availability to their target.
        switch (kind) {
            default: {
                super.onAvailable(network);
                return;
            }
            case 6: {
                return;
            }
            case 2: {
                ((wh) this.target).p.set(true);
                return;
            }
            case 3: {
                final Ex ex = (Ex) this.target;
                Objects.requireNonNull(ex);
                // Kind 3 reports the change only when the flag looked up through zzba.zzc() is
                // true; otherwise the event is dropped.
                final sa flag = za.C;
                final boolean booleanValue = (Boolean) zzba.zzc().a(flag);
                if (booleanValue) {
                    ex.a(true);
                    return;
                }
                return;
            }
            case 4: {
                ((Lx) this.target).b(true);
                return;
            }
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (kind) {
            default: {
                super.onCapabilitiesChanged(network, capabilities);
                return;
            }
            case 0: {
                // The passed capabilities are ignored and the full network state is re-read,
                // leaving it to setState to decide whether anything changed.
                Logger2.instance().log(NetworkStateTracker.TAG, "Network capabilities changed: " + capabilities);
                NetworkStateTracker tracker = (NetworkStateTracker) this.target;
                tracker.setState(tracker.readNetworkState());
                return;
            }
            case 1: {
                // Kind 1 locks on the n7_2 class object, so this write is serialized with any
                // other code that synchronizes on that class.
                synchronized (n7_2.class) {
                    ((n7_2) this.target).t = capabilities;
                }
                return;
            }
            case 5: {
                sC monitor = (sC) this.target;
                // Kind 5 locks on the target instance itself while it swaps the stored
                // capabilities.
                synchronized (monitor) {
                    monitor.c = capabilities;
                }
                return;
            }
        }
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        switch (kind) {
            default: {
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
            }
            case 6: {
                ((E_2) this.target).a(network, linkProperties);
                return;
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (kind) {
            default: {
                // Any kind without its own case here, including 6, is treated as the cast monitor.
                E_2 castMonitor = (E_2) this.target;
                synchronized (castMonitor.h) {
                    // When either collection has not been set up, there is nothing to remove and
                    // b() is not called.
                    if (castMonitor.d == null || castMonitor.e == null) {
                        return;
                    }
                    E_2.j.b("the network is lost");
                    // The network is removed from d only when it was present in e, which keeps the
                    // two collections in step.
                    if (castMonitor.e.remove(network)) {
                        castMonitor.d.remove(network);
                    }
                }
                // b() runs after the synchronized block has exited, so it does not hold h.
                castMonitor.b();
                return;
            }
            case 0: {
                Logger2.instance().log(NetworkStateTracker.TAG, "Network connection lost");
                NetworkStateTracker tracker = (NetworkStateTracker) this.target;
                tracker.setState(tracker.readNetworkState());
                return;
            }
            case 1: {
                synchronized (n7_2.class) {
                    ((n7_2) this.target).t = null;
                }
                return;
            }
            case 2: {
                ((wh) this.target).p.set(false);
                return;
            }
            case 3: {
                final Ex ex = (Ex) this.target;
                Objects.requireNonNull(ex);
                final sa flag = za.C;
                final boolean booleanValue = (Boolean) zzba.zzc().a(flag);
                if (booleanValue) {
                    ex.a(false);
                    return;
                }
                return;
            }
            case 4: {
                ((Lx) this.target).b(false);
                return;
            }
            case 5: {
                sC monitor = (sC) this.target;
                synchronized (monitor) {
                    monitor.c = null;
                }
                return;
            }
        }
    }

    @Override
    public void onUnavailable() {
        switch (kind) {
            default: {
                super.onUnavailable();
                return;
            }
            case 6: {
                E_2 castMonitor = (E_2) this.target;
                synchronized (castMonitor.h) {
                    if (castMonitor.d == null || castMonitor.e == null) {
                        return;
                    }
                    E_2.j.b("all networks are unavailable.");
                    // Both collections are emptied because no network remains.
                    castMonitor.d.clear();
                    castMonitor.e.clear();
                }
                castMonitor.b();
                return;
            }
        }
    }
}
