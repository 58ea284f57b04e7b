/*
 * Adapts the WebView profile store boundary to ProfileStore. Each call is forwarded only while
 * FeatureRegistry.profileStore is supported by WebView; otherwise the registry's
 * unsupported-operation exception is thrown. Profile handlers returned across the boundary are
 * wrapped as ProfileBoundaryInterface proxies and packaged in a DownloadDispatcher of kind 12.
 */
package androidx.webkit.internal;

import androidx.webkit.ProfileStore;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

import boundary.ToastUtils;
import app.task.DownloadDispatcher;
import webkitapi.ProfileWrapper;

public final class ProfileStoreAdapter implements ProfileStore {
    public static ProfileStoreAdapter sharedInstance;
    /**
     * Underlying store that every supported call delegates to.
     */
    public final ProfileStoreBoundaryInterface boundary;

    public ProfileStoreAdapter(final ProfileStoreBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public final boolean deleteProfile(final String name) {
        // Support is checked again on each call rather than cached in the adapter.
        if (FeatureRegistry.profileStore.isSupportedByWebView()) {
            return boundary.deleteProfile(name);
        }
        throw FeatureRegistry.unsupportedOperation();
    }

    @Override
    public final List getAllProfileNames() {
        if (FeatureRegistry.profileStore.isSupportedByWebView()) {
            return boundary.getAllProfileNames();
        }
        throw FeatureRegistry.unsupportedOperation();
    }

    @Override
    public final ProfileWrapper getOrCreateProfile(final String name) {
        if (FeatureRegistry.profileStore.isSupportedByWebView()) {
            // Unlike getProfile, the returned handler is wrapped without a null check.
            return new DownloadDispatcher(12, (ProfileBoundaryInterface) ToastUtils.wrapBoundary(ProfileBoundaryInterface.class, boundary.getOrCreateProfile(name)));
        }
        throw FeatureRegistry.unsupportedOperation();
    }

    @Override
    public final ProfileWrapper getProfile(final String name) {
        if (FeatureRegistry.profileStore.isSupportedByWebView()) {
            final InvocationHandler profile = boundary.getProfile(name);
            // A null handler from the boundary yields null instead of a wrapper around null.
            if (profile != null) {
                return new DownloadDispatcher(12, (ProfileBoundaryInterface) ToastUtils.wrapBoundary(ProfileBoundaryInterface.class, profile));
            }
            return null;
        }
        throw FeatureRegistry.unsupportedOperation();
    }
}
