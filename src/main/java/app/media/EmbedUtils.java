/*
 * Static helpers for parsing Instagram embed HTML, plus an abstract base for building Typeface
 * objects. The main path is parseEmbedMedia: it parses the page with Jsoup, calls parseEmbedUser
 * for the author and stripEmbedSuffix for the post link, and passes the collected values to the
 * DownloadLabelsConfig.labels factory to build a DownloadModel. The other static methods are
 * independent utilities: bounds checks, byte comparison and escaping, trace sections, preference
 * lookup, feature lookup and WebView setup. isTraceTagEnabled keeps the only shared state, two
 * static reflection fields. Subclasses supply the abstract font factories, and the base class adds
 * temp-file loading and best-match font selection.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.download.ui.ViewHelper;
import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;
import com.google.android.gms.internal.cast.b2_2;
import com.google.android.gms.internal.consent_sdk.s_2;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

import format.DateFormats;

import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses must implement s(View, float) and the two abstract Typeface factories; the static
 * helpers need no instance.
 */
public abstract class EmbedUtils implements androidx.viewpager.widget.ViewPager.PageTransformer{
    /**
     * A null method here means the reflective lookup has not yet succeeded, so isTraceTagEnabled
     * tries it again on its next call before API 29.
     */
    public static Method sIsTagEnabledMethod;
    public static long sTraceTagApp;

    public EmbedUtils() {
        new ConcurrentHashMap<>();
    }

    public EmbedUtils(int i) {}

