/*
 * Reads and writes app settings in one private SharedPreferences file through a lazily created
 * single instance. The instance is built with the application context. Boolean flags use
 * caller-supplied keys such as the two public constants, and the app language has its own key with
 * Arabic as the default.
 */
package metro.amateurapps.com.cairometro.managers;

import android.content.Context;
import android.content.SharedPreferences;

import metro.amateurapps.com.cairometro.base.ApplicationClass;

public class SharedPreferenceManager {

    private final String FILE_NAME = "fileName";

    private final String APP_LANGUAGE = "app_language";

    private static SharedPreferenceManager instance;

    SharedPreferences sharedPreferences = null;
    Context context;

    public static final String IS_MAP_TUTORIAL_DISPLAYED_BEFORE = "display_map_tutorial";
    public static final String IS_LOCATION_PERMISSION_REQUESTED_BEFORE = "location_permission_requested";

    /**
     * Needs ApplicationClass.getContext() to be available when this runs, or getSharedPreferences
     * has no context to call.
     */
    public SharedPreferenceManager() {
        context = ApplicationClass.getContext();
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferenceManager getInstance() {
        if (instance == null)
            instance = new SharedPreferenceManager();
        return instance;
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the value is on disk before this method returns.
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * save the app lang
     */
    public void saveAppLanguage(String lang) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APP_LANGUAGE, lang);
        editor.commit();
    }

    /**
     * A language that was never saved returns ARABIC_LANGUAGE. A saved value, even an empty
     * string, is returned as it is.
     */
    public String getAppLanguage() {
        String lang = sharedPreferences.getString(APP_LANGUAGE, null);
        if (lang != null) {
            return lang;
        }
        return UIController.ARABIC_LANGUAGE;
    }

}
