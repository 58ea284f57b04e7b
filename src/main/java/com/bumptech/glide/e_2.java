package com.bumptech.glide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.android.model.PublicCookieModel;

import java.io.IOException;

import app.resources.AppResources;
import retrofit2.HttpException;

/**
 * The app's network helpers: connection state, the kinds of request failure, and the tokens a
 * query form carries.
 */
public final class e_2 {

    private static NetworkCapabilities capabilities() {
        ConnectivityManager manager = (ConnectivityManager) AppResources.ResourceHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
    }

    /** True when a network with internet access is active. */
    public static boolean l() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** True when the active network is a mobile data one. */
    public static boolean o() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /** True when the server answered with an error status. */
    public static boolean n(Throwable error) {
        return error instanceof HttpException;
    }

    /** True when the request failed on the way, with no answer. */
    public static boolean p(Throwable error) {
        return error instanceof IOException;
    }

    /** True when the server asks for no more requests for now (HTTP 429). */
    public static boolean q(Throwable error) {
        return error instanceof HttpException && ((HttpException) error).code() == 429;
    }

    /** The fb_dtsg token of the query form, empty without one. */
    public static String j(PublicCookieModel model) {
        return model == null || model.getFb_dtsg() == null ? "" : model.getFb_dtsg();
    }

    /** The lsd token of the query form, empty without one. */
    public static String i(PublicCookieModel model) {
        return model == null || model.getLsd() == null ? "" : model.getLsd();
    }
}
