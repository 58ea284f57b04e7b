/*
 * Multi-role holder: one object implements many callback and provider interfaces, and most methods
 * cast the shared value field to the type their role needs. A method therefore works only on an
 * instance built for its role and otherwise fails with ClassCastException. Constructors pick the
 * role by setting kind and building or storing value, such as a ContentInfo.Builder, a WebView
 * provider factory, a fragment manager, an atomic StateCell, a map of host callbacks, a Bundle, a
 * recycling pool or a main-thread Handler. Among the methods, only get() reads kind.
 */
package androidx.webkit.internal;

import app.profile.callbacks.ApiClient;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import app.listener2.WeakActivityCallback;
import callbacks.HostCallback;
import callbacks.LifecycleHost;
import callbacks.ResponseHandler;
import castclient.CastService;
import castclient.ServiceTask;
import castclient.CastClient;
import castclient.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.collection.ArrayMap;
import collection.MediaKeyMap;
import app.base.BaseDownloadActivity;
import edittext.TextInputHelper;
import errors.StateException;
import eventstore.EventDatabase;
import executors.ExecutorHolder;
import executor.TaskExecutor;
import flow.StateCell;
import flowinternal.StateSentinel;
import fragments.FragmentLookup;
import apicall.DownloadStateListener;
import gmscommon.ServiceClient;
import androidx.core.os.HandlerCompat;
import app.task.DownloadDispatcher;
import androidx.fragment.app.FragmentActivity;
import okhttp3.Call;
import okhttp3.Response;
import httperrors.HttpException;
import imagecache.ImageCache;
import imagecache.ImageSource;
import imagecache.MemoryCacheSource;
import imagecache.SourceFactory;
import inject.ValueProvider;
import app.di.ScopedProvider;
import loading.CacheStrategy;
import java.util.function.Function;
import matching.MatchIterator;
import matching.MatchRule;
import platform.InsetValues;
import pool.PooledObject;
import androidx.webkit.WebMessageCompat;
import app.api.RequestFactory;
import app.stories.StoryTagRequest;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import session.RemoteSession;
import session.ScriptHolder;
import state.StateActive;
import state.StateBase;
import state.StateInitial;
import state.StateStart;
import state.StateTerminal;
import tasks.CompletionListener;
import tasks.TaskResult;
import tasks.TaskCompletion;
import app.text.StringConcat;
import util.CharTables;
import viewsupport.ContentBuilder;
import androidx.core.view.ContentInfoCompat;
import viewsupport.InsetsHolder;
import viewsupport.InsetsSnapshot;
import viewsupport.OnApplyInsetsListener;
import viewsupport.ViewHelpers;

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
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.C_2;
import androidx.fragment.app.F_2;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.TM;
import com.google.android.gms.internal.ads.Uz;
import com.google.android.gms.internal.ads.Vx;
import com.google.android.gms.internal.ads.ay;
import com.google.android.gms.internal.cast.w_2;
import material.internal.ScrimInsetsFrameLayout;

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

public final class ReflectiveHolder implements WebMessageListenerBoundaryInterface, OnApplyInsetsListener, DownloadStateListener, CompletionListener, SourceFactory, ContentBuilder, ValueProvider, LifecycleHost, ProviderFactory, okhttp3.Callback, ActivityResultCallback, Function {
    // Selects which of the roles below this instance serves
    public final int kind;
    /**
     * Role payload; it is mutable because getSource replaces a null value with a new ImageCache on
     * first use.
     */
    public Object value;

    /**
     * Stores kind and payload exactly as given, for roles whose payload the caller builds.
     */
    public ReflectiveHolder(int i5, Object obj) {
        this.kind = i5;
        this.value = obj;
    }

