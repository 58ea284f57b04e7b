/*
 * Keeps a concurrent map from origin string to an object built from the wrapped AppMeasurementSdk
 * and a given nP listener. getOrCreateListener rejects excluded origins, then creates and stores
 * an object only for "fiam" or "clx" when none is stored yet. It returns a new
 * PendingPurchasesSupport only when it stored something, and null in every other case.
 */
package app.analytics;

import handle.PendingPurchasesSupport;

import common.Checks;

import listeners.DownloadScheduler;

import loader.DataLoader;

import origin.ListenerOrigins;

import com.google.android.gms.internal.ads.nP;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsListenerRegistry implements ListenerRegistry {
    public static volatile AnalyticsListenerRegistry instance;
    public final AppMeasurementSdk appMeasurementSdk;
    /**
     * Maps each origin to its DownloadScheduler or DataLoader; this class only adds entries and
     * never removes them.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsListenerRegistry(AppMeasurementSdk analytics) {
        Checks.checkNotNull(analytics);
        this.appMeasurementSdk = analytics;
        this.listeners = new ConcurrentHashMap();
    }

    public final PendingPurchasesSupport getOrCreateListener(String origin, nP listener) {
        // Origins in ListenerOrigins.excluded return null before any lookup or creation.
        if(ListenerOrigins.excluded.contains(origin)) {
            return null;
        }

        boolean isEmpty = origin.isEmpty();
        ConcurrentHashMap concurrentHashMap = this.listeners;
        // An empty origin passes this test but matches neither name below, so it ends with null;
        // an origin that already has an entry also returns null.
        if(isEmpty || !concurrentHashMap.containsKey(origin) || concurrentHashMap.get(origin) == null) {
            boolean equals = "fiam".equals(origin);
            AppMeasurementSdk appMeasurementSdk = this.appMeasurementSdk;
            Object created = null;
            if(equals) {
                created = new DownloadScheduler(appMeasurementSdk, listener);
            } else if("clx".equals(origin)) {
                created = new DataLoader(appMeasurementSdk, listener);
            }

            if (created != null) {
                concurrentHashMap.put(origin, created);
                // The same constant 10 is passed whichever origin was stored.
                return new PendingPurchasesSupport(10);
            }
        }

        return null;
    }
}
