/*
 * Wraps the language_prefs SharedPreferences file behind a process-wide instance; writes go
 * through apply, so they reach memory at once and the disk later.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file: the chosen language pair (lang_from_* and lang_to_*), is_premium and
 * the first-run flags. One instance per application.
 */
public final class LanguagePrefs {
    public static LanguagePrefs instance;

    // The application context, also used to read the app's resources where no screen is at hand.
    public final Context context;
    public final SharedPreferences preferences;

    private LanguagePrefs(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable by this app only.
        this.preferences = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized LanguagePrefs getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Rebuilt only when given a different application context; within one process every
        // screen's context yields the same one, so all screens share this instance.
        if (instance == null || instance.context != appContext) {
            instance = new LanguagePrefs(appContext);
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Like putString, each call applies its own editor, so several values written in a row are
     * saved one by one.
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