    /**
     * setLinkUri, setExtras, setFlags and build serve the ContentInfo.Builder role created by the
     * (ClipData, int) constructor with kind 6.
     */
    @Override
    public final void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.value).setLinkUri(uri);
    }

    /**
     * Cast role from the (CastClient, String[]) constructor: wraps the task completion in a
     * ResultCallback binder, then writes that binder and the stored string array into the parcel
     * from D1. A Parcel is read back in write order, so the two writes must not be swapped.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws android.os.RemoteException {
        ServiceClient client = (ServiceTask) obj;
        TaskCompletion completion = (TaskCompletion) obj2;
        ResultCallback binder = new ResultCallback(0, completion);
        com.google.android.gms.internal.cast.a_2 service = (CastService) client.getService();
        Parcel parcel = service.D1();
        w_2.d(parcel, binder);
        parcel.writeStringArray((String[]) this.value);
        service.q2(parcel, 5);
    }

    /**
     * Class.cast checks the argument against the stored Class: a matching object or null comes
     * back unchanged, and anything else throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ((Class) this.value).cast(obj);
    }

    /**
     * Provider-factory role: reports the features the WebView implementation declares, unlike
     * getSupportedFeatures, which returns a fixed list.
     */
    @Override
    public final String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    @Override
    public final ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.value).build());
    }

    /**
     * MEMORY_CACHE always maps to the shared MemoryCacheSource; any other strategy creates one
     * ImageCache on the first call and returns that same instance afterwards.
     */
    @Override
    public final ImageSource getSource(CacheStrategy strategy) {
        if (strategy == CacheStrategy.MEMORY_CACHE) {
            return MemoryCacheSource.INSTANCE;
        }
        if (((ImageCache) this.value) == null) {
            this.value = new ImageCache();
        }
        return (ImageCache) this.value;
    }

    /**
     * Casts the raw InvocationHandler from the factory into a typed support-library proxy;
     * getProfileStore and getStatics follow the same pattern.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webView));
    }

    /**
     * Fragment-manager role: takes the first pending entry from the manager's deque, looks up its
     * fragment by the stored who key, and passes the request code, result code and data to
     * Fragment.onActivityResult. An unknown fragment or an empty deque only logs a warning, and
     * the result is dropped.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        F_2 fragmentManager = (F_2) this.value;
        C_2 requestedFragment = (C_2) fragmentManager.C.pollFirst();
        if (requestedFragment != null) {
            FragmentLookup fragmentLookup = fragmentManager.c;
            String who = requestedFragment.s;
            Fragment fragment = fragmentLookup.findByWho(who);
            if (fragment != null) {
                fragment.onActivityResult(requestedFragment.t, activityResult.getResultCode(), activityResult.getData());
                return;
            } else {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
                return;
            }
        }
        Log.w("FragmentManager", "No IntentSenders were started for " + this);
    }

    /**
     * The cell stores StateSentinel.NULL_VALUE in place of null, so the sentinel is turned back
     * into null before the cast. getClass() throws NullPointerException early when value is null.
     */
    public StateBase getState() {
        StateCell stateCell = (StateCell) this.value;
        stateCell.getClass();
        Object obj = StateCell.STATE.get(stateCell);
        if (obj == StateSentinel.NULL_VALUE) {
            obj = null;
        }
        return (StateBase) obj;
    }

    public Iterator findMatches(MatchRule matchRule, CharSequence sequence) {
        return new MatchIterator(this, matchRule, sequence);
    }

    /**
     * Bundle role (kind 23): MediaKeyMap.v gives a type code for known keys. A known key whose
     * code is not 1 is rejected with IllegalArgumentException, while unknown keys and keys coded 1
     * are stored as a CharSequence.
     */
    public void putString(String key, String str) {
        MediaKeyMap mediaKeyMap = MediaKeyMap.v;
        if (mediaKeyMap.containsKey(key) && ((Integer) mediaKeyMap.get(key)).intValue() != 1) {
            throw new IllegalArgumentException(StringConcat.concat("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) this.value).putCharSequence(key, str);
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    /**
     * Fixed list for the message-listener role; it does not consult value.
     */
    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * HTTP role: isSuccessful covers status codes 200 to 299. On failure, the response is closed
     * and an HttpException carrying the status code goes to onError. On success, the whole body is
     * read into bytes and passed along with the request URL.
     */
    @Override
    public final void onResponse(Call httpCall, Response response) {
        boolean successful = response.isSuccessful();
        ResponseHandler handler = (ResponseHandler) this.value;
        if (!successful) {
            response.close();
            String str = response.message();
            if (kotlin.reflect.f.i(str)) {
                // For example, status 404 with message "Not Found" becomes "HTTP 404 Not Found".
                str = "HTTP " + response.code() + " " + str;
            }
            handler.onError(httpCall, new HttpException(response.code(), str));
            return;
        }
        try {
            // An exception while reading the body, or one thrown by onSuccess itself, is sent to
            // onError.
            handler.onSuccess(httpCall, response.body().bytes(), response.request().url().toString());
        } catch (Exception e9) {
            handler.onError(httpCall, e9);
        }
    }

    /**
     * Pool role: clears both references so a pooled object keeps nothing alive, then returns it to
     * the deque while holding this holder's lock.
     */
    public synchronized void recycle(PooledObject obj) {
        obj.first = null;
        obj.second = null;
        ((ArrayDeque) this.value).offer(obj);
    }

    /**
     * Host-callback map role (kind 15): each callback receives the sub-bundle saved under its map
     * key, or null when there is no saved state or no entry for that key.
     */
    public void restoreState(Bundle bundle) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.value).entrySet()) {
            ((HostCallback) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    public void saveState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Iterator it = ((Map) this.value).entrySet().iterator();
            if (!it.hasNext()) {
                return;
            }
            Map.Entry entry = (Map.Entry) it.next();
            new Bundle();
            ((HostCallback) entry.getValue()).getClass();
            throw null;
        }
    }

    /**
     * Transport failures reach the same onError as HTTP errors, carrying the IOException itself.
     */
    @Override
    public final void onFailure(Call httpCall, IOException iOException) {
        ((ResponseHandler) this.value).onError(httpCall, iOException);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.value).setExtras(bundle);
    }

    @Override
    public void setFlags(int i5) {
        ((ContentInfo.Builder) this.value).setFlags(i5);
    }

    /**
     * Reports the task result as the outcome of the session's joinApplication call.
     */
    @Override
    public final void onComplete(TaskResult task) {
        RemoteSession.completeCall((RemoteSession) ((ScriptHolder) this.value).session, "joinApplication", task);
    }

    /**
     * Atomic transition on the StateCell, retried until compareAndSet wins against concurrent
     * writers. A terminal state or StateStart is replaced by the new state. StateActive is
     * replaced only by a strictly higher level, so level 2 followed by 1 keeps 2, while 3 replaces
     * it. StateInitial is kept, and any other current state, including null, throws
     * StateException.
     */
    public void updateState(StateBase state) {
        Intrinsics.checkNotNullParameter(state, "newState");
        while (true) {
            StateCell stateCell = (StateCell) this.value;
            stateCell.getClass();
            Object obj = StateCell.STATE.get(stateCell);
            if (obj == StateSentinel.NULL_VALUE) {
                obj = null;
            }
            StateBase stateBase = (StateBase) obj;
            if (stateBase instanceof StateTerminal || Intrinsics.areEqual(stateBase, StateStart.INSTANCE)) {
                stateBase = state;
            } else if (stateBase instanceof StateActive) {
                if (state.level > stateBase.level) {
                    stateBase = state;
                }
            } else if (!(stateBase instanceof StateInitial)) {
                throw new StateException(3, (byte) 0);
            }
            // Null is swapped for the sentinel on both sides so the comparison matches what the
            // cell holds. Keeping the current state still writes it back, which confirms no other
            // writer changed it in between.
            if (stateCell.compareAndSet(obj == null ? StateSentinel.NULL_VALUE : obj, stateBase == null ? StateSentinel.NULL_VALUE : stateBase)) {
                return;
            }
        }
    }

    public void onActivityResult(int i5, int i7, Intent intent) {
        Iterator it = ((Map) this.value).values().iterator();
        if (!it.hasNext()) {
            return;
        }
        ((HostCallback) it.next()).getClass();
        throw null;
    }

    /**
     * Message-listener role: turns the boundary message into a WebMessageCompat, then treats it as
     * a JSON command for the session service held in value.
     */
    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri sourceOrigin, boolean z2, InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface wmbi = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = wmbi.getPorts();
        WebMessagePortImpl[] dataLoaderArr = new WebMessagePortImpl[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler invocationHandler3 = ports[i];
            WebMessagePortImpl dataLoader = new WebMessagePortImpl(invocationHandler3);
            dataLoaderArr[i] = dataLoader;
        }
        WebMessageCompat messageData;
        // With array-buffer support, the payload type picks the accessor: 0 reads a string and 1 a
        // byte array. Any other type yields no message, and the call returns without action.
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
            // Only String payloads are processed; an ArrayBuffer payload throws
            // IllegalStateException.
            if (dataType != 0) {
                String message = StringConcat.appendAndBuild(new StringBuilder("Wrong data accessor type detected. "),
                        dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String");
                throw new IllegalStateException(message);
            }
            String text = messageData.getData();
            // The message names a session method and carries the ad session id
            try {
                // For example, {"method":"finishSession","data":{"adSessionId":"s1"}} ends session
                // s1. A missing method, data or adSessionId throws JSONException, which is logged
                // and swallowed.
                JSONObject object = new JSONObject(text);
                String method = object.getString("method");
                String adSessionId = object.getJSONObject("data").getString("adSessionId");
                // Any method other than startSession and finishSession is ignored.
                boolean isStart = method.equals("startSession");
                ay sessionService = (ay) uz.t;
                if (isStart) {
                    sessionService.a(adSessionId);
                    return;
                }
                if (!method.equals("finishSession")) {
                    return;
                }
                // A finish for an unknown or already removed id finds nothing and has no effect.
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
     * Kind 10 builds an ExecutorHolder around the executor from the scoped provider. Every other
     * kind builds an EventDatabase from the Context held as the DownloadDispatcher's target. Each
     * call returns a new object.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 10:
                return new ExecutorHolder((TaskExecutor) ((ScopedProvider) this.value).get());
            default:
                Context context = (Context) ((DownloadDispatcher) this.value).target;
                int intValue = Integer.valueOf(EventDatabase.SCHEMA_VERSION);
                return new EventDatabase(context, intValue, "com.google.android.datatransport.events");
        }
    }

    /**
     * Leaves value null; getSource, for one, fills a null value lazily.
     */
    public ReflectiveHolder(int i5, boolean z2) {
        this.kind = i5;
    }

    /**
     * Kind 11: only the string array is kept, for accept to write into the parcel.
     */
    public ReflectiveHolder(CastClient serviceConnection, String[] strArr) {
        this.kind = 11;
        this.value = strArr;
    }

    /**
     * Kind 19: the request gets the callback, a fixed base URL and the hosting activity.
     */
    public ReflectiveHolder(FragmentActivity hostActivity, WeakActivityCallback weakActivityCallback) {
        this.kind = 19;
        StoryTagRequest storyTagRequest = new StoryTagRequest(weakActivityCallback, "https://i.instagram.com/");
        storyTagRequest.host = hostActivity;
        this.value = storyTagRequest;
    }

    /**
     * Kind 9: the two ints are kept as a two-element array in argument order.
     */
    public ReflectiveHolder(int i5, int i7) {
        this.kind = 9;
        this.value = new int[]{i5, i7};
    }

    public ReflectiveHolder(BaseDownloadActivity baseDownloadActivity, RequestFactory requestFactory) {
        this.kind = 21;
        this.value = new ApiClient(baseDownloadActivity, requestFactory);
    }

    public ReflectiveHolder(EditText editText) {
        this.kind = 22;
        this.value = new TextInputHelper(editText);
    }

    /**
     * Kind 17: access checks are turned off once here, so later reflective use of the field need
     * not repeat it.
     */
    public ReflectiveHolder(Field field) {
        this.kind = 17;
        this.value = field;
        field.setAccessible(true);
    }

    /**
     * Builds the payload for kinds 14, 15, 18 and 23; any other kind gets an empty ArrayDeque that
     * recycle uses as its pool.
     */
    public ReflectiveHolder(int i5) {
        this.kind = i5;
        switch (i5) {
            case 14:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // An async Handler on the main looper lets its messages skip synchronization
                // barriers. From API 28 HandlerCompat builds it; below that, the hidden
                // three-argument constructor is called by reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        Class[] clsArr = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(clsArr).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e9) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e9);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e10) {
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
                // Synchronized ArrayMap holding the host callbacks that restoreState reads.
                this.value = Collections.synchronizedMap(new ArrayMap());
                return;
            case 18:
                StateStart start = StateStart.INSTANCE;
                // The cell starts at StateStart, so the first updateState always installs its
                // argument.
                this.value = new StateCell(start);
                return;
            case 23:
                // Empty Bundle for putString; the MediaMetadataCompat constructor also uses kind
                // 23 but starts from a copy.
                this.value = new Bundle();
                return;
            default:
                char[] table = CharTables.TABLE;
                this.value = new ArrayDeque<>(0);
                return;
        }
    }

    /**
     * Kind 6: ContentInfo exists only from API 31, so this role can only be built on such devices.
     */
    public ReflectiveHolder(ClipData clipData, int i5) {
        this.kind = 6;
        this.value = new ContentInfo.Builder(clipData, i5);
    }

    /**
     * The metadata bundle is copied so putString never alters the source, and the copy's class
     * loader is set for unparcelling.
     */
    public ReflectiveHolder(MediaMetadataCompat mediaMetadataCompat) {
        this.kind = 23;
        Bundle bundle = new Bundle(mediaMetadataCompat.getBundle());
        this.value = bundle;
        MediaSessionCompat.ensureClassLoader(bundle);
    }

    /**
     * Scrim-layout role: copies the system window insets into the layout's Rect t, created on
     * first use, and passes the insets to a. Drawing is skipped when the insets equal
     * InsetValues.NONE or the layout's s is null. A redraw is posted for the next animation frame,
     * and the method returns the result of consume().
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsetsCompat) {
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.value;
        if (scrimInsetsFrameLayout.t == null) {
            scrimInsetsFrameLayout.t = new Rect();
        }
        scrimInsetsFrameLayout.t.set(windowInsetsCompat.getLeft(), windowInsetsCompat.getTop(), windowInsetsCompat.getRight(), windowInsetsCompat.getBottom());
        scrimInsetsFrameLayout.a(windowInsetsCompat);
        InsetsHolder insetsHolder = windowInsetsCompat.impl;
        scrimInsetsFrameLayout.setWillNotDraw(insetsHolder.getInsets().equals(InsetValues.NONE) || scrimInsetsFrameLayout.s == null);
        WeakHashMap weakHashMap = ViewHelpers.tags;
        scrimInsetsFrameLayout.postInvalidateOnAnimation();
        return insetsHolder.consume();
    }
}
