package androidx.webkit.internal;

import app.profile.callbacks.ApiClient;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import app.listener2.WeakActivityCallback;
import callbacks.ResponseHandler;
import kotlin.jvm.internal.Intrinsics;
import app.base.BaseDownloadActivity;
import executor.TaskExecutor;
import app.task.DownloadDispatcher;
import androidx.fragment.app.FragmentActivity;
import httperrors.HttpException;
import app.di.ScopedProvider;
import app.api.RequestFactory;
import app.stories.StoryTagRequest;
import tasks.TaskCompletion;
import app.text.StringConcat;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;


import com.google.android.gms.internal.ads.TM;
import com.google.android.gms.internal.ads.Uz;
import com.google.android.gms.internal.ads.Vx;
import com.google.android.gms.internal.ads.ay;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import android.support.v4.media.session.MediaSessionCompat;
import androidx.collection.ArrayMap;
import androidx.core.os.HandlerCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.webkit.WebMessageCompat;
import java.util.function.Function;
import okhttp3.Call;
import okhttp3.Response;

/**
 * One class serving many unrelated interfaces. kind picks the role and value holds that role's
 * object. Each method casts value to the type its role expects, so calling a method that belongs
 * to another role fails with ClassCastException.
 */
public final class ReflectiveHolder implements WebMessageListenerBoundaryInterface, okhttp3.Callback, Function {
    // Selects which of the roles below this instance serves
    public final int kind;
    /**
     * Not final, because getSource replaces a null value on its first call.
     */
    public Object value;

    public ReflectiveHolder(int i5, Object obj) {
        this.kind = i5;
        this.value = obj;
    }

