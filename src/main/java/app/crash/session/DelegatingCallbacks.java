/*
 * One class stands in for many unrelated callback interfaces. Each constructor records a numeric
 * role in `kind` and puts the object the callbacks act on in `target`. Each callback method casts
 * `target` to the type it expects and forwards to it or acts on it. So only the methods that match
 * the constructor's role can be called; any other method fails with a ClassCastException or
 * NullPointerException. Apart from the constructors, `onRefresh` is the one method that reads
 * `kind`. The remaining methods rely on whatever object the caller supplied.
 */
package app.crash.session;

import okhttp3.ResponseBody;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import I.b0_2;
import viewsupport.ViewHelpers;

import com.lxj.xpopup.core.PopupInfo;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Switch;

import androidx.core.app.ActivityCompat;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.base.BaseDownloadActivity;
import app.base.PermissionGroups;

import app.billing.override.AppUtils;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.internal.ads.CF;
import com.google.android.gms.internal.ads.Fh;
import com.google.android.gms.internal.ads.UE;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.h5_2;
import material.appbar.AppBarLayout;
import material.bottomnavigation.BottomNavigationView;
import com.google.common.util.concurrent.ListenableFuture;
import com.lxj.xpopup.core.BasePopupView;
import com.vallavik.core.common.base.popupmenu.NewAttachListPopupView;

import h.z_2;

import i4.m_2;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;

import app.callback.D;
import app.callback.E_2;
import app.callback.G1_2;
import app.callback.X_2;
import app.callback.o0_2;
import app.callback.y_2;

import l.e_2;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callbacks.i;

import menu.MenuItemData;
import popup.MenuItemAdapter;
import permission.ActivityHost;

import n3.g_2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdResultCallback;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.h_2;

import tasks.TaskCompletion;
import tasks.TaskImpl;
import tasks.TaskResult;

import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;

import w1.k_2;

