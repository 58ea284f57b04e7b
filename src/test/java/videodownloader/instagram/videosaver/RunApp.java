/*
 * Runs the app under Robolectric in one of two ways: as a scripted session through run, driven by
 * system properties, or as a helper that other tests drive step by step through openHome, perform,
 * settle and find. It keeps its own stack of activity controllers and a list of service
 * controllers. After each step it starts whatever activity or service the app asked for, tears
 * down finished ones and hands activity results back to the activity that asked. perform turns a
 * step string into a tap, typed text, a menu press, back or a web page load. settle then advances
 * the paused main looper in small slices, runs pending web-view scripts and starts pending
 * components. Every view lookup walks the open dialog's window before the top activity's.
 */
package videodownloader.instagram.videosaver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.app.ActivityThread;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.util.ReflectionHelpers;
import phone.MediaStoreProvider;
import server.InstagramServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: Robolectric plays the phone. It launches the app through its launcher
 * intent, starts each activity and service the app asks for, and after the launch and after each
 * user step prints what the screen shows (visible texts with view ids, open dialogs, toasts,
 * notifications) and saves a screenshot in run-output/.
 *
 * Steps (-Dsteps="a;b;c" or -Dsteps.file=FILE, one a line): tap:ID_OR_TEXT[#N], longtap:ID_OR_TEXT[#N],
 * type:ID=TEXT, rate:ID=N, ime:ID, menu:ID_OR_TITLE, up, swipe:ID, share:TEXT, clip:TEXT, open, notify:ACTION
 * (a notification's button), back, wait:MS, web:URL (a page load in the shown web view),
 * login:USERNAME=PASSWORD (the web login form). An activity's result reaches the activity that
 * asked for it; intents sent outside the app are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RunApp {
    /**
     * The last controller is the top activity. launch pushes onto it, and startPending removes
     * finished activities and resumes whichever is then on top.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Holds at most one controller per service class, because startService reuses a running one of
     * the same class.
     */
    final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /**
     * Output folder taken from the run.output property, by default run-output under the working
     * directory.
     */
    final File out = new File(System.getProperty("run.output", "run-output"));
    /**
     * Numbers the screenshots as 00.png, 01.png and so on; from 100 on the names have three
     * digits.
     */
    int shot = 0;
    /**
     * How many toasts show has already printed, so that it prints only toasts that appeared since.
     */
    int toastsSeen = 0;
    /** Each activity started for a result, with the request and the activity that asked. */
    final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    /**
     * Maps each activity started for a result to the activity that asked for it. This map and
     * requests are keyed by the started activity and emptied together when it finishes.
     */
    final Map<Activity, Activity> askers = new HashMap<>();
    /** The intents sent outside the app, as printed. */
    final List<String> sent = new ArrayList<>();
    /** The page each web view shows, as the runner loaded it: its URL and its HTML. */
    final Map<WebView, String[]> pages = new WeakHashMap<>();

    /**
     * Scripted entry point. It creates the output folder and connects, applies the optional SDK,
     * held and refused settings, and launches the app. It then performs and shows each step in
     * order.
     */
    @Test
    public void run() throws Exception {
        out.mkdirs();
        connect();
        // The phone plays an older Android when asked (-Dsdk.int=28): the app offers auto download
        // below Android 10 only.
        String sdk = System.getProperty("sdk.int", "");
        if (!sdk.isEmpty()) {
            // The static field stays changed for all code running later in the same process.
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", Integer.parseInt(sdk));
        }
        // A slow network holds the transfers of the paths that match (-Dvideosaver.held=REGEX).
        String held = System.getProperty("videosaver.held", "");
        if (!held.isEmpty()) {
            InstagramServer.held.add(held);
        }
        // The server refuses the paths that match with a 403 (-Dvideosaver.refused=REGEX).
        String refused = System.getProperty("videosaver.refused", "");
        if (!refused.isEmpty()) {
            InstagramServer.refused.add(refused);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent names the app's main activity, which launch pushes and sets up; the
        // first screen becomes 00.png.
        launch(launcher);
        show("launch");
        // A blank line in a steps file trims to an empty step, which perform reports as unknown.
        for (String step : steps()) {
            perform(step.trim());
            show(step.trim());
        }
    }

    /** A new install where the policy was agreed and media permissions granted, opened on home. */
    public void openHome() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The app reads its settings through PrefsHolder, so it is pointed at the same
        // "value_config" preferences that the next line clears. commit writes them before the
        // launch reads them.
        app.channel.PrefsHolder.prefs.backing = context.getSharedPreferences("value_config", 0);
        context.getSharedPreferences("value_config", 0).edit().clear().putBoolean("IS_AGREE_POLICY", true).commit();
        // Both permission groups are granted up front, so no system permission prompt interrupts
        // the tests.
        shadowOf(context).grantPermissions(app.base.PermissionGroups.mediaPermissions);
        shadowOf(context).grantPermissions(app.base.PermissionGroups.notificationPermissions);
        // The session cache is a process-wide singleton too: a new install has no login.
        videodownloader.instagram.videosaver.utils.SessionHolder.session.loginUser = null;
        videodownloader.instagram.videosaver.utils.SessionHolder.session.cookieCache = null;
        // Order matters: the network and server setting must be in place before the launch, whose
        // first requests the 1.5 s settle lets finish.
        connect();
        launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        settle(1500);
    }

    /**
     * Puts the phone on Wi-Fi with internet (on mobile data with -Dnetwork=mobile), starts the
     * stand-in Instagram server on a free port and sets videosaver.server, the setting that points
     * the app's HTTP client at it.
     */
    public void connect() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities network = ShadowNetworkCapabilities.newInstance();
        shadowOf(network).addTransportType("mobile".equals(System.getProperty("network")) ? NetworkCapabilities.TRANSPORT_CELLULAR : NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities carry exactly one transport plus INTERNET, attached to whatever network
        // the manager reports as active.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), network);
        System.setProperty("videosaver.server", "http://127.0.0.1:" + InstagramServer.start(0));
        // Registers MediaStoreProvider under the "media" authority, so the app's media store
        // queries and inserts reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Runs an app activity step by step as far as it goes, then brings every activity or service it started. */
    public void settle(long millis) throws Exception {
        // Each pass runs 20 slices of 50 ms of looper time, so one second of app time, with at
        // least 100 ms of real sleep. The do-while runs at least one pass even for 0 ms. For
        // example, settle(300) usually ends after about three passes, which is about three seconds
        // of looper time.
        long end = System.currentTimeMillis() + millis;
        do {
            // An activity or service that the app starts comes up at once, as on a phone.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // The real sleep lets the app's background threads, such as network transfers,
                // move on between looper slices.
                Thread.sleep(5);
                runScripts();
                startPending();
            }
        } while (System.currentTimeMillis() < end);
        // A final idle runs every message already due before the last scripts and starts.
        shadowOf(Looper.getMainLooper()).idle();
        runScripts();
        startPending();
    }

    /** Lets the app run until the condition holds, for at most millis; whether it holds. */
    public boolean settleUntil(java.util.function.BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before each 200 ms settle. Because settle runs at least a full
        // pass, the wait can overrun millis by one pass.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(200);
        }
        // Checked once more, so a condition met during the last settle still counts.
        return done.getAsBoolean();
    }

    /**
     * Runs in a fixed order: services started, services stopped, self-stopped services destroyed,
     * activities started, finished activities popped.
     */
    void startPending() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // Each call takes the next started-service intent off the queue, so the loop ends once all
        // have been started.
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            startService(next);
        }
        // A service ends by stopService or by its own stopSelf; either way it is destroyed.
        while ((next = shadowOf(app).getNextStoppedService()) != null) {
            for (ServiceController<? extends Service> running : services) {
                if (running.get().getClass().getName().equals(next.getComponent().getClassName())) {
                    // stopSelf marks the running service as stopped by itself, so the loop below
                    // destroys services ended either way.
                    running.get().stopSelf();
                }
            }
        }
        // Walks backwards so that remove(i) never skips the next service.
        for (int i = services.size() - 1; i >= 0; i--) {
            if (shadowOf(services.get(i).get()).isStoppedBySelf()) {
                services.remove(i).destroy();
            }
        }
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        ShadowActivity.IntentForResult started;
        // Reads the shadow instrumentation's queue of started activities by reflection and
        // launches each one.
        while ((started = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult")) != null) {
            Activity asker = top();
            launch(started.intent);
            // A request code of 0 or more means startActivityForResult. The request is recorded
            // only when a new activity actually came on top; an intent sent outside the app or a
            // permission prompt leaves the top unchanged, so no result is expected.
            if (started.requestCode >= 0 && top() != asker) {
                requests.put(top(), started);
                askers.put(top(), asker);
            }
        }
        // Walks backwards so that removals do not shift the entries still to be checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                ActivityController<? extends Activity> controller = stack.remove(i);
                if (!activity.isDestroyed()) {
                    // An activity that is finishing but not yet destroyed is taken through pause,
                    // stop and destroy.
                    controller.pause().stop().destroy();
                }
                Activity asker = askers.remove(activity);
                if (asker != null && !asker.isDestroyed()) {
                    // The asker receives the original request along with the finished activity's
                    // result code and result intent, as Android would deliver them.
                    shadowOf(asker).receiveResult(requests.remove(activity).intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                // i equal to the new size means the removed activity was the top. For example,
                // with [A, B] and B finished at i = 1, the size drops to 1, so A is restarted and
                // resumed.
                if (i == stack.size() && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    void launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // The system's permission prompt, which the user allows; the answer goes to the
            // activity that asked (it waits for one), as the system's result, so that it may ask
            // again. The prompt shows over the asker: it pauses while the prompt shows.
            String[] names = intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(app).grantPermissions(names);
            System.out.println("(the system asks for " + String.join(", ", names) + ": allowed)");
            ActivityController<? extends Activity> asker = stack.get(stack.size() - 1);
            // Picks the last activity on the stack whose framework flag
            // mHasCurrentPermissionsRequest is set, falling back to the top one.
            for (ActivityController<? extends Activity> waiting : stack) {
                asker = ReflectionHelpers.<Boolean>getField(waiting.get(), "mHasCurrentPermissionsRequest") ? waiting : asker;
            }
            boolean shown = asker.get() == top();
            if (shown) {
                asker.pause();
            }
            // new int[] is all zeros and PERMISSION_GRANTED is 0, so every requested permission
            // reads as granted.
            shadowOf(asker.get()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
            if (shown) {
                asker.resume();
            }
            return;
        }
        // An implicit intent goes to the first activity the package manager resolves. When none
        // resolves, the intent counts as sent outside the app and is only recorded.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                sent.add(describe(intent));
                return;
            }
            name = found.get(0).activityInfo.name;
        }
        try {
            // A component whose class cannot be loaded is also recorded as sent outside.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            if (!stack.isEmpty()) {
                // The old top is paused and stopped before the new activity is set up, following
                // the platform's lifecycle order.
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            sent.add(describe(intent));
        }
    }

    /** An intent that leaves the app, with what it carries. */
    static String describe(Intent intent) {
        // Starts with the action, then any text, subject and title extras under the short form of
        // their key. For example, android.intent.extra.TEXT is printed as TEXT=....
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        String[] keys = {Intent.EXTRA_TEXT, Intent.EXTRA_SUBJECT, Intent.EXTRA_TITLE};
        for (String key : keys) {
            if (intent.hasExtra(key)) {
                text.append(' ').append(key.substring(key.lastIndexOf('.') + 1)).append("=").append(intent.getCharSequenceExtra(key));
            }
        }
        if (intent.hasExtra(Intent.EXTRA_EMAIL)) {
            text.append(" EMAIL=").append(Arrays.toString(intent.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        }
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            Object stream = intent.getExtras().get(Intent.EXTRA_STREAM);
            text.append(" STREAM=").append(stream);
        }
        text.append(intent.getType() == null ? "" : " type=" + intent.getType()).append(intent.getData() == null ? "" : " data=" + intent.getData())
                .append(intent.getPackage() == null ? "" : " package=" + intent.getPackage())
                .append(intent.getComponent() == null ? "" : " to=" + intent.getComponent().flattenToShortString());
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // A wrapping intent such as a chooser prints as "... of " followed by the wrapped intent,
        // recursing until an intent carries no EXTRA_INTENT.
        return inner == null ? text.toString() : text + " of " + describe(inner);
    }

    @SuppressWarnings("unchecked")
    void startService(Intent intent) {
        try {
            // Expects an explicit intent, because the class name is taken from its component.
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (ServiceController<? extends Service> running : services) {
                if (running.get().getClass() == type) {
                    // A running service of the same class receives another start command instead
                    // of a second instance, as Android delivers onStartCommand to a live service.
                    running.withIntent(intent).startCommand(0, services.size());
                    return;
                }
            }
            // A new service is created and then sent its first start command with start id 1.
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            System.out.println("(not a service of this app: " + intent + ")");
        }
    }

    /**
     * null when no activity is on the stack.
     */
    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    void perform(String step) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
            case "longtap": {
                // A finger's tap reaches the nearest view that takes taps.
                View view = find(arg);
                boolean longPress = verb.equals("longtap");
                // Climbs from the matched view to the nearest ancestor that takes the press. It
                // stops at the root, which is pressed even when it does not take presses.
                while (view != null && !(longPress ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (view == null) {
                    System.out.println("(nothing to tap named " + arg + ")");
                } else if (longPress) {
                    view.performLongClick();
                } else {
                    view.performClick();
                }
                break;
            }
            case "ime": {
                // The keyboard's action key on a field.
                TextView field = (TextView) find(arg);
                if (field == null) {
                    System.out.println("(no text field named " + arg + ")");
                } else {
                    // IME_MASK_ACTION keeps only the action bits of the field's imeOptions, such
                    // as the search or done action.
                    field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                }
                break;
            }
            case "menu": {
                // An item of a toolbar's menu, overflow items included.
                for (Toolbar toolbar : toolbars()) {
                    Menu menu = toolbar.getMenu();
                    for (int i = 0; i < menu.size(); i++) {
                        MenuItem item = menu.getItem(i);
                        // An item without an id gets a null name, so only its title can match it.
                        String id = item.getItemId() == View.NO_ID ? null : app.getResources().getResourceEntryName(item.getItemId());
                        if (item.isVisible() && (arg.equals(id) || arg.contentEquals(item.getTitle()))) {
                            // Only the first visible matching item is performed. The early return
                            // skips the trailing 300 ms settle, since one has just run.
                            menu.performIdentifierAction(item.getItemId(), 0);
                            settle(300);
                            return;
                        }
                    }
                }
                System.out.println("(no menu item " + arg + ")");
                break;
            }
            case "up": {
                // The navigation button is read from the first shown toolbar's mNavButtonView
                // field, which is null when that toolbar has no navigation icon.
                View navigation = toolbars().isEmpty() ? null : ReflectionHelpers.getField(toolbars().get(0), "mNavButtonView");
                if (navigation != null) {
                    navigation.performClick();
                }
                break;
            }
            case "swipe": {
                // The pager's next page, as a finger's swipe leaves it.
                View view = find(arg);
                if (view instanceof ViewPager) {
                    ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1);
                } else if (view instanceof RecyclerView) {
                    RecyclerView pager = (RecyclerView) view;
                    boolean across = pager.getLayoutManager().canScrollHorizontally();
                    // A list that scrolls horizontally moves one width sideways; otherwise it
                    // moves one height down.
                    pager.smoothScrollBy(across ? pager.getWidth() : 0, across ? 0 : pager.getHeight());
                }
                break;
            }
            case "type": {
                // The id is what comes before the first '=' and the text is everything after it,
                // so the text may itself contain '='.
                String id = arg.substring(0, arg.indexOf('='));
                View view = find(id);
                if (view instanceof EditText) {
                    ((EditText) view).setText(arg.substring(arg.indexOf('=') + 1));
                } else {
                    System.out.println("(no text field named " + id + ")");
                }
                break;
            }
            case "rate": {
                // N stars on a rating bar, as a finger picks them.
                View view = find(arg.substring(0, arg.indexOf('=')));
                if (view instanceof RatingBar) {
                    ((RatingBar) view).setRating(Float.parseFloat(arg.substring(arg.indexOf('=') + 1)));
                } else {
                    System.out.println("(no rating bar named " + arg + ")");
                }
                break;
            }
            case "share": {
                // The package is set to the app's own, so queryIntentActivities in launch resolves
                // only within the app.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, arg);
                share.setPackage(app.getPackageName());
                launch(share);
                break;
            }
            case "open":
                // The launcher icon again: a new task when the app was left, as Android does.
                launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                break;
            case "clip": {
                ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only puts the text on the clipboard; the app sees it whenever it next reads the
                // clipboard.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", arg));
                break;
            }
            case "notify": {
                // Presses the action of that title on a shown notification.
                NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                for (android.app.Notification notification : shadowOf(notifications).getAllNotifications()) {
                    // A notification without actions counts as having none. Every action with that
                    // title, across all notifications, is sent.
                    for (android.app.Notification.Action action : notification.actions == null ? new android.app.Notification.Action[0] : notification.actions) {
                        if (arg.contentEquals(action.title)) {
                            action.actionIntent.send();
                        }
                    }
                }
                break;
            }
            case "back": {
                // As on a phone, back closes the open dialog before it reaches the activity.
                Dialog dialog = openDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else if (top() != null) {
                    top().onBackPressed();
                }
                break;
            }
            case "web":
                // web returns after its own 2 s settle, skipping the trailing 300 ms one.
                web(arg);
                settle(2000);
                return;
            case "login": {
                // The user signs in on the shown login page: its form goes to the server, the
                // cookies it answers go into the web view's cookie store, and the page the login
                // leads to loads.
                String form = "username=" + URLEncoder.encode(arg.substring(0, arg.indexOf('=')), "UTF-8") + "&enc_password="
                        + URLEncoder.encode("#PWD_INSTAGRAM_BROWSER:0:" + System.currentTimeMillis() / 1000 + ":" + arg.substring(arg.indexOf('=') + 1), "UTF-8");
                // The password goes in enc_password after a fixed prefix and the current time in
                // seconds, both URL-encoded.
                String answer = fetch("https://www.instagram.com/api/v1/web/accounts/login/ajax/", form);
                Matcher message = Pattern.compile("\"message\":\"([^\"]*)\"").matcher(answer);
                // fetch has already stored the answer's cookies in the web view's cookie store, so
                // the home page loads with the new session.
                if (answer.contains("\"authenticated\":true")) {
                    web("https://www.instagram.com/");
                } else {
                    // Prints the answer's "message" field when it has one, and the whole answer
                    // otherwise.
                    System.out.println("(the login page says: " + (message.find() ? message.group(1) : answer) + ")");
                }
                settle(2000);
                return;
            }
            case "wait":
                settle(Long.parseLong(arg));
                return;
            default:
                System.out.println("(unknown step " + step + ")");
        }
        // Every other step settles for 300 ms so the app can react.
        settle(300);
    }

    /**
     * The web view's part of a page load of url in the shown web view: the app's WebViewClient
     * and WebChromeClient hear of it as from a loading page (a link away from the shown page asks
     * shouldOverrideUrlLoading first), and its HTML comes from the stand-in server.
     */
    void web(String url) throws Exception {
        WebView view = null;
        // Takes the last web view in shown() order. Dialog views come first there, so a web view
        // in the top activity wins over one in a dialog.
        for (View shown : shown()) {
            view = shown instanceof WebView ? (WebView) shown : view;
        }
        if (view == null) {
            System.out.println("(no web page shown)");
            return;
        }
        ShadowWebView shadow = shadowOf(view);
        // When the app set no client, default clients stand in and their callbacks do nothing.
        WebViewClient client = shadow.getWebViewClient() != null ? shadow.getWebViewClient() : new WebViewClient();
        WebChromeClient chrome = shadow.getWebChromeClient() != null ? shadow.getWebChromeClient() : new WebChromeClient();
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", String.valueOf(view.getSettings().getUserAgentString()));
        WebResourceRequest request = new WebResourceRequest() {
            public android.net.Uri getUrl() {
                return android.net.Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return headers;
            }
        };
        // shouldOverrideUrlLoading is asked only when url differs from the page already shown. A
        // true answer means the app handled the link, so nothing loads.
        if (!url.equals(view.getUrl()) && client.shouldOverrideUrlLoading(view, request)) {
            return;
        }
        view.loadUrl(url);
        client.onPageStarted(view, url, null);
        chrome.onProgressChanged(view, 10);
        // The app's shouldInterceptRequest may supply the body itself; only when it supplies none
        // is the page fetched.
        WebResourceResponse intercepted = client.shouldInterceptRequest(view, request);
        String html = intercepted != null && intercepted.getData() != null
                ? new String(intercepted.getData().readAllBytes(), StandardCharsets.UTF_8) : fetch(url, null);
        // Kept so that runScripts can later run the app's scripts against this URL and HTML.
        pages.put(view, new String[]{url, html});
        Matcher title = Pattern.compile("<title>([^<]*)</title>").matcher(html);
        if (title.find()) {
            chrome.onReceivedTitle(view, title.group(1));
        }
        chrome.onProgressChanged(view, 100);
        client.onPageFinished(view, url);
    }

    /**
     * Asks the stand-in server for url (a POST of form, when given) with the web view's cookies,
     * url's host going in X-Original-Host; the cookies it answers are stored as the web view
     * stores them. Returns the answer's body.
     */
    static String fetch(String url, String form) throws Exception {
        URI uri = URI.create(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("videosaver.server") + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())).openConnection();
        connection.setRequestProperty("X-Original-Host", uri.getHost());
        CookieManager cookies = CookieManager.getInstance();
        if (cookies.getCookie(url) != null) {
            connection.setRequestProperty("Cookie", cookies.getCookie(url));
        }
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Answers of 400 or more are read from the error stream. That stream may be null, in which
        // case the body is empty.
        InputStream body = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            // Only Set-Cookie headers are stored, each under url. The status line's null header
            // key never matches.
            for (String cookie : "Set-Cookie".equalsIgnoreCase(header.getKey()) ? header.getValue() : new ArrayList<String>()) {
                cookies.setCookie(url, cookie);
            }
        }
        return body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * A javascript: URL that the app loads into a web view runs on the page the runner loaded
     * there, whose URL stays: code that collects the page's scripts for a JavaScript interface
     * (window.NAME.METHOD(str)) has that method called with their HTML. No other script runs.
     */
    void runScripts() throws Exception {
        // Loops over a copy of the entries while app code runs inside the loop. Web views that
        // have been collected are dropped from the WeakHashMap.
        for (Map.Entry<WebView, String[]> page : new ArrayList<>(pages.entrySet())) {
            ShadowWebView shadow = shadowOf(page.getKey());
            String code = String.valueOf(shadow.getLastLoadedUrl());
            // Only a javascript: URL still pending in a web view that has not been destroyed is
            // handled.
            if (!code.startsWith("javascript:") || shadow.wasDestroyCalled()) {
                continue;
            }
            // The shadow's current and original URL go back to the loaded page, so the app's
            // getUrl reports that page and not the script.
            ReflectionHelpers.setField(shadow, "lastUrl", page.getValue()[0]);
            ReflectionHelpers.setField(shadow, "originalUrl", page.getValue()[0]);
            // Takes the first window.NAME.METHOD( call in the script. For example,
            // "window.bridge.show(" gives the interface "bridge" and the method "show".
            Matcher call = Pattern.compile("window\\.(\\w+)\\.(\\w+)\\(").matcher(code);
            if (code.contains("getElementsByTagName(\"script\")") && call.find()) {
                StringBuilder scripts = new StringBuilder();
                // (?s) lets "." cross line ends, so scripts spread over several lines are taken
                // whole. The lazy match ends each one at its first closing tag.
                Matcher script = Pattern.compile("(?s)<script\\b.*?</script>").matcher(page.getValue()[1]);
                while (script.find()) {
                    scripts.append(script.group());
                }
                Object bridge = shadow.getJavascriptInterface(call.group(1));
                // The bridge method must take a single String, since it is looked up by that
                // parameter type.
                bridge.getClass().getMethod(call.group(2), String.class).invoke(bridge, scripts.toString());
            }
        }
    }

    /** The dialog shown over the top activity, the latest first. */
    Dialog openDialog() {
        Dialog open = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context may be a wrapper such as a themed context, so it is unwrapped
            // until the Activity that owns the dialog is reached.
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // Only showing dialogs owned by the top activity count. The last such one in the shown
            // list is returned, and null when there is none.
            if (dialog.isShowing() && owner == top()) {
                open = dialog;
            }
        }
        return open;
    }

    /** A visible view by its id's name or by its text (KEY#N: the N-th such view), the open dialog first. */
    View find(String key) {
        int n = 1;
        // For example, "cb_selected#2" gives the key cb_selected and n = 2, while "Harbour" keeps
        // n = 1.
        if (key.matches(".+#\\d+")) {
            n = Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
            key = key.substring(0, key.lastIndexOf('#'));
        }
        List<View> found = new ArrayList<>();
        for (View view : shown()) {
            // A view matches by its id's entry name or by its exact text.
            if (key.equals(idName(view)) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
                found.add(view);
            }
        }
        // null when fewer than n views match.
        return found.size() < n ? null : found.get(n - 1);
    }

    /** Every visible view, the open dialog's first. */
    List<View> shown() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = openDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        List<View> shown = new ArrayList<>();
        // Each visible view's children are inserted straight after it, so the walk is depth-first
        // in tree order. A view that is not visible is skipped together with its subtree.
        for (int i = 0; i < roots.size(); i++) {
            View view = roots.get(i);
            if (view.getVisibility() == View.VISIBLE) {
                shown.add(view);
                for (int child = 0; view instanceof ViewGroup && child < ((ViewGroup) view).getChildCount(); child++) {
                    roots.add(i + 1 + child, ((ViewGroup) view).getChildAt(child));
                }
            }
        }
        return shown;
    }

    /** The shown toolbars, the open dialog's first. */
    List<Toolbar> toolbars() {
        List<Toolbar> toolbars = new ArrayList<>();
        for (View view : shown()) {
            if (view instanceof Toolbar) {
                toolbars.add((Toolbar) view);
            }
        }
        return toolbars;
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            // A generated id has no resource entry and the lookup throws, so such a view counts as
            // having no id name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    void show(String step) throws Exception {
        StringBuilder text = new StringBuilder("=== after " + step + ": ");
        Activity top = top();
        // The screenshot first: the texts are those of the screen as it draws.
        File png = new File(out, String.format("%02d.png", shot++));
        // The number goes up on every call, so each step's screenshot has its own file.
        screenshot(top, openDialog(), png);
        text.append(top == null ? "(no activity)" : top.getClass().getSimpleName()).append('\n');
        if (top != null) {
            dump(top.getWindow().getDecorView(), text, "  ");
        }
        Dialog dialog = openDialog();
        if (dialog != null) {
            text.append("  [dialog ").append(dialog.getClass().getSimpleName()).append("]\n");
            dump(dialog.getWindow().getDecorView(), text, "    ");
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            text.append("  [toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = toasts.size();
        for (String intent : sent) {
            text.append("  [sent] ").append(intent).append('\n');
        }
        // Outgoing intents are cleared once printed, so each one appears after exactly one step.
        sent.clear();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.app.Notification notification : shadowOf(notifications).getAllNotifications()) {
            text.append("  [notification] ").append(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
                    .append(" / ").append(notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).append('\n');
        }
        System.out.print(text);
        // Appends to screen.txt, so the file keeps every step's screen in order across the run.
        Files.write(new File(out, "screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        System.out.println("  (screenshot " + png + ")");
    }

    static void dump(View view, StringBuilder text, String indent) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            // An empty text field prints its hint instead.
            if (view instanceof EditText && shown.length() == 0) {
                shown = "(empty field; hint: " + ((EditText) view).getHint() + ")";
            }
            // A text view is printed when it has text or an id; a checkable one also shows (on) or
            // (off).
            if (shown.length() > 0 || id != null) {
                text.append(indent).append(id == null ? "" : "[" + id + "] ").append(shown);
                if (view instanceof CompoundButton) {
                    text.append(((CompoundButton) view).isChecked() ? " (on)" : " (off)");
                }
                text.append('\n');
            }
        } else if (view instanceof ImageView && id != null) {
            text.append(indent).append('[').append(id).append("] (image)\n");
        } else if ((view instanceof RecyclerView || view instanceof ViewPager) && id != null) {
            text.append(indent).append('[').append(id).append("] (list)\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), text, indent);
            }
        }
    }

    static void screenshot(Activity top, Dialog dialog, File png) throws Exception {
        int width = 1080;
        int height = 1920;
        // The screenshot is 1080 by 1920 pixels on a white background.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (top != null) {
            draw(top.getWindow().getDecorView(), canvas, width, height, false);
        }
        if (dialog != null) {
            // 0x66000000 is black at alpha 0x66 (102 of 255, about 40 %), which dims the activity
            // behind the dialog.
            canvas.drawColor(0x66000000);
            draw(dialog.getWindow().getDecorView(), canvas, width, height, true);
        }
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    static void draw(View view, Canvas canvas, int width, int height, boolean centred) {
        // A dialog is measured at 90 % of the width (1080 × 9 / 10 = 972 px) and at most the full
        // height, then centred. The activity fills exactly 1080 by 1920.
        int w = View.MeasureSpec.makeMeasureSpec(centred ? width * 9 / 10 : width, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(height, centred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        if (centred) {
            canvas.translate((width - view.getMeasuredWidth()) / 2f, (height - view.getMeasuredHeight()) / 2f);
        }
        view.draw(canvas);
        canvas.restore();
    }

    static List<String> steps() throws Exception {
        // A steps file wins over the steps property and gives one step per line.
        String file = System.getProperty("steps.file", "");
        if (!file.isEmpty()) {
            return Files.readAllLines(new File(file).toPath());
        }
        String steps = System.getProperty("steps", "");
        // The property is split on ';', so a step given this way cannot contain ';'. With neither
        // setting there are no steps.
        return steps.isEmpty() ? new ArrayList<>() : Arrays.asList(steps.split(";"));
    }
}