    public abstract void s(View view, float value);
    /**
     * A transform, when given, takes priority and its result must be a CharSequence; otherwise a
     * null obj is appended as the text "null", a Character as one char, and anything else through
     * toString().
     */
    public static void appendValue(StringBuilder appendable, Object obj, kotlin.jvm.functions.Function1 transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            appendable.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            appendable.append(((Character) obj).charValue());
        } else {
            appendable.append((CharSequence) obj.toString());
        }
    }

    /**
     * Compares byteCount bytes, starting at firstOffset in first and at secondOffset in second,
     * and returns false at the first difference; a byteCount of zero returns true, and an
     * out-of-range index throws ArrayIndexOutOfBoundsException.
     */
    public static final boolean regionMatches(byte[] first, int firstOffset, int secondOffset, byte[] second, int byteCount) {
        b7.h_2.f(first, "a");
        b7.h_2.f(second, "b");
        int index = 0;
        while (index < byteCount) {
            int next = index + 1;
            if (first[index + firstOffset] != second[index + secondOffset]) {
                return false;
            }
            index = next;
        }
        return true;
    }

    public static void beginTraceSection(String str) {
        // Trace.beginSection rejects section names longer than 127 characters, so longer names are
        // cut to that length first.
        if (str.length() > 127) {
            str = str.substring(0, 127);
        }
        Trace.beginSection(str);
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values gives a negative result if either one is negative; testing size -
        // offset rather than offset + byteCount avoids overflow, e.g. size 10, offset 4, byteCount
        // 7 gives 6 < 7 and throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(ViewHelper.buildLabel(size, "size=", " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
        }
    }

    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        // For size 5, a toIndex of 6 fails here; a fromIndex of 3 with a toIndex of 2 passes this
        // check and fails the next one.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(F.e_2.r("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(F.e_2.e(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Returns null for anything but a GraphImage embed, for a post id that fails the check, or on
     * any exception; the caught-exception path also covers an empty like count and a failed
     * caption replace.
     */
    public static DownloadModel parseEmbedMedia(String html, String url) {
        try {
            String postId, authorId;
            Document root = Jsoup.parse(html);
            root.getClass();
            Validate.notEmpty("Embed");
            Evaluator evaluator = new Evaluator.Class("Embed");
            Elements collector = new Elements();
            collector.addAll(Collector.collect(evaluator, root));
            // Elements.attr reads the attribute from the first collected element that has it, so
            // only the first matching Embed node decides the media type.
            if (!collector.attr("data-media-type").equals("GraphImage")) {
                return null;
            }
            postId = collector.attr("data-media-id");
            List<String> segments = Uri.parse(url).getPathSegments();
            // For a URL path such as /p/ABC/embed the first segment is "p", so a media id of 123
            // becomes "p_123" when kotlin.reflect.f.i rejects the segment.
            if (segments != null && segments.size() > 0) {
                String check = segments.get(0);
                if (!kotlin.reflect.f.i(check)) {
                    postId = check+"_"+postId;
                }
            }
            if (!kotlin.reflect.f.i(postId)) {
                authorId = collector.attr("data-owner-id");
            } else {
                return null;
            }
            String caption = root.select(".Embed .Caption").text();
            if (!kotlin.reflect.f.i(caption)) {
                try {
                    // the comments text is removed literally, not as a pattern
                    caption = caption.replace(root.select(".Embed .Caption .CaptionComments").text(), "");
                } catch (Exception replaceError) {
                    try {
                        replaceError.printStackTrace();
                    } catch (Exception printError) {
                        printError.printStackTrace();
                        return null;
                    }
                }
            } else {
                caption = "";
            }

            String likes = root.select(".Embed .SocialProof").text();
            long likeCount;
            try {
                // All non-digits are stripped, so "1,234 likes" parses to 1234; with no digits the
                // string is empty, parseLong throws, and the count falls back to 0.
                likeCount = Long.parseLong(likes.replaceAll("[^0-9]", ""));
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
                likeCount = 0;
            }
            String embedImage = root.select(".Embed .EmbeddedMedia .EmbeddedMediaImage").attr("src");

            ArrayList arr = new ArrayList();
            s_2 factory = DownloadLabelsConfig.labels;
            SimpleDateFormat dateFormat = DateFormats.dateFormat;
            long now = System.currentTimeMillis();
            factory.getClass();
            // Fills arr with one entry built from the like count, the image URL and the post id;
            // arr is then passed into the model below.
            s_2.b(arr, likeCount, false, "", embedImage, postId, now);
            DownloadUserModel user = parseEmbedUser(root, authorId);
            return factory.a(likeCount, stripEmbedSuffix(url), embedImage, false,
                    postId, caption, arr,user,1,1,System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds the user model when kotlin.reflect.f.i is false for either the username or authorId,
     * and returns null when both fail that check; the profile link is always built from the
     * username text.
     */
    public static DownloadUserModel parseEmbedUser(Element htmlNode, String authorId) {
        String author = htmlNode.select(".Embed .Header .HeaderText .UsernameText").text();
        if (!kotlin.reflect.f.i(author) || !kotlin.reflect.f.i(authorId)) {
            String avatar = htmlNode.select(".Embed .Header .AvatarContainer img").attr("src");

            DownloadUserModel item = new DownloadUserModel();
            item.setAutherName(author);
            item.setAutherIcon(avatar);
            item.setAutherId(authorId);
            item.setAutherLink("https://www.instagram.com/" + author + "/");
            item.setAutherUserName(author);
            return item;
        }
        return null;
    }

    public static String stripEmbedSuffix(String url) {
        try {
            Uri parsed = Uri.parse(url);
            String stripped = parsed.getScheme() + "://" + parsed.getHost() + parsed.getPath();
            return stripped.substring(0, stripped.lastIndexOf("embed"));
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    public static final Object getValueOrDefault(W.b_2 preferenceStore, W.e_2 preferenceKey, Serializable serializable) {
        b7.h_2.f(preferenceStore, "<this>");
        b7.h_2.f(preferenceKey, "key");
        // A missing key reads as null, so the serializable default is returned in its place.
        Object obj = preferenceStore.a.get(preferenceKey);
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[])obj;
            // A stored byte array is copied, so callers cannot change the array held in the store.
            obj = Arrays.copyOf(bytes, bytes.length);
            b7.h_2.e(obj, "copyOf(this, size)");
        }
        return obj == null ? (Object)serializable : obj;
    }

    public static boolean isTraceTagEnabled() {
        // From API 29 the check goes to G0.a_2.a; earlier releases only expose isTagEnabled
        // through reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            return G0.a_2.a();
        }
        try {
            if (sIsTagEnabledMethod == null) {
                sTraceTagApp = Trace.class.getField("TRACE_TAG_APP")
                        .getLong(null);
                sIsTagEnabledMethod = Trace.class
                        .getMethod("isTagEnabled", Long.TYPE);
            }
            return ((Boolean) sIsTagEnabledMethod.invoke(null, Long.valueOf(sTraceTagApp)))
                    .booleanValue();
        } catch (Exception exception) {
            // A failure thrown inside isTagEnabled is rethrown to the caller, unwrapped when it is
            // a RuntimeException; lookup failures are logged and treated as tracing disabled.
            if (exception instanceof InvocationTargetException) {
                Throwable throwable = exception.getCause();
                if (throwable instanceof RuntimeException) {
                    throw (RuntimeException) throwable;
                }
                throw new RuntimeException(throwable);
            }
            Log.v(
                    "Trace",
                    "Unable to call isTagEnabled via reflection",
                    exception);
            return false;
        }

    }

    /**
     * Throws RuntimeException when no known feature has a name equal to str; otherwise returns
     * true as soon as any matching feature reports a() or b().
     */
    public static boolean isFeatureEnabled(String str) {
        M0.b_2 featureInstance = M0.m_2.a;
        Collection features = Collections.unmodifiableSet(M0.c_2.c);
        HashSet hashSet = new HashSet();
        Iterator it = features.iterator();
        while (it.hasNext()) {
            M0.d_2 feature = (M0.d_2) it.next();
            if (((M0.c_2) feature).a.equals(str)) {
                hashSet.add(feature);
            }
        }
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(str));
        }
        Iterator matches = hashSet.iterator();
        while (matches.hasNext()) {
            M0.c_2 feature = (M0.c_2) matches.next();
            if (feature.a() || feature.b()) {
                return true;
            }
        }
        return false;
    }

    public boolean isCompatTypeface() {
        return this instanceof b1.a_2;
    }

    public abstract Typeface createFromFamily(Context context, androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry, Resources resources, int i);

    public abstract Typeface createFromFonts(Context context, F.k_2[] fontInfoArr, int style);

    /**
     * This base version always throws IllegalStateException.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the stream into a temp file from J0.a_2.n and loads the Typeface from it; returns
     * null when no file is available, when J0.a_2.i returns false, or when createFromFile throws a
     * RuntimeException.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File file = J0.a_2.n(context);
        if (file == null) {
            return null;
        }
        try {
            if (!J0.a_2.i(file, inputStream)) {
                return null;
            }
            Typeface typeface = Typeface.createFromFile(file.getPath());
            return typeface;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // Runs on every exit once a file was obtained, including the early null return, so no
            // temp file is left behind.
            file.delete();
        }
    }

    /**
     * Follows the same temp-file steps as createFromInputStream, but J0.a_2.h fills the file from
     * the resource id.
     */
    public Typeface createFromResources(Context context, Resources resources, int id, String str, int style) {
        File file = J0.a_2.n(context);
        if (file == null) {
            return null;
        }
        try {
            if (!J0.a_2.h(file, resources, id)) {
                return null;
            }
            Typeface typeface = Typeface.createFromFile(file.getPath());
            return typeface;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    public F.k_2 findBestFont(F.k_2[] fontInfoArr, int style) {
        new A4.f(1);
        // Style bit 1 selects weight 700 instead of 400, and bit 2 asks for italic.
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        F.k_2 fontInfo = null;
        int bestScore = Integer.MAX_VALUE;
        for (F.k_2 candidate : fontInfoArr) {
            // Weight distance counts twice and an italic mismatch adds 1. For style 3, a candidate
            // with c 400 and d true scores 600, while one with c 700 and d false scores 1 and
            // wins.
            int score = (Math.abs(candidate.c - weight) * 2) + (candidate.d == italic ? 0 : 1);
            // Because the comparison is strict, the earliest candidate keeps a tie; an empty array
            // returns null.
            if (fontInfo == null || bestScore > score) {
                fontInfo = candidate;
                bestScore = score;
            }
        }
        return fontInfo;
    }
    public static final W.e_2 createKey(String str) {
        b7.h_2.f(str, "name");
        return new W.e_2(str);
    }

    public static final W.e_2 createKeyFromName(String str) {
        b7.h_2.f(str, "name");
        return new W.e_2(str);
    }

    /**
     * Produces an escaped literal: quote, apostrophe and backslash get a backslash, bytes 7 to 13
     * use their letter escapes, printable ASCII 32 to 126 is copied as is, and every other byte
     * becomes a three-digit octal escape.
     */
    public static String escapeBytes(b2_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.j());
        for (int index = 0; index < bytes.j(); index++) {
            byte b = bytes.g(index);
            if (b != 34) {
                if (b == 39) {
                    sb.append("\\'");
                } else if (b != 92) {
                    switch (b) {
                        case 7:
                            sb.append("\\a");
                            break;
                        case 8:
                            sb.append("\\b");
                            break;
                        case 9:
                            sb.append("\\t");
                            break;
                        case 10:
                            sb.append("\\n");
                            break;
                        case 11:
                            sb.append("\\v");
                            break;
                        case 12:
                            sb.append("\\f");
                            break;
                        case 13:
                            sb.append("\\r");
                            break;
                        default:
                            if (b >= 32 && b <= 126) {
                                sb.append((char) b);
                                break;
                            } else {
                                sb.append('\\');
                                // The byte is sign-extended to an int before the shifts, and the
                                // masks keep only its low eight bits: -1 (0xFF) gives digits 3, 7,
                                // 7, so "\377", and byte 0 gives "\000".
                                sb.append((char) (((b >>> 6) & 3) + 48));
                                sb.append((char) (((b >>> 3) & 7) + 48));
                                sb.append((char) ((b & 7) + 48));
                                break;
                            }
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public static void configureWebView(WebView webView, WebSettings settings, String userAgent) {
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportMultipleWindows(false);
        // Value 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE.
        settings.setMixedContentMode(2);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        cm.setAcceptThirdPartyCookies(webView, true);
        if(!kotlin.reflect.f.i(userAgent)){
            // The "; wv" and " Version/4.0" tokens are removed only when a user agent string
            // passes the kotlin.reflect.f.i check; otherwise the WebView keeps its default agent.
            String userAgentString = userAgent.replace("; wv", "");
            userAgentString =  userAgentString.replace(" Version/4.0","");
            settings.setUserAgentString(userAgentString);
        }
        settings.setDisplayZoomControls(false);
    }


}
