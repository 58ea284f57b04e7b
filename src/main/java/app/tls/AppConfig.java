package app.tls;

import com.android.model.LanguageModel;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import app.channel.PrefsHolder;

/**
 * The new-download flag behind the dot on the download buttons, and the app language chosen in
 * the settings ("*" follows the system).
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();
    public static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public Locale currentLocale() {
        String code = PrefsHolder.prefs.getString2("SAVE_SETTING_LANGUAGE_CODE", "*");
        return "*".equals(code) ? Locale.getDefault() : Locale.forLanguageTag(code);
    }

    public String getLanguage() {
        return currentLocale().getLanguage();
    }

    /** The chooser row for a stored code; the row for "*" gets its label from the caller. */
    public LanguageModel findLanguage(String code) {
        if ("*".equals(code)) {
            return new LanguageModel(code, code, code);
        }
        Locale locale = Locale.forLanguageTag(code);
        return new LanguageModel(code, locale.getLanguage(), locale.getDisplayName(locale));
    }

    public static String acceptLanguage() {
        return instance.currentLocale().toLanguageTag();
    }

    /** Extra headers for pages loaded in the app's web views. */
    public static Map<String, String> headers() {
        return Collections.singletonMap("Accept-Language", acceptLanguage());
    }
}
