/*
 * Wraps the SharedPreferences file AppSharedPreferences in one lazily created, process-wide
 * instance reached through getInstance(). The default constructor stores the application context
 * in target and the SharedPreferences object in context, and each accessor casts context back to
 * SharedPreferences.
 */
package prefs;

import app.plant.identification.App;

import app.ui.dialog.UriModelLoaderFactory;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs extends UriModelLoaderFactory {

    private static AppPrefs instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public AppPrefs() {
        // App.instance must already be set, or the call to getSharedPreferences throws a
        // NullPointerException.
        Context appContext = App.instance;
        target = appContext;
        context = appContext.getSharedPreferences("AppSharedPreferences", Context.MODE_MULTI_PROCESS);
    }

    /**
     * Passes obj to the superclass and ignores i, without opening the preferences file itself.
     */
    public AppPrefs(Object obj, int i) {
        super(obj);
    }

    @Override
    public void prepare() {
    }

    public boolean getBoolean(String key, boolean defValue) {
        return ((SharedPreferences) context).getBoolean(key, defValue);
    }

    /**
     * apply() writes in the background, so readers in this process see the value at once, but it
     * reaches disk later.
     */
    public void putBoolean(String key, boolean value) {
        ((SharedPreferences) context).edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return ((SharedPreferences) context).getLong(key, defValue);
    }
}
