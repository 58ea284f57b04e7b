/*
 * Static helpers for an abstract base class whose instances carry an int type code and report a
 * size. The task helpers share one pattern: a listener is registered for success, failure and
 * cancellation, then a combining task or a latch collects the outcome. getResult turns a finished
 * task into a value or an exception. Device checks compute once and keep their answer in static
 * Boolean fields. The rest cover int arithmetic with overflow and rounding rules, Kotlin range
 * builders, package-manager lookups, and a logging funnel that every log helper passes through.
 */
package app.billing.override;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.android.model.FilterContentModel;
import apierror.ApiException.Status;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.cast.R1_2;

import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.callback.ActivityRunnable;
import app.resources.AppResources;
import bean.EdgeMediaToCaptionBeanCreator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import app.helper.ResourceHelper;
import videodownloader.instagram.videosaver.R;

public abstract class AppUtils {

    /**
     * Combines a list of tasks into one task driven by a WhenAllListener sized to the list. A null
     * or empty list yields a task whose result is set to null. The first loop checks every element
     * before the second loop attaches any listener, so a null entry throws NullPointerException
     * without leaving listeners on the tasks ahead of it.
     */
    public static tasks.TaskImpl whenAll(List list) {
        if (list != null && !list.isEmpty()) {
            Iterator checkIterator = list.iterator();
            while(checkIterator.hasNext()) {
                tasks.TaskImpl task = (tasks.TaskImpl) checkIterator.next();
                if (task == null) {
                    throw new NullPointerException("null tasks are not accepted");
                }
            }

            tasks.TaskImpl combined = new tasks.TaskImpl();
            // One listener instance is registered on every task for all three outcomes, so it is
            // told of list.size() outcomes in total; here the combined task is handed only to this
            // listener.
            tasks.WhenAllListener whenAllListener = new tasks.WhenAllListener(list.size(), combined);
            Iterator taskIterator = list.iterator();
            while(taskIterator.hasNext()) {
                tasks.TaskImpl task = (tasks.TaskImpl) taskIterator.next();
                task.addOnSuccessListener(tasks.ListenerExecutors.direct, whenAllListener);
                task.addOnFailureListener(tasks.ListenerExecutors.direct, whenAllListener);
                // the cancel listener is queued directly on the task
                tasks.CancelListener cancelListener = whenAllListener;
                tasks.CancelListenerEntry entry = new tasks.CancelListenerEntry(tasks.ListenerExecutors.direct, cancelListener);
                task.listenerQueue.add(entry);
                // flushIfComplete follows the hand-added cancel entry, the same order await2 and
                // awaitWithTimeout use after adding theirs.
                task.flushIfComplete();
            }
            return combined;
        } else {
            return forResult(null);
        }
    }
    /**
     * Precondition: the task has finished; callers reach this only after isComplete or a released
     * latch. Success is tested first, then cancellation, so a canceled task raises
     * CancellationException and any other failure is wrapped in ExecutionException with the task's
     * exception as cause.
     */
    public static Object getResult(tasks.TaskImpl task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }
    /**
     * Blocks the calling thread with no time limit until the task finishes. Both thread checks run
     * first, so even an already finished task is refused on the main thread or on a looper thread
     * named GoogleApiHandler.
     */
    public static Object await2(tasks.TaskImpl task) throws InterruptedException, ExecutionException {
        gmscommon.PrefsUtil.checkNotMainThread("Must not be called on the main application thread");
        Looper looper = Looper.myLooper();
        if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
        }
        // A finished task is answered at once and no waiter is registered.
        if (task.isComplete()) {
            return getResult(task);
        }
        // The waiter is registered for all three outcomes, and its latch is what this thread then
        // waits on.
        ActivityRunnable waiter = new ActivityRunnable(8);
        task.addOnSuccessListener(tasks.ListenerExecutors.direct, waiter);
        task.addOnFailureListener(tasks.ListenerExecutors.direct, waiter);
        tasks.CancelListener cancelListener = waiter;
        tasks.CancelListenerEntry entry = new tasks.CancelListenerEntry(tasks.ListenerExecutors.direct, cancelListener);
        task.listenerQueue.add(entry);
        task.flushIfComplete();
        ((CountDownLatch) waiter.latch).await();
        return getResult(task);
    }
    /**
     * Works like await2 but waits at most timeout milliseconds; the unit is fixed here. The thread
     * checks come before the null checks, so a null task on the main thread fails the thread check
     * first.
     */
    public static Object awaitWithTimeout(tasks.TaskImpl task, long timeout) throws InterruptedException, ExecutionException, TimeoutException {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        gmscommon.PrefsUtil.checkNotMainThread("Must not be called on the main application thread");
        Looper looper = Looper.myLooper();
        if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
        }
        gmscommon.PrefsUtil.checkNotNull(task, "Task must not be null");
        gmscommon.PrefsUtil.checkNotNull(timeUnit, "TimeUnit must not be null");
        if (task.isComplete()) {
            return getResult(task);
        }
        ActivityRunnable waiter = new ActivityRunnable(8);
        task.addOnSuccessListener(tasks.ListenerExecutors.direct, waiter);
        task.addOnFailureListener(tasks.ListenerExecutors.direct, waiter);
        tasks.CancelListener cancelListener = waiter;
        tasks.CancelListenerEntry entry = new tasks.CancelListenerEntry(tasks.ListenerExecutors.direct, cancelListener);
        task.listenerQueue.add(entry);
        task.flushIfComplete();
        // await returns false when the time runs out; the task is not canceled here and keeps its
        // listeners.
        if (((CountDownLatch)waiter.latch).await(timeout, timeUnit)) {
            return getResult(task);
        }
        throw new TimeoutException("Timed out waiting for Task");
    }
    /**
     * Returns a new task at once; the task and the callable go to an It runnable on the given
     * executor. A null executor is rejected before the task is created.
     */
    public static tasks.TaskImpl callInBackground(Callable callable, Executor executor) {
        gmscommon.PrefsUtil.checkNotNull(executor, "Executor must not be null");
        tasks.TaskImpl task = new tasks.TaskImpl();
        executor.execute(new It(task, callable,24));
        return task;
    }
    /**
     * Adds in long so the true sum is kept, then accepts the int only if casting back leaves it
     * unchanged. Example: Integer.MAX_VALUE and 1 give 2147483648, whose int cast is -2147483648,
     * so ArithmeticException is thrown.
     */
    public static int checkedAdd2(int a2, int b2) {
        long sum = (long) a2+ (long) b2;
        int result = (int)sum;
        boolean fits = sum==result;
        if (!fits) {
            throw new ArithmeticException("overflow: checkedAdd(" + a2 + ", " + b2 + ")");
        } else {
            return result;
        }
    }
    /**
     * Divides rounding toward positive infinity; rm is fixed to CEILING, so only that case of the
     * switch runs. Java's p / q truncates toward zero, and a zero remainder means no rounding is
     * needed.
     */
    public static int divideCeiling(int p, int q) {
        RoundingMode rm = RoundingMode.CEILING;
        rm.getClass();
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = p / q;
        int remainder = p - q * quotient;
        if (remainder == 0) {
            return quotient;
        }
        // 1 or -1, the sign of p / q
        int signum = (p ^ q) >> 31 | 1;
        switch(rm) {
            case UNNECESSARY:
                com.bumptech.glide.d_2.f(remainder == 0);
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return quotient;
            case UP:
                break;
            // Truncation already rounded up when the exact quotient is negative, so only a
            // positive one moves. Example: 7 / 2 gives quotient 3, remainder 1, signum 1, result
            // 4; -7 / 2 gives quotient -3, remainder -1, signum -1, result -3.
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                int absRemainder = Math.abs(remainder);
                // Positive means the dropped fraction is over one half, zero means exactly one
                // half.
                int cmpRemToHalfDivisor = absRemainder - (Math.abs(q) - absRemainder);
                if (cmpRemToHalfDivisor == 0) {
                    return quotient;
                }
                if (cmpRemToHalfDivisor > 0) {
                    break;
                }
                return quotient;
            }
            default:
                throw new AssertionError();
        }
        // Reached through break: moves one step away from zero toward the true quotient.
        return quotient + signum;
    }

