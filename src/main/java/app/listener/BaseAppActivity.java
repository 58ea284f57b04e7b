package app.listener;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ViewUtilsBase;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import analytics.AnalyticsReporter;
import app.adapter.MultiAdapter;
import app.channel.PrefsHolder;
import app.channel.ThemeDefaults;
import app.theme.ThemeMode;
import app.tls.AppConfig;
import app.util.filter.Callback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import observer.DisposableHandle;

/**
 * Base of the app's screens. onCreate registers the activity under its class name in
 * ActivityStacksHolder.registry, sets the layout and then runs the screen's steps in order:
 * setupViews, onAfterInit (view lookups), setupListeners, initData.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    /**
     * Event subscriptions of this screen, disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ConcurrentHashMap<Integer, DisposableHandle> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Hands each event posted under code with a payload of type cls to callback on the main
     * thread; a failure is shown as a toast.
     */
    public final void observeRequest(int code, Class cls, Callback callback) {
        DisposableHandle handle = new DisposableHandle(callback, new MultiAdapter(16));
        AnalyticsReporter.observe(code, cls).observeOn(AndroidSchedulers.mainThread()).subscribe(handle);
        this.disposables.add(handle);
        this.pendingRequests.put(Integer.valueOf(code), handle);
    }

    public abstract int getLayoutResId();

    public void setupViews(Bundle savedInstanceState) {}

    public void onAfterInit() {}

    public void setupListeners() {}

    public void initData(Bundle savedInstanceState) {}

    /**
     * Returns true when the screen handled the back press itself.
     */
    public boolean isStartupActivity() {
        return false;
    }

    /**
     * Each screen starts in the theme (THEME_TYPE, as AppCompat's night mode) and the language
     * (SAVE_SETTING_LANGUAGE_CODE) stored from the choosers; a restart applies a new choice.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String theme = PrefsHolder.prefs.getString2("THEME_TYPE", ThemeDefaults.FOLLOW_SYSTEM_NAME);
        for (ThemeMode mode : ThemeMode.values()) {
            if (mode.name().equals(theme)) {
                getDelegate().setLocalNightMode(mode.nightMode);
            }
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(AppConfig.instance.currentLocale());
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LinkedHashMap) ActivityStacksHolder.registry.activities).put(getClass().getName(), this);
        ViewUtilsBase.updateSystemBarsForTheme(this);
        setContentView(getLayoutResId());
        setupViews(savedInstanceState);
        onAfterInit();
        setupListeners();
        initData(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        if (!isStartupActivity()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
        this.pendingRequests.clear();
        // Only this instance is removed; a newer one of the same class stays registered.
        ((LinkedHashMap) ActivityStacksHolder.registry.activities).remove(getClass().getName(), this);
    }
}
