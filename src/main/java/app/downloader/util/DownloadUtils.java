/*
 * Static helpers for a downloader app, covering themed resource lookup, image header probing,
 * pre-start checks for download tasks, service startup and small numeric and string utilities.
 * Both image probes mark one stream and rewind it after each parser, so every parser sees the same
 * header bytes. The three task checks each report their outcome by posting one event to
 * EventDispatcher.registry and return true when they did. Each of those checks picks a
 * long-carrying event when a byte count is above Integer.MAX_VALUE and an int-carrying one
 * otherwise. The methods keep no state between calls and need no particular call order.
 */
package app.downloader.util;

import ui.HistoryFragment;

import sorting.CollectionSortDialog;
import sorting.HistorySortDialog;
import sorting.SortDialog;

import messages.AdapterOwner;
import messages.ConfirmDialog;
import messages.ErrorEvent;
import messages.EventDispatcher;
import messages.FileExistsEvent;
import messages.FollowCallback;
import messages.LargeErrorEvent;
import messages.LargeFileExistsEvent;
import messages.LargeProgressEvent;
import messages.ProgressCallback;
import messages.SelectDownloadCallback;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import app.billing.override.AppUtils;
import app.error.PermissionException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.ql;

import coroutines.CoroutineStarter;

import dispatch.EventQueue;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.DownloadTaskModel;

import pool.BufferPool;

import pooling.PoolingListenerHolder;

import preconditions.ArgumentChecks;

import androidx.appcompat.content.res.AppCompatResources;

import runner.DownloadTaskRunner;

import scheduler.DownloadScheduler;

import sequences.GeneratorIterator;

import stream.ReusableInputStream;

import tasks.TaskStore;

import app.text.StringConcat;

import videodownloader.instagram.videosaver.R;


/**
 * Abstract with only static members, so it is used through the class name and never instantiated.
 */
public abstract class DownloadUtils
{
    /**
     * Walks the view's descendants through a generator-backed iterator and makes sure each one has
     * a PoolingListenerHolder stored under the pooling-container tag, creating and attaching one
     * when the tag is empty.
     */
    public static final void releasePoolingContainers(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        HistoryFragment descendants = new HistoryFragment(view, null);
        GeneratorIterator iterator = new GeneratorIterator();
        iterator.nextStep = CoroutineStarter.create(descendants, iterator, iterator);
        while(iterator.hasNext()) {
            View child = (View)iterator.next();
            PoolingListenerHolder holder = (PoolingListenerHolder)child.getTag(R.id.pooling_container_listener_holder_tag);
            if(holder == null) {
                holder = new PoolingListenerHolder();
                child.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }

            ArrayList listeners = holder.listeners;
            int lastIndex = CollectionsKt.getLastIndex(listeners);
            // getLastIndex is -1 for an empty list, so this branch is taken only when the holder
            // already has at least one listener, and then control leaves through the throw.
            if(-1 < lastIndex) {
                throw ql.i(lastIndex, listeners);
            }
        }

    }

    /**
     * Prefers the resource-id path through AppCompatResources when the attribute holds a nonzero
     * resource id and that lookup returns non-null. Otherwise it falls back to the TypedArray's
     * own getColorStateList, which also covers plain color values.
     */
    public static ColorStateList getColorStateList(Context ctx, TypedArray typedArray, int n) {
        ColorStateList colorStateList;
        if(typedArray.hasValue(n)) {
            int res = 0;
            res = typedArray.getResourceId(n, res);
            if(res != 0 && (colorStateList = AppCompatResources.getColorStateList(ctx, res)) != null) {
                return colorStateList;
            }
        }

        colorStateList = typedArray.getColorStateList(n);
        return colorStateList;
    }

    /**
     * Same lookup order as getColorStateList. A referenced drawable is loaded through
     * AppCompatResources first, and the TypedArray's own getDrawable is the fallback.
     */
    public static Drawable getDrawable(Context ctx, TypedArray typedArray, int n) {
        Drawable drawable;
        if(typedArray.hasValue(n)) {
            int res = 0;
            res = typedArray.getResourceId(n, res);
            if(res != 0 && (drawable = AppCompatResources.getDrawable(ctx, res)) != null) {
                return drawable;
            }
        }

        drawable = typedArray.getDrawable(n);
        return drawable;
    }