    public final void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.value).setLinkUri(uri);
    }

    @Override
    public final Object apply(Object obj) {
        // Class.cast throws ClassCastException for an object of another type and passes null
        // through unchanged.
        return ((Class) this.value).cast(obj);
    }

    public final String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    public final ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.value).build());
    }

    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webView));
    }

    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getProfileStore());
    }

    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    @Override
    public final String[] getSupportedFeatures() {
        // A fixed list: only these two feature names are reported.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final void onResponse(Call httpCall, Response response) {
        boolean successful = response.isSuccessful();
        ResponseHandler handler = (ResponseHandler) this.value;
        if (!successful) {
            String str = response.message();
            if (kotlin.reflect.f.i(str)) {
                // For example, code 404 with message "Not Found" becomes "HTTP 404 Not Found".
                str = "HTTP " + response.code() + " " + str;
            }
            handler.onError(httpCall, new HttpException(response.code(), str));
            return;
        }
        // An exception thrown by onSuccess itself is also caught and passed to onError, so a
        // handler can get both calls for one response.
        try {
            handler.onSuccess(httpCall, response.body().bytes(), response.request().url().toString());
        } catch (Exception e9) {
            handler.onError(httpCall, e9);
        }
    }

    @Override
    public final void onFailure(Call httpCall, IOException iOException) {
        ((ResponseHandler) this.value).onError(httpCall, iOException);
    }

    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.value).setExtras(bundle);
    }

    public void setFlags(int i5) {
        ((ContentInfo.Builder) this.value).setFlags(i5);
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri sourceOrigin, boolean z2, InvocationHandler invocationHandler2) {
        // Each transferred port is wrapped as a port boundary and held in its own DataLoader.
        WebMessageBoundaryInterface wmbi = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = wmbi.getPorts();
        WebMessagePortImpl[] dataLoaderArr = new WebMessagePortImpl[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler invocationHandler3 = ports[i];
            WebMessagePortImpl dataLoader = new WebMessagePortImpl(invocationHandler3);
            dataLoaderArr[i] = dataLoader;
        }
        WebMessageCompat messageData;
        // When payloads are supported, type 0 is read as a String and type 1 as an ArrayBuffer.
        // Any other type gives no message, and nothing further happens. Otherwise the legacy
        // string data is used.
        if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface wmpbi = (WebMessagePayloadBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, wmbi.getMessagePayload());
            int type = wmpbi.getType();
            if (type == 0) {
                String data = wmpbi.getAsString();
                messageData = new WebMessageCompat(data);
            } else if (type == 1) {
                byte[] data2 = wmpbi.getAsArrayBuffer();
                messageData = new WebMessageCompat(data2);
            } else {
                messageData = null;
            }
        } else {
            String data3 = wmbi.getData();
            messageData = new WebMessageCompat(data3);
        }
        if (messageData != null) {
            IsomorphicObjectBoundaryInterface iobi = (JsReplyProxyBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            JavaScriptReplyProxyImpl glideUtils = JavaScriptReplyProxyImpl.forInvocationHandler(invocationHandler2);
            Uz uz = (Uz) this.value;
            int dataType = messageData.getType();
            // Only String messages are handled; an ArrayBuffer message throws
            // IllegalStateException.
            if (dataType != 0) {
                String message = StringConcat.appendAndBuild(new StringBuilder("Wrong data accessor type detected. "),
                        dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String");
                throw new IllegalStateException(message);
            }
            String text = messageData.getData();
            // The message names a session method and carries the ad session id
            try {
                JSONObject object = new JSONObject(text);
                String method = object.getString("method");
                String adSessionId = object.getJSONObject("data").getString("adSessionId");
                // Only startSession and finishSession act, and any other method is ignored. A
                // finishSession for an id with no stored entry does nothing. Malformed JSON or a
                // missing key throws JSONException and is only logged.
                boolean isStart = method.equals("startSession");
                ay sessionService = (ay) uz.t;
                if (isStart) {
                    sessionService.a(adSessionId);
                    return;
                }
                if (!method.equals("finishSession")) {
                    return;
                }
                HashMap sessions = sessionService.d;
                Vx vx = (Vx) sessions.get(adSessionId);
                if (vx != null) {
                    vx.c();
                    sessions.remove(adSessionId);
                }
            } catch (JSONException e9) {
                TM.l("Error parsing JS message in JavaScriptSessionService.", e9);
            }
        }
    }

    /**
     * The boolean is ignored, and value stays null until a role method sets it.
     */
    public ReflectiveHolder(int i5, boolean z2) {
        this.kind = i5;
    }

    public ReflectiveHolder(FragmentActivity hostActivity, WeakActivityCallback weakActivityCallback) {
        this.kind = 19;
        StoryTagRequest storyTagRequest = new StoryTagRequest(weakActivityCallback, "https://i.instagram.com/");
        storyTagRequest.host = hostActivity;
        this.value = storyTagRequest;
    }

    /**
     * Stores the two ints as a pair in a two-element array, always with kind 9.
     */
    public ReflectiveHolder(int i5, int i7) {
        this.kind = 9;
        this.value = new int[]{i5, i7};
    }

    public ReflectiveHolder(BaseDownloadActivity baseDownloadActivity, RequestFactory requestFactory) {
        this.kind = 21;
        this.value = new ApiClient(baseDownloadActivity, requestFactory);
    }

    public ReflectiveHolder(Field field) {
        this.kind = 17;
        this.value = field;
        // Made accessible once at construction, so later reads need no further access changes.
        field.setAccessible(true);
    }

    public ReflectiveHolder(int i5) {
        this.kind = i5;
        switch (i5) {
            case 14:
                // Kind 14 builds an asynchronous Handler on the main looper. API 28 and later use
                // the helper. Older releases reach the three-argument constructor by reflection,
                // passing true for async.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        Class[] clsArr = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(clsArr).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e9) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e9);
                        // If that constructor cannot be reached, fall back to a plain Handler,
                        // whose messages are not asynchronous.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e10) {
                        // An exception thrown inside the constructor is rethrown unwrapped when it
                        // is a RuntimeException or Error, and wrapped otherwise.
                        Throwable cause = e10.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                return;
            case 15:
                // Kind 15 uses a synchronized map, so single calls are thread-safe. Iterating over
                // it still needs external locking.
                this.value = Collections.synchronizedMap(new ArrayMap());
                return;
            case 23:
                this.value = new Bundle();
                return;
            default:
                // Every kind not listed gets an empty pool.
                this.value = new ArrayDeque<>(0);
                return;
        }
    }

    public ReflectiveHolder(ClipData clipData, int i5) {
        this.kind = 6;
        this.value = new ContentInfo.Builder(clipData, i5);
    }

    public ReflectiveHolder(MediaMetadataCompat mediaMetadataCompat) {
        this.kind = 23;
        // Bundle(Bundle) copies the mappings, so later puts do not alter the metadata's own
        // bundle.
        Bundle bundle = new Bundle(mediaMetadataCompat.getBundle());
        this.value = bundle;
        MediaSessionCompat.ensureClassLoader(bundle);
    }
}
