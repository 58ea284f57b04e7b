/*
 * Abstract base whose static routines style the status and navigation bars, look up drawables and
 * dimensions, and reach a View's private flags by reflection. It also offers null checks, a Kotlin
 * boxing helper, serializer wrapping, messaging with a bound MessengerService, and a choice of
 * Custom Tabs browser. Static fields carry process-wide state between calls: bindMessengerService
 * sets the connection that sendLoginUserToService reads, the browser choice is cached, and two
 * flags switch a path off after its first failure. Subclasses supply UTF-8 encoding and decoding.
 */
package app.common;

import app.resources.AppResources;

import app.base.BaseDownloadActivity;
import app.listener.BaseAppActivity;
import app.util.CommonHelper;

import app.helper.ResourceHelper;

import androidx.appcompat.content.res.AppCompatResources;

import compat.ResourceCache;

import decoration.ItemDecorator;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.messaging.ServiceConnectionListener;
import app.service.ServiceConnectionManager;

import serialization.Serializer;

import serializers.NullableSerializer;

import androidx.appcompat.view.ContextThemeWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.android.model.LoginUserModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import videodownloader.instagram.videosaver.ipc.MessengerService;

public abstract class ViewUtilsBase {
    /**
     * Set by the first bindMessengerService call; while it is null, sendLoginUserToService does
     * nothing.
     */
    public static ServiceConnectionManager serviceConnection;
    /**
     * Reflected View.mViewFlags, looked up on first use; stays null when the field cannot be
     * found.
     */
    public static Field viewFlagsField;
    /**
     * Set once the lookup has been attempted, so a missing field is not searched for again.
     */
    public static boolean viewFlagsFetched;

    public ViewUtilsBase() {}

    public ViewUtilsBase(int variant) {}