    /**
     * Asks each parser in list order for the image type and returns the first answer that is not
     * UNKNOWN. A null stream or an empty list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(InputStream is, ArrayList list, BufferPool arrayPool) throws IOException {
        if(is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        else {
            // Streams without mark support are wrapped in a ReusableInputStream built with the
            // pool before marking, so the mark and reset calls below have a stream to work on.
            if(!is.markSupported()) {
                is = new ReusableInputStream(is, arrayPool);
            }

            // 5 MiB read limit for the mark. A parser that reads past it may leave the reset
            // unable to rewind.
            is.mark(5 * 1024 * 1024);
            int n = list.size();
            int i = 0;
            while(i < n) {
                ImageHeaderParser parser = (ImageHeaderParser)list.get(i);
                ImageHeaderParser.ImageType type;
                try {
                    type = parser.getType(is);
                }
                finally {
                    // Done in finally so the next parser starts at the marked position even when
                    // this parser throws.
                    is.reset();
                }
                if(type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
                ++i;
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * Returns true, after posting an error event, when another running task already downloads to
     * the same temporary path. Both filePath and fileName must be non-null for any check to
     * happen.
     */
    public static boolean checkDuplicateTask(int taskId, long totalBytes, String fileName, String filePath, DownloadScheduler downloadScheduler) {
        if(filePath != null) {
            int dupTaskId = 0;
            if (fileName!=null) {
                TaskStore store = (TaskStore)downloadScheduler.taskStore;
                synchronized(store) {
                    // This runs under the store's lock, so the task table cannot change during the
                    // scan. Only running tasks other than this one count, and this task's fileName
                    // (its temporary download path) is matched against their temporary paths.
                    int sz = ((SparseArray)store.tasks).size();
                    for(int i = 0; i < sz; ++i) {
                        DownloadTaskRunner runner = (DownloadTaskRunner)((SparseArray)store.tasks).valueAt(i);
                        if(runner != null && runner.isRunning()) {
                            DownloadTaskModel model = runner.task;
                            if(model.id != taskId && fileName.equals(model.getTempFilePath())) {
                                dupTaskId = model.id;
                                break;
                            }
                        }
                    }
                }
            }

            // Zero stands for "no duplicate found", so a clashing task whose id is 0 is not
            // reported.
            if(dupTaskId != 0) {
                EventQueue dispatcher = EventDispatcher.registry;
                // Byte counts above Integer.MAX_VALUE go in a LargeErrorEvent as a long. For
                // example, 3,000,000,000 exceeds 2,147,483,647 and takes that branch, while
                // smaller totals go in an ErrorEvent with the count cast to int.
                dispatcher.dispatchRequest((totalBytes > 0x7FFFFFFF ? new LargeErrorEvent(taskId, totalBytes, new PermissionException("There is an another running task(" + dupTaskId + ") with the same downloading path(" + fileName + "), because of they are with the same target-file-path(" + filePath + "), so if the current task is started, the path of the file is sure to be written by multiple tasks, it is wrong, then you receive this exception to avoid such conflict.")) : new ErrorEvent(taskId, new PermissionException("There is an another running task(" + dupTaskId + ") with the same downloading path(" + fileName + "), because of they are with the same target-file-path(" + filePath + "), so if the current task is started, the path of the file is sure to be written by multiple tasks, it is wrong, then you receive this exception to avoid such conflict."), ((int) totalBytes))));
                return true;
            }
        }

        return false;
    }