public final class DelegatingCallbacks implements h5.a_2, MenuPresenter.Callback, g_2, MenuItemHoverListener, Observer, SwipeRefreshLayout.OnRefreshListener, InitializationStatus, AdResultCallback, g5_2, OnApplyWindowInsetsListener, CallAdapter,
        Converter, MenuBuilder.Callback, CF, ActivityHost, k_2, F0.j_2 {
    /**
     * Role tag, fixed at construction. Apart from the `int` constructor, only `onRefresh` reads
     * it: 28 selects the favourites fragment, and any other value selects the history fragment.
     */
    public final int kind;
    /**
     * Not final: the popup constructor assigns it after reading it, and
     * `removeAttachItem`/`addAttachItem` read it back later. The object here is shared, not
     * copied, so state changes such as buffer position are visible to other holders.
     */
    public Object target;

    /**
     * Kind 15 leaves `target` null; every other kind gets a fresh `y_2(6)`. Methods that need a
     * specific target type cannot be used on objects built this way unless `y_2` is that type.
     */
    public DelegatingCallbacks(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                return;
            default:
                this.target = new y_2(6);
                return;
        }
    }

    /**
     * Kind 12. A null task source fails here with a NullPointerException instead of failing later
     * in a callback.
     */
    public DelegatingCallbacks(TaskCompletion taskSource) {
        this.kind = 12;
        Objects.requireNonNull(taskSource);
        this.target = taskSource;
    }

    @Override
    public final void onFinished() {
        ((Switch) this.target).setChecked(true);
    }

    /**
     * Events with a null or empty app id are not forwarded. At most they produce a warning, and
     * only when the shared `o0_2.D` instance already exists; otherwise they are dropped without a
     * trace. Valid events are wrapped in a `b0_2` and handed to `scion.d().w(...)`, so the logging
     * happens there rather than on this call.
     */
    @Override
    public final void b(String appId, Bundle bundle, String name) {
        boolean empty = TextUtils.isEmpty(appId);
        G1_2 scion = (G1_2) this.target;
        if (empty) {
            o0_2 service = o0_2.D;
            if (service != null) {
                X_2 logger = service.x;
                o0_2.l(logger);
                logger.x.c(name, "AppId not known when logging event");
            }
            return;
        }
        scion.d().w(new b0_2(this, appId, name, bundle));
    }

    /**
     * Turns a profile-install result code into a log line and passes the code on to the receiver.
     * Code 9 and any unlisted code get an empty message but are still logged and still set as the
     * result code.
     */
    @Override
    public final void c(int code, Serializable data) {
        String result;
        switch (code) {
            case 1:
                result = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                result = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                result = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                result = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                result = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                result = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                result = "";
                break;
        }
        // Codes 6, 7 and 8 are the failure results and are logged at error level with `data` cast
        // to Throwable. For those codes `data` must be a Throwable or null, or the cast throws
        // before the result code is set.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", result);
        } else {
            Log.e("ProfileInstaller", result, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Cancels only the delayed hover task that `onItemHoverEnter` posted with this menu as its
     * token; tasks for other menus stay queued.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((l.f) this.target).x.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void dismiss() {
        kotlin.reflect.f.k();
    }

    /**
     * Wraps the delegate converter's result in an Optional, so a null conversion result becomes
     * `Optional.empty()` rather than null.
     */
    @Override
    public final Object convert(Object obj) throws java.io.IOException {
        return Optional.ofNullable(((Converter) this.target).convert((ResponseBody) obj));
    }

    /**
     * Reads an unsigned 16-bit big-endian value from two `p()` calls. Java evaluates the left
     * operand first, so the first byte is the high byte: bytes 0x01, 0x02 give 256 + 2 = 258. If
     * only one byte remains, it is consumed before the EOFException is thrown.
     */
    @Override
    public final int f() throws java.io.EOFException {
        return p() << 8 | p();
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Only the root menu triggers the notification; a submenu opened from another submenu is
        // ignored. The method returns true in every case.
        if (subMenu == subMenu.getRootMenu()) {
            z_2 delegate = (z_2) this.target;
            if (delegate.Y) {
                Window.Callback callback = delegate.D.getCallback();
                if (callback != null && !delegate.j0) {
                    // 108 is the support action bar feature id.
                    callback.onMenuOpened(108, subMenu);
                }
            }
        }
        return true;
    }

    /**
     * Returns a new map with a single entry keyed by the MobileAds class name. A null target makes
     * the `requireNonNull` throw before the map is filled.
     */
    @Override
    public final Map getAdapterStatusMap() {
        HashMap map = new HashMap();
        Objects.requireNonNull((zzeu) this.target);
        map.put("com.google.android.gms.ads.MobileAds", new m2.q_2());
        return map;
    }

    /**
     * Valid only for objects built with the two-argument constructor and a `Type` target.
     */
    @Override
    public final Type responseType() {
        return (Type) this.target;
    }

    @Override
    public final void i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((Observer) this.target).onSubscribe(disposable);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * A null settings object yields an already-completed task with a null result, so nothing is
     * sent. Otherwise two tasks are started from the target's controller `w`, and the pair is
     * combined with `AppUtils.whenAll`.
     */
    @Override
    public final TaskResult l(Object obj) {
        if (((q4.a_2) obj) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return AppUtils.forResult(null);
        }
        TaskImpl[] tasks = new TaskImpl[2];
        m_2 controller = ((i4.k_2) this.target).w;
        tasks[0] = m_2.a(controller);
        tasks[1] = controller.m.t(null, controller.e.a);
        return AppUtils.whenAll(Arrays.asList(tasks));
    }

    /**
     * The activity is held weakly, so once it has been collected a retry does nothing. The request
     * code is always 0.
     */
    @Override
    public final void onPermissionRetry() {
        BaseDownloadActivity baseDownloadActivity = (BaseDownloadActivity) ((WeakReference) this.target).get();
        if (baseDownloadActivity != null) {
            ActivityCompat.requestPermissions(baseDownloadActivity, PermissionGroups.notificationPermissions, 0);
        }
    }

    /**
     * Choosing the item that is already selected goes to the reselect listener and returns true.
     * Otherwise the result is the negation of the selection listener's answer, and false when
     * there is no listener. Reselecting with no reselect listener falls through to the selection
     * listener.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) this.target;
        if (bottomNavigationView.reselectedListener != null && menuItem.getItemId() == bottomNavigationView.getSelectedItemId()) {
            bottomNavigationView.reselectedListener.a(menuItem);
            return true;
        }
        return bottomNavigationView.selectedListener != null && !((O4.b_2) bottomNavigationView.selectedListener).a(menuItem);
    }

    /**
     * Skips at most `count` bytes, clamped to what remains. With 5 bytes left and a count of 8,
     * position moves by 5 and 5 is returned. Because of the clamp the value always fits the `int`
     * cast.
     */
    @Override
    public final long o(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int skipped = (int) Math.min((long) byteBuffer.remaining(), count);
        ((Buffer) byteBuffer).position(byteBuffer.position() + skipped);
        return (long) skipped;
    }

    /**
     * Stores the insets only while the app bar fits system windows; otherwise it stores null. When
     * the stored value changes, fields `s`, `t` and `u` are reset to -1. Passing the same insets
     * again leaves them untouched. The insets are returned unconsumed so other views still see
     * them.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap animatorMap = ViewHelpers.tags;
        WindowInsetsCompat newInsets;
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        if (!Objects.equals(appBarLayout.x, newInsets)) {
            appBarLayout.x = newInsets;
            appBarLayout.s = -1;
            appBarLayout.t = -1;
            appBarLayout.u = -1;
        }
        return insets;
    }

    /**
     * Any menu, root or submenu, is mapped to its root menu, and a linear search then finds the
     * panel whose menu `h` is that root. A null panel array counts as empty, and no match means
     * nothing happens.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        MenuBuilder rootMenu = menu.getRootMenu();
        int index = 0;
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        z_2 delegate = (z_2) this.target;
        h.y_2[] panels = delegate.e0;
        int length = panels != null ? panels.length : 0;
        h.y_2 panel;
        while (true) {
            if (index >= length) {
                panel = null;
                break;
            }
            panel = panels[index];
            if (panel != null && panel.h == menu) {
                break;
            }
            index++;
        }
        if (panel == null) {
            return;
        }
        // Closing a submenu calls `q` with the panel's `a` and always passes true to `s`. Closing
        // a root menu passes the caller's `allMenusAreClosing` flag instead.
        if (isSubMenu) {
            delegate.q(panel.a, panel, rootMenu);
            delegate.s(panel, true);
            return;
        }
        delegate.s(panel, allMenusAreClosing);
    }

    @Override
    public final void onComplete() {
        ((Observer) this.target).onComplete();
    }

    /**
     * The error is not forwarded. Instead a fresh `l8.d_2(0)` is emitted and the stream completes,
     * matching what `onNext` emits. A null error becomes a NullPointerException and is routed like
     * a failing `onNext`: it goes to the observer's `onError`. If that also throws, fatal errors
     * propagate and the rest are reported together through RxJavaPlugins. In that failure path
     * `onComplete` is never called.
     */
    @Override
    public final void onError(Throwable e) {
        Observer observer = (Observer) this.target;
        try {
            Objects.requireNonNull(e, "error == null");
            observer.onNext(new l8.d_2(0));
        } catch (Throwable e1) {
            try {
                observer.onError(e1);
            } catch (Throwable e2) {
                Exceptions.throwIfFatal(e2);
                RxJavaPlugins.onError(new CompositeException(e1, e2));
            }
            return;
        }
        observer.onComplete();
    }

    /**
     * Returns one byte as an unsigned value from 0 to 255, so 0xFF gives 255 rather than -1. On an
     * empty buffer it throws EOFException and leaves the position unchanged.
     */
    @Override
    public final short p() throws java.io.EOFException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() >= 1) {
            return (short) (byteBuffer.get() & 255);
        }
        throw new java.io.EOFException();
    }

    /**
     * Every pending hover task is cancelled first, because a null token matches all of them. The
     * task for the hovered menu is then re-posted 200 ms later with the menu as its token,
     * capturing the next entry in `z`, or null when the menu is the last one. A menu not found in
     * `z` still clears the queue but posts nothing.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        l.f popup = (l.f) this.target;
        popup.x.removeCallbacksAndMessages(null);
        ArrayList menuInfos = popup.z;
        int size = menuInfos.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((e_2) menuInfos.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            e_2 nextInfo = null;
            if (nextIndex < menuInfos.size()) {
                nextInfo = (e_2) menuInfos.get(nextIndex);
            }
            b0_2 hoverTask = new b0_2(16, this, nextInfo, item, menu, false);
            popup.x.postAtTime(hoverTask, menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    @Override
    public final void onRefresh() {
        // Both branches clear the list before loading, so a refresh replaces the data instead of
        // appending to it.
        switch (this.kind) {
            case 28:
                Favorite_TagFragment favorite_TagFragment = (Favorite_TagFragment) this.target;
                favorite_TagFragment.resetList();
                favorite_TagFragment.loadData();
                return;
            default:
                History_VideoFragment history_VideoFragment = (History_VideoFragment) this.target;
                history_VideoFragment.resetList();
                history_VideoFragment.loadData();
                return;
        }
    }

    /**
     * A null response throws. A non-null response is discarded and replaced by a new `l8.d_2(0)`,
     * so observers never see the response itself.
     */
    @Override
    public final void onNext(Object obj) {
        if (((Response) obj) != null) {
            l8.d_2 result = new l8.d_2(0);
            ((Observer) this.target).onNext(result);
            return;
        }
        throw new NullPointerException("response == null");
    }

    @Override
    public final void t(h5_2 value) {
        ((Fh) this.target).b(value);
    }

    /**
     * Does nothing when there is no popup or no items list. This only appends to `items` and sends
     * no adapter notification.
     */
    public final void addAttachItem(MenuItemData menuItemData) {
        NewAttachListPopupView newAttachListPopupView = (NewAttachListPopupView) this.target;
        if (newAttachListPopupView != null && newAttachListPopupView.items != null) {
            newAttachListPopupView.items.add(menuItemData);
        }
    }

    /**
     * There are two cases. If the update comes from `owner.w` with non-null info, an entry is
     * built from `owner.v`'s group, the info's id and the derived key; when it differs from
     * `owner.t`, it is handed to `h` with 3 and both `v` and `w` are cleared. An equal entry
     * leaves `v` and `w` set. An update from `owner.u` applies any info to `owner.t` and then
     * passes the list to it. A null info from `owner.w` falls through to the `owner.u` check.
     */
    public final void handleTaskUpdate(m0.m_2 source, i info, ArrayList list) {
        m0.w_2 owner = (m0.w_2) this.target;
        if (source == owner.w && info != null) {
            m0.y_2 group = owner.v.a;
            String id = info.d();
            String key = owner.b(group, id);
            m0.z_2 entry = new m0.z_2(group, id, key);
            entry.i(info);
            if (owner.t != entry) {
                owner.h(owner, entry, owner.w, 3, owner.v, list);
                owner.v = null;
                owner.w = null;
                return;
            }
        } else if (source == owner.u) {
            if (info != null) {
                owner.o(owner.t, info);
            }
            owner.t.n(list);
        }
    }

    /**
     * A missing `settings_version` throws JSONException. Only version 3 gets the `E_2` transform;
     * any other version is logged as an error and parsed with the `D` transform instead.
     */
    public final q4.a_2 parseSettings(JSONObject json) throws JSONException {
        q4.c_2 transform;
        int version = json.getInt("settings_version");
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new D(9);
        } else {
            transform = new E_2(9);
        }
        return transform.d((e4.b_2) this.target, json);
    }

    /**
     * Returns the future at once. The call runs asynchronously through `enqueue`, and the `y_2(11,
     * future)` callback is what later settles the future.
     */
    @Override
    public final Object adapt(Call call) {
        h_2 future = new h_2(call);
        call.enqueue(new y_2(11, future));
        return future;
    }

    /**
     * Removes only the first matching item and ignores items not present. When an adapter exists,
     * the item is taken out of the adapter's data and the removal is announced at that index.
     * Without an adapter, only the `items` list changes.
     */
    public final void removeAttachItem(MenuItemData menuItemData) {
        NewAttachListPopupView newAttachListPopupView = (NewAttachListPopupView) this.target;
        if (newAttachListPopupView != null) {
            MenuItemAdapter adapter = newAttachListPopupView.adapter;
            if (adapter != null) {
                List data = adapter.getData();
                if (data != null) {
                    int indexOf = data.indexOf(menuItemData);
                    if (indexOf != -1) {
                        data.remove(indexOf);
                        newAttachListPopupView.adapter.notifyItemRemoved(indexOf);
                    }
                }
            } else {
                ArrayList items = newAttachListPopupView.items;
                if (items != null) {
                    int indexOf = items.indexOf(menuItemData);
                    if (indexOf != -1) {
                        items.remove(indexOf);
                    }
                }
            }
        }
    }

    @Override
    public final ListenableFuture zza_4() {
        zzap signalGenerator = (zzap) this.target;
        // Acts as a null check outside the try block: a null target throws here instead of
        // becoming a failed future.
        signalGenerator.getClass();
        try {
            return signalGenerator.t2(signalGenerator.t, null, AdFormat.BANNER.name(), null, null, new Bundle()).zza();
        } catch (NullPointerException e) {
            // A NullPointerException from building the banner signals is not thrown to the caller;
            // it is passed to `UE.k`, and the future that call returns is returned instead.
            return UE.k(e);
        }
    }

    /**
     * Kind 3. The target's controller `w` is what `l` uses to start the report tasks.
     */
    public DelegatingCallbacks(i4.k_2 controllerOwner, String str) {
        this.kind = 3;
        this.target = controllerOwner;
    }

    /**
     * Kind 5. The scion is required because `b` dereferences it on every non-empty event.
     */
    public DelegatingCallbacks(G1_2 scion) {
        this.kind = 5;
        Objects.requireNonNull(scion);
        this.target = scion;
    }

    /**
     * Kind 23. A weak reference means this callback does not keep the activity alive.
     */
    public DelegatingCallbacks(BaseDownloadActivity baseDownloadActivity) {
        this.kind = 23;
        this.target = new WeakReference<>(baseDownloadActivity);
    }

    public DelegatingCallbacks(Context context, View view) {
        this.kind = 27;
        BasePopupView previousPopup = (NewAttachListPopupView) this.target;
        if (previousPopup != null) {
            previousPopup.f();
        }
        // The popup is anchored to `view` with no shadow background. It dismisses on back press,
        // on outside touch and automatically, and is destroyed when dismissed.
        PopupInfo popupInfo = new PopupInfo();
        Boolean bool = Boolean.TRUE;
        Boolean bool2 = Boolean.FALSE;
        popupInfo.anchorView = view;
        popupInfo.hasShadowBg = bool2;
        popupInfo.dismissOnBackPressed = bool;
        popupInfo.dismissOnTouchOutside = bool;
        popupInfo.autoDismiss = bool;
        popupInfo.destroyOnDismiss = true;
        NewAttachListPopupView newAttachListPopupView = new NewAttachListPopupView(context);
        newAttachListPopupView.popupInfo = popupInfo;
        this.target = newAttachListPopupView;
        // The list starts empty, so only items added later through `addAttachItem` appear.
        ArrayList items = newAttachListPopupView.items;
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Kind 26. Sets big-endian order on the caller's own buffer, which affects every other reader
     * of it. `p` and `o` also advance that buffer's position.
     */
    public DelegatingCallbacks(ByteBuffer byteBuffer) {
        this.kind = 26;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * No checking here; the caller must supply a target whose type matches the callbacks it will
     * use for this kind.
     */
    public DelegatingCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