    /**
     * Replaces bits 2 and 3 (mask 0xC) of the view's private flags and keeps the rest. For
     * example, stored 0b1111 with flags 0b0100 gives 0b0111. Bits of flags outside 0xC are ORed in
     * as well. When the field is unavailable or access fails, the call has no effect.
     */
    public void setViewFlagsBits(int flags, View view) {
        Field field;
        if (!viewFlagsFetched) {
            try {
                field = View.class.getDeclaredField("mViewFlags");
                ViewUtilsBase.viewFlagsField = field;
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        if (ViewUtilsBase.viewFlagsField != null) {
            try {
                int value = ViewUtilsBase.viewFlagsField.getInt(view);
                ViewUtilsBase.viewFlagsField.setInt(view, (value & ~0xC) | flags);
            } catch (IllegalAccessException ignored) {}
        }
    }

    /**
     * Result of getCustomTabsPackageName. A null result is cached the same way, but the null check
     * at the start treats it as unset, so the search runs again.
     */
    public static String cachedBrowserPackage;
    /**
     * Cleared when AppCompat classes are missing at runtime; getDrawableWithTheme then goes
     * straight to platform resources.
     */
    public static volatile boolean nativeDrawableEnabled = true;
    /**
     * Cleared on the first NoSuchMethodError from the transition-alpha View methods; from then on
     * plain alpha is used for every view.
     */
    public static boolean transitionAlphaSupported = true;

    /**
     * Tests only the night bits of the current uiMode. In night mode the light-bar flags are
     * cleared on both bars, and otherwise they are set. The navigation bar change applies only on
     * API 26 and up.
     */
    public static void updateSystemBarsForTheme(Activity activity) {
        int nightMode = activity.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDark = (nightMode == Configuration.UI_MODE_NIGHT_YES);
        setLightStatusBar(activity, !isDark);
        setLightNavigationBar(activity, !isDark);
    }

    public abstract String decodeUtf8(byte[] data, int offset, int byteCount) throws java.io.IOException;

    public abstract int encodeUtf8(String input, byte[] output, int offset, int length);

    /**
     * Returns the transition alpha while it is supported and the plain alpha after the first
     * NoSuchMethodError.
     */
    public float getTransitionAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Uses the same fallback as getTransitionAlpha; the early return skips setAlpha once the
     * transition call succeeds.
     */
    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    public static void requireNonNull(Object view, String message) {
        if (view == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Returns the first non-null input parameter.
     *
     * @return the first non-null parameter.
     * @throws NullPointerException if both are null.
     */
    public static Object firstNonNull(Object primary, Object secondary) {
        if (primary != null) {
            return primary;
        }
        if (secondary != null) {
            return secondary;
        }
        throw new NullPointerException("Both parameters are null");
    }

    /**
     * Resolves the theme's actionBarSize attribute through the shared application context and
     * converts it to pixels with that context's display metrics. Returns 0 when the theme does not
     * define the attribute.
     */
    public static int getActionBarSize() {
        TypedValue tv = new TypedValue();
        ResourceHelper holder = AppResources.ResourceHolder;
        if(((Context) holder.context).getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, ((Context) holder.context).getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Loads a drawable from the resources context and applies theme through a ContextThemeWrapper
     * when one is given. AppCompat is tried first; missing AppCompat classes or a not-found
     * resource lead to the platform lookup below. The context argument is used only to compare
     * package names.
     */
    public static Drawable getDrawableWithTheme(Context context, Context resources, final int resIdentifier, final Resources.Theme theme) {
        try {
            if (nativeDrawableEnabled) {
                Context ctx;
                if (theme != null) {
                    ctx = new ContextThemeWrapper(resources, theme);
                } else {
                    ctx = resources;
                }
                return AppCompatResources.getDrawable(ctx, resIdentifier);
            }
        } catch (NoClassDefFoundError e) {
            nativeDrawableEnabled = false;
        } catch (IllegalStateException e) {
            // Only a drawable from another package gets the fallback; for the caller's own package
            // the exception propagates.
            if (context.getPackageName().equals(resources.getPackageName())) {
                throw e;
            }
            // The drawable belongs to another package; load it through the platform instead.
            return resources.getDrawable(resIdentifier);
        } catch (Resources.NotFoundException ignored) {
        }

        // Uses the resources context's own theme when none is passed.
        final Resources.Theme actualTheme = theme == null ? resources.getTheme() : theme;
        ThreadLocal cache = ResourceCache.threadLocal;
        return resources.getResources().getDrawable(resIdentifier, actualTheme);
    }

    /**
     * Finds the platform dimen status_bar_height by name in the shared application context's
     * resources. If the name does not resolve, the identifier is 0 and getDimensionPixelSize
     * throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight() {
        Resources resources = ((Context) AppResources.ResourceHolder.context).getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Does nothing for an activity that CommonHelper reports as not alive. Shows the decor child
     * whose resource entry name is navigationBarBackground, or makes it INVISIBLE, then adjusts
     * the decor's system UI flags.
     */
    public static void setNavigationBarVisible(FragmentActivity activity, boolean z) {
        if (!CommonHelper.isActivityAlive(activity)) {
            return;
        }
        Window window = activity.getWindow();
        ViewGroup viewGroup = (ViewGroup) window.getDecorView();
        int childCount = viewGroup.getChildCount();
        for(int i=0;i<childCount;i++) {
            View childAt = viewGroup.getChildAt(i);
            int id = childAt.getId();
            // Skips children with no id (-1) before asking for a resource entry name, which needs
            // a real id.
            if (id != -1 && "navigationBarBackground".equals(((Context) AppResources.ResourceHolder.context).getResources().getResourceEntryName(id))) {
                childAt.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // Showing clears the 4610 bits from the decor's system UI flags and hiding sets them;
        // other bits stay unchanged.
        if (z) {
            viewGroup.setSystemUiVisibility(viewGroup.getSystemUiVisibility() & ~4610);
        } else {
            viewGroup.setSystemUiVisibility(viewGroup.getSystemUiVisibility() | 4610);
        }
    }

    /**
     * Maps a primitive class to its wrapper, for example int to Integer. Non-primitive classes are
     * returned unchanged.
     */
    public static final Class toBoxedClass(kotlin.reflect.KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class cls = kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
        if (cls.isPrimitive()) {
            String name = cls.getName();
            switch (name) {
                case "int": return Integer.class;
                case "byte": return Byte.class;
                case "double": return Double.class;
                case "char": return Character.class;
                case "boolean": return Boolean.class;
                case "void": return Void.class;
                case "long": return Long.class;
                case "float": return Float.class;
                case "short": return Short.class;
            }
        }
        return cls;
    }

    /**
     * Returns the serializer itself when its descriptor already reports nullable, so an
     * already-nullable serializer is not wrapped again; otherwise wraps it in NullableSerializer.
     */
    public static final Serializer nullable(Serializer serializer) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableSerializer(serializer);
    }

    /**
     * Sends the user model to the bound service as message what 300, with the model in the bundle,
     * and sets replyTo so the service can answer. Nothing is sent before bindMessengerService has
     * run, while the manager is unbound, or while it has no service messenger. A RemoteException
     * from send is dropped.
     */
    public static void sendLoginUserToService(LoginUserModel loginUserModel) {
        if (serviceConnection != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("client_sned_acd_account", loginUserModel);
            ServiceConnectionManager manager = serviceConnection;
            if (manager.bound && manager.serviceMessenger != null) {
                try {
                    Message message = Message.obtain(null, 300);
                    message.setData(bundle);
                    message.replyTo = manager.replyMessenger;
                    manager.serviceMessenger.send(message);
                } catch (RemoteException ignored) {}
            }
        }
    }

    /**
     * Below API 35 makes the window's status bar transparent and sets window flag
     * Integer.MIN_VALUE and decor bits 1280. On every version it then colors a view marked with
     * the tag TAG_STATUS_BAR inside the content container. The view is created on the first call;
     * later calls find it by its tag and only recolor it.
     */
    public static void setStatusBarColor(BaseDownloadActivity activity, int color) {
        if (Build.VERSION.SDK_INT < 35) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(Integer.MIN_VALUE);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 1280);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        Window contentWindow = activity.getWindow();
        ViewGroup viewGroup = (ViewGroup) contentWindow.findViewById(android.R.id.content);
        View statusBarView = viewGroup.findViewWithTag("TAG_STATUS_BAR");
        if (statusBarView != null) {
            // 8 is View.GONE; a bar view hidden elsewhere is shown again before recoloring.
            if (statusBarView.getVisibility() == 8) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            statusBarView.setBackgroundColor(color);
            return;
        }
        Context context = contentWindow.getContext();
        statusBarView = new View(context);
        // Full-width view (-1 is MATCH_PARENT) whose height comes from getStatusBarHeight.
        statusBarView.setLayoutParams(new ViewGroup.LayoutParams(-1, getStatusBarHeight()));
        statusBarView.setBackgroundColor(color);
        statusBarView.setTag("TAG_STATUS_BAR");
        viewGroup.addView(statusBarView);
    }

    /**
     * Sets or clears only the light-status-bar bit, keeping the decor's other system UI flags.
     */
    public static void setLightStatusBar(Activity activity, boolean z) {
        View decorView = activity.getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (z) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
    }

    /**
     * Sets or clears the light-navigation-bar bit on API 26 and up; on earlier versions the window
     * is left unchanged.
     */
    public static void setLightNavigationBar(Activity activity, boolean z) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 26) {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (z) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * Below API 35 adds window flag Integer.MIN_VALUE and sets the bar color; on 35 and later the
     * call changes nothing.
     */
    public static void setNavigationBarColor(BaseAppActivity baseAppActivity, int color) {
        Window window = baseAppActivity.getWindow();
        if (Build.VERSION.SDK_INT < 35) {
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(color);
        }
    }

    /**
     * Creates the shared ServiceConnectionManager on the first call only; later calls return at
     * once, whatever the state of the binding. The listener is stored on the manager before
     * bindService is called. If the new manager already reports bound, no bind is started.
     */
    public static void bindMessengerService(BaseDownloadActivity baseDownloadActivity) {
        if (serviceConnection == null) {
            ServiceConnectionManager serviceConnectionManager = new ServiceConnectionManager(baseDownloadActivity, new ItemDecorator(1));
            serviceConnection = serviceConnectionManager;
            if (serviceConnectionManager.bound) {
                return;
            }
            ServiceConnectionListener connectionListener = new ServiceConnectionListener(serviceConnectionManager);
            serviceConnectionManager.connection = connectionListener;
            baseDownloadActivity.bindService(new Intent(baseDownloadActivity, (Class<?>) MessengerService.class), connectionListener, 1);
        }
    }

    /**
     * Picks the package to open Custom Tabs with. Among apps that handle an http VIEW intent, it
     * keeps those that also resolve a Custom Tabs service. A single candidate wins outright. With
     * several, the default handler wins unless some handler is specialized, and otherwise the
     * first Chrome channel present is chosen.
     */
    public static String getCustomTabsPackageName(Context context) {
        if (cachedBrowserPackage != null) {
            return cachedBrowserPackage;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        // Null when nothing resolves, which skips the default-handler preference below.
        String defaultHandlerPackage = resolveInfo != null ? resolveInfo.activityInfo.packageName : null;
        List<ResolveInfo> matches = packageManager.queryIntentActivities(intent, 0);
        ArrayList arrayList = new ArrayList();
        for (ResolveInfo match : matches) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(match.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                arrayList.add(match.activityInfo.packageName);
            }
        }
        if (arrayList.isEmpty()) {
            cachedBrowserPackage = null;
        } else if (arrayList.size() == 1) {
            cachedBrowserPackage = (String) arrayList.get(0);
        } else {
            boolean hasSpecializedHandler = false;
            if (!TextUtils.isEmpty(defaultHandlerPackage)) {
                try {
                    List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
                    if (queryIntentActivities != null && queryIntentActivities.size() != 0) {
                        Iterator<ResolveInfo> it = queryIntentActivities.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ResolveInfo next = it.next();
                            IntentFilter intentFilter = next.filter;
                            // A handler whose filter declares both data authorities and data paths
                            // counts as specialized; finding one drops the default-handler
                            // preference.
                            if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && intentFilter.countDataPaths() != 0) {
                                if (next.activityInfo != null) {
                                    hasSpecializedHandler = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                }
                if (!hasSpecializedHandler && arrayList.contains(defaultHandlerPackage)) {
                    cachedBrowserPackage = defaultHandlerPackage;
                    return cachedBrowserPackage;
                }
            }
            // Tries stable, beta and dev Chrome, then the older package name. If none is a
            // candidate, the result stays null.
            if (arrayList.contains("com.android.chrome")) {
                cachedBrowserPackage = "com.android.chrome";
            } else if (arrayList.contains("com.chrome.beta")) {
                cachedBrowserPackage = "com.chrome.beta";
            } else if (arrayList.contains("com.chrome.dev")) {
                cachedBrowserPackage = "com.chrome.dev";
            } else if (arrayList.contains("com.google.android.apps.chrome")) {
                cachedBrowserPackage = "com.google.android.apps.chrome";
            }
        }
        return cachedBrowserPackage;
    }

    /**
     * Checks only the first size entries and names the first null index in the message; a size
     * beyond the array length throws ArrayIndexOutOfBoundsException.
     */
    public static void checkElementsNotNull(Object[] objects, int size) {
        for (int i = 0; i < size; i++) {
            if (objects[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    /**
     * Maps a zero-based index to the value one higher, so i = 2 gives 3; any i outside 0..5
     * returns 1.
     */
    public static int resolveValue(int i) {
        for (int c : new int[]{1, 2, 3, 4, 5, 6}) {
            int ordinal = c - 1;
            if (c == 0) {
                throw null;
            }
            if (ordinal == i) {
                return c;
            }
        }
        return 1;
    }
}