    /**
     * Only for a fresh, non-resumed download whose target file already exists. It posts a
     * file-exists event with the file's length and returns true; every other case returns false
     * without posting anything.
     */
    public static boolean reuseExistingFile(int taskId, String fileName, boolean resume, boolean autoDownload) {
        if(!resume) {
            if(fileName != null) {
                File file = new File(fileName);
                if(file.exists()) {
                    EventQueue dispatcher = EventDispatcher.registry;
                    long length = file.length();
                    // A length above Integer.MAX_VALUE picks LargeFileExistsEvent or
                    // FileExistsEvent, which carry the long. A smaller length picks
                    // SelectDownloadCallback or ConfirmDialog with the length cast to int, and
                    // autoDownload chooses the first of each pair.
                    dispatcher.dispatchRequest(length > Integer.MAX_VALUE
                            ? (autoDownload ? new LargeFileExistsEvent(length, taskId, true) : new FileExistsEvent(length, taskId, true))
                            : (autoDownload ? new SelectDownloadCallback(taskId, true, (int)length) : new ConfirmDialog(taskId, true, (int)length)));
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * When the scheduler accepts the task, it posts a progress event with the current downloaded
     * and total byte counts and returns true. When the scheduler refuses, it returns false with
     * nothing posted.
     */
    public static boolean startDownloadTask(int taskId, DownloadTaskModel task, DownloadScheduler downloadScheduler, boolean autoDownload) {
        if(downloadScheduler.canStart(task)) {
            EventQueue dispatcher = EventDispatcher.registry;
            long downloaded = task.soFar.get();
            long totalBytes = task.total;
            // Totals above Integer.MAX_VALUE use ProgressCallback (autoDownload) or
            // LargeProgressEvent with long values. Smaller totals use AdapterOwner (autoDownload)
            // or FollowCallback, with both counts cast to int.
            dispatcher.dispatchRequest(totalBytes > 0x7fffffff ?
                    (autoDownload ? new ProgressCallback(taskId, downloaded, totalBytes) : new LargeProgressEvent(taskId, downloaded, totalBytes)) :
                    (autoDownload ? new AdapterOwner(taskId, (int)downloaded, (int)totalBytes) : new FollowCallback(taskId, (int) downloaded, (int) totalBytes)));
            return true;
        }

        return false;
    }

    // False only for infinities and NaN.
    public static boolean isFinite(final double d) {
        // Math.getExponent returns 1024 only for NaN and infinities, so every other double,
        // subnormals included, satisfies <= 1023.
        return Math.getExponent(d) <= 1023;
    }

    /**
     * Inputs that are already a HistorySortDialog or CollectionSortDialog come back unchanged, so
     * nothing is wrapped twice. Any other Serializable filter is wrapped in a
     * CollectionSortDialog, and a non-Serializable one in a HistorySortDialog.
     */
    public static SortDialog wrapSerializable(final SortDialog filter) {
        return filter instanceof HistorySortDialog?filter:(filter instanceof CollectionSortDialog?((SortDialog)filter):(!(filter instanceof Serializable)?new HistorySortDialog(((SortDialog)filter)):new CollectionSortDialog(((SortDialog)filter))));
    }

    /**
     * From API 30 the window stops fitting content to the system bars. Older versions OR in the
     * layout flags 0x100 | 0x200 | 0x400 (stable layout, layout under the navigation bar, layout
     * fullscreen) without clearing existing flags.
     */
    public static void setImmersiveMode(Window window) {
        if(Build.VERSION.SDK_INT >= 35) {
            window.setDecorFitsSystemWindows(false);
        } else if(Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        } else {
            View vw = window.getDecorView();
            vw.setSystemUiVisibility(vw.getSystemUiVisibility() | 0x700);
        }
    }

    /**
     * Returns whether the service start call went through. A null context gives false at once.
     */
    public static boolean startDownloadService(Context ctx, Intent intent) {
        if(ctx == null) {
            return false;
        }

        try {
            // From API 26 the start has to use startForegroundService.
            if(Build.VERSION.SDK_INT >= 26) {
                ctx.startForegroundService(intent);
            }
            else {
                ctx.startService(intent);
            }

            return true;
        }
        catch(RuntimeException r1) {
            // On API 35 and above, and below 31, a rejected start is only logged and reported as
            // false. From API 31 to 34 a plain startService is tried once, and success there
            // returns true with a warning logged.
            if(Build.VERSION.SDK_INT >= 35) {
                AppUtils.logErrorWithException(DownloadUtils.class, r1, "Android rejected the dataSync FileDownloadService start");
                return false;
            }

            if(Build.VERSION.SDK_INT < 31) {
                AppUtils.logErrorWithException(DownloadUtils.class, r1, "Unable to start FileDownloadService safely");
                return false;
            }

            try {
                ctx.startService(intent);
                AppUtils.logWarning(DownloadUtils.class, "Foreground FileDownloadService start was rejected; the guarded service fallback succeeded");
                return true;
            }
            catch(RuntimeException r0) {
                // The original foreground failure is passed as a format argument so both
                // exceptions appear in the log.
                AppUtils.logErrorWithException(DownloadUtils.class, r0, "Unable to start FileDownloadService; foreground error was %s", new Object[]{r1.toString()});
                return false;
            }
        }
    }

    /**
     * Rethrows VM errors, ThreadDeath and LinkageError unchanged. Any other throwable returns
     * normally so the caller can handle it.
     */
    public static void rethrowFatal(final Throwable t) {
        if(t instanceof VirtualMachineError) {
            throw (VirtualMachineError)t;
        }
        if(t instanceof ThreadDeath) {
            throw (ThreadDeath)t;
        }
        if(t instanceof LinkageError) {
            throw (LinkageError)t;
        }
    }

    /**
     * Looks the attribute up in the platform Animation_Activity style and returns its resource id,
     * or -1 when the attribute holds no resource. The TypedArray is recycled before returning.
     */
    public static int resolveAttribute(Context _context, int attr) {
        TypedArray tia = _context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int i = tia.getResourceId(0, -1);
        tia.recycle();
        return i;
    }

    /**
     * The previous policy is restored in finally, so a callable that throws still leaves the
     * thread's StrictMode policy as it was.
     */
    public static Object callWithLaxStrictMode(Callable callable) throws Exception {
        ThreadPolicy paramsThreadPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(ThreadPolicy.LAX);
            return callable.call();
        } finally {
            StrictMode.setThreadPolicy(paramsThreadPolicy);
        }
    }

    /**
     * Same mark-and-rewind probing as getType, returning the first orientation other than -1. A
     * null stream or an empty list gives -1.
     */
    public static int getOrientation(InputStream is, ArrayList list, BufferPool arrayPool) throws IOException {
        if(is != null) {
            if(!is.markSupported()) {
                is = new ReusableInputStream(is, arrayPool);
            }

            is.mark(5 * 1024 * 1024);
            int n = list.size();
            int i = 0;
            while(i < n) {
                ImageHeaderParser parser = (ImageHeaderParser)list.get(i);
                int orientation;
                try {
                    orientation = parser.getOrientation(is, arrayPool);
                }
                finally {
                    is.reset();
                }
                if(orientation != -1) {
                    return orientation;
                }
                ++i;
            }
        }

        return -1;
    }

    // Significand of a finite double, with the implicit leading bit for normal values.
    public static long getDoubleMantissa(final double d) {
        // The check rejects only NaN and infinities.
        ArgumentChecks.checkArgument("not a normal value", DownloadUtils.isFinite(d));
        int exponent = Math.getExponent(d);
        // The mask keeps the low 52 fraction bits.
        long bits = Double.doubleToRawLongBits(d) & 4503599627370495L;
        // An exponent of -1023 marks zero or a subnormal, which has no implicit bit, so the
        // fraction is shifted left once instead. For 1.0 the fraction is 0 and the exponent 0, so
        // the result is 4503599627370496 (2^52), the implicit bit alone.
        if(exponent == -1023) {
            return bits << 1;
        }

        return bits | 4503599627370496L;
    }

    /**
     * Result is "" when the guard below fails or anything throws. Strings without "highlight" come
     * back unchanged.
     */
    public static String extractHighlightDigits(String str) {
        String digits = "";
        if(!kotlin.reflect.f.i(str)) {
            try {
                if(str.contains("highlight")) {
                    // Skips the leading non-digits and captures the digit run after them. For
                    // "stories/highlights/17890/" the group is "17890". A string with no digits
                    // yields an empty group.
                    Matcher matcher = Pattern.compile("[\\D]*([\\d]*)").matcher(str);
                    if(!matcher.find()) {
                        return digits;
                    }

                    str = matcher.group(1);
                }

                return str;
            }
            catch(Exception e) {
                e.printStackTrace();
                return digits;
            }
        }

        return digits;
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    public static String lenientFormat(String template, Object... args) {
        // Arguments are turned into strings in place, so a caller passing its own array sees that
        // array changed. A toString that throws is logged and replaced by a "<Class@hex threw
        // ExceptionClass>" marker.
        for(int i = 0; i < args.length; ++i) {
            String str;
            if(args[i] == null) {
                str = "null";
            }
            else {
                try {
                    str = args[i].toString();
                }
                catch(Exception e) {
                    String objectToString = StringConcat.concat(args[i].getClass().getName(), "@", Integer.toHexString(System.identityHashCode(args[i])));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    str = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = str;
        }

        // Sized as the template plus 16 characters per argument as a first guess. The builder
        // still grows when arguments are longer.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int cur = 0;
        int next = 0;
        // Each pass copies template text up to the next "%s" and substitutes one argument. For
        // example, template "a %s b" with arguments 1 and 2 gives "a 1 b [2]", and with no
        // arguments the template comes back as is.
        while(true) {
            int i = args.length;
            if(next < i) {
                int errorMessage = template.indexOf("%s", cur);
                if(errorMessage != -1) {
                    builder.append(template, cur, errorMessage);
                    builder.append(args[next]);
                    cur = errorMessage + 2;
                    ++next;
                    continue;
                }
            }

            builder.append(template, cur, template.length());
            if(next < i) {
                builder.append(" [");
                builder.append(args[next]);
                for(cur = next + 1; cur < args.length; ++cur) {
                    builder.append(", ");
                    builder.append(args[cur]);
                }

                builder.append(']');
            }

            return builder.toString();
        }
    }

    /**
     * Static and public. Nothing in this class assigns or reads it.
     */
    public static Context appContext;
}