// logging
    public static void logErrorWithException(Object from, Exception e, String message, Object... arguments) {
        // Log.ERROR passes the WARN threshold in log, so the message is printed and the stack
        // trace follows.
        log(Log.ERROR, from, e, message, arguments);
    }
    public static void logError(Object from, String message, Object... arguments) {
        log(Log.ERROR, from, null, message, arguments);
    }
    /**
     * The result, which may be null, is set before the task is returned.
     */
    public static tasks.TaskImpl forResult(Object result) {
        tasks.TaskImpl task = new tasks.TaskImpl();
        task.setResult(result);
        return task;
    }

    // maps any int onto 0..65535
    public static int modUnsignedShort(int value) {
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up by 65536.
        // Example: -1 % 65536 is -1, returned as 65535; 70000 gives 4464 directly.
        int i = value % 65536;
        if (i >= 0) {
            return i;
        }
        return i + 65536;
    }
    /**
     * Set once by the subclass through the constructor; toString reads it.
     */
    public final int type;
    public abstract long getSize();

    @Override
    public String toString() {
        // Type code 8 is taken to mean this object is an R1_2, and its A field's text is returned;
        // any other subclass using 8 fails the cast with ClassCastException.
        return type!=8
                ? super.toString()
                : ((R1_2) this).A.toString();
    }
    public AppUtils(int type) {
        this.type = type;
    }

    public static void setStatusResult(Status status, Object result, tasks.TaskCompletion listener) {
        // A status code of zero or below counts as success; any positive code fails the listener,
        // with a ResolvableStatusException when the status has a resolution and a plain
        // ApiException otherwise.
        if (status.statusCode <= 0) {
            listener.setResult(result);
            return;
        }
        listener.setException(
                status.resolution != null
                        ? new apierror.ResolvableStatusException(status)
                        : new apierror.ApiException(status)
        );
    }
    /**
     * Keeps the range's first and last values and its direction but replaces the step size. The
     * step must be positive and is negated when the range's own step is not positive. Example: a
     * range from 10 down to 1 with step 3 becomes fromClosedRange(10, 1, -3), that is 10, 7, 4, 1.
     */
    public static IntProgression stepBy(IntProgression range, int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        {
            Integer boxedStep = step;
            if (!(step > 0)) {
                throw new IllegalArgumentException(("Step must be positive, was: " + boxedStep + ".").toString());
            } else {
                int signedStep = range.getStep();
                if (signedStep <= 0) {
                    signedStep = -step;
                } else {
                    signedStep = step;
                }
                return IntProgression.Companion.fromClosedRange(range.getFirst(), range.getLast(), signedStep);
            }
        }
    }
    /**
     * Builds the half-open range from..to as the closed range from..to-1. For Integer.MIN_VALUE,
     * to - 1 would wrap to Integer.MAX_VALUE, so the empty range is returned. Example: (0, 3)
     * gives 0..2, and (5, 5) gives the empty 5..4.
     */
    public static IntRange intRangeUntil(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        } else {
            return new IntRange(from, to - 1);
        }
    }
    public static void logWarning(Object from, String message, Object... arguments) {
        log(Log.WARN, from, null, message, arguments);
    }
    public static Boolean cachedFlagOne;
    public static Boolean cachedFlagTwo;
    public static Boolean cachedFlagThree;
    /**
     * Each cache starts null, is filled on the first call of its check and then holds that answer
     * for the life of the process.
     */
    public static Boolean isSmallTabletCache;
    public static Boolean isAutomotiveCache;
    public static Boolean isTelevisionCache;
    public static Boolean isLargeScreenCache;
    public static String getAccountManagementLabel() {
        return AppResources.ResourceHolder.getString(
                R.string.account_management
        );
    }
    public static String getAppLabel() {
        ResourceHelper resources = AppResources.ResourceHolder;
        String packageName = ((Context) resources.context).getPackageName();
        // The lookup runs only when kotlin.reflect.f.i returns false for the package name;
        // otherwise, or when the package is not found or no PackageInfo comes back, null is
        // returned.
        if (!kotlin.reflect.f.i(packageName)) {
            try {
                PackageManager pm = ((Context) resources.context).getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    CharSequence appName = packageInfo
                            .applicationInfo
                            .loadLabel(pm);
                    return appName.toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * A true result from kotlin.reflect.f.i or a missing package yields null, while any other
     * exception reaching the outer catch yields the fixed string 1.0.0.
     */
    public static String getAppVersionName() {
        try {
            ResourceHelper resources = AppResources.ResourceHolder;
            String packageName = ((Context) resources.context).getPackageName();
            String versionName = null;
            if (!kotlin.reflect.f.i(packageName)) {
                try {
                    PackageInfo packageInfo = ((Context) resources.context).getPackageManager().getPackageInfo(packageName, 0);
                    if (packageInfo != null) {
                        versionName = packageInfo.versionName;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0.0";
        }
    }
    public static FilterContentModel createNewestFirstFilter() {
        return new FilterContentModel("addTime desc");
    }
    /**
     * Maps a single-bit flag to its bit position, from 1 giving 0 to 512 giving 9; for example 32
     * gives 5. Zero, values above 512 and combined flags such as 3 throw IllegalArgumentException.
     */
    public static int indexOfFlag(int flag) {
        switch (flag) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                throw new IllegalArgumentException(ql.k(flag, "type needs to be >= FIRST and <= LAST, type="));
        }
    }
    /**
     * Needs API level 26 or later plus the automotive feature. Once cached, later calls return the
     * stored value whatever context they pass.
     */
    public static boolean isAutomotive(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (isAutomotiveCache == null) {
            boolean automotive;
            if (Build.VERSION.SDK_INT >= 26 && packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                automotive = true;
            } else {
                automotive = false;
            }
            isAutomotiveCache = automotive;
        }
        return isAutomotiveCache;
    }
    /**
     * Null resources give false without filling the cache.
     */
    public static boolean isSmallTablet(Resources resources) {
        boolean result;
        if (resources == null) {
            result = false;
        } else {
            if (isSmallTabletCache == null) {
                Configuration configuration = resources.getConfiguration();
                int screenLayout = configuration.screenLayout;
                boolean smallTablet = false;
                // The low four bits of screenLayout hold the size class: 1 small, 2 normal, 3
                // large, 4 xlarge.
                int screenSize = screenLayout & 15;

                // Size class at most large but smallest width at least 600dp; an xlarge screen is
                // never a small tablet here. Example: class 3 with 600dp gives true.
                if (screenSize <= 3 && configuration.smallestScreenWidthDp >= 600) {
                    smallTablet = true;
                }

                isSmallTabletCache = smallTablet;
            }
            result = isSmallTabletCache;
        }

        return result;
    }
    public static boolean isLargeScreen(Context context) {
        Resources resources = context.getResources();
        boolean result;
        if (resources == null) {
            result = false;
        } else {
            if (isLargeScreenCache == null) {
                // Large means an xlarge size class or a small tablet; calling isSmallTablet here
                // also fills that method's cache.
                if ((resources.getConfiguration().screenLayout & 15) <= 3 && !isSmallTablet(resources)) {
                    result = false;
                } else {
                    result = true;
                }

                isLargeScreenCache = result;
            }
            result = isLargeScreenCache;
        }

        return result;
    }
    public static boolean isTelevision(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (isTelevisionCache == null) {
            boolean television;
            // Any one of the three features is enough.
            if (packageManager.hasSystemFeature("com.google.android.tv")
                || packageManager.hasSystemFeature("android.hardware.type.television")
                || packageManager.hasSystemFeature("android.software.leanback")) {
                television = true;
            } else {
                television = false;
            }
            isTelevisionCache = television;
        }
        return isTelevisionCache;
    }
    /**
     * Levels below Log.WARN are dropped before from is read. The tag is FileDownloader. plus the
     * simple name of from when it is a Class, else of its runtime class; an instance of Foo gives
     * FileDownloader.Foo. A format that doesn't fit the arguments throws IllegalFormatException.
     */
    public static void log(int level, Object from, Exception e, String message, Object... arguments) {
        if (level < Log.WARN) {
            return;
        }
        Class<?> clazz = from instanceof Class ? (Class<?>) from : from.getClass();
        String tag = "FileDownloader.".concat(clazz.getSimpleName());
        int value = EdgeMediaToCaptionBeanCreator.value;

        Log.println(level, tag, String.format(Locale.ENGLISH, message, arguments));
        if (e != null) {
            // The stack trace goes to standard error, apart from the logged message.
            e.printStackTrace();
        }
    }
    /**
     * Returns floor(log2(x)) for positive x; mode is fixed to UNNECESSARY, so the result comes
     * from the last line after the power-of-two check. Zero or negative x throws
     * IllegalArgumentException.
     */
    public static int log2(int x) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (!(x > 0)) {
            throw new IllegalArgumentException(
                    app.text.StringConcat.concat("x (", String.valueOf(x), ") must be > 0")
            );
        } else {
            boolean powerOfTwo = true;
            switch (mode) {
                case UNNECESSARY:
                    // x - 1 & x clears the lowest set bit, leaving zero only for a power of two.
                    // Example: 8 gives 7 & 8 = 0; 12 gives 11 & 12 = 8, so powerOfTwo becomes
                    // false before reaching com.bumptech.glide.d_2.f.
                    if ((x - 1 & x) != 0) {
                        powerOfTwo = false;
                    }
                    com.bumptech.glide.d_2.f(x > 0 & powerOfTwo);
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    // Bit length of x - 1. Example: x = 5 gives 32 - 29 = 3.
                    return 32 - Integer.numberOfLeadingZeros(x - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int leadingZeros = Integer.numberOfLeadingZeros(x);
                    // 0xB504F333 is sqrt(2) * 2^31, shifted to the magnitude of x
                    int cmp = 0xB504F333 >>> leadingZeros;
                    int logFloor = Integer.SIZE - 1 - leadingZeros;
                    return logFloor + (~~(cmp - x) >>> 31);
                }
                default:
                    throw new AssertionError();
            }
            // Example: x = 12 has 28 leading zeros, giving 3.
            return 31 - Integer.numberOfLeadingZeros(x);
        }
    }
}
