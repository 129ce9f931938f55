/*
 * Caches one wrapper per preferences file name and gives typed get and save calls over that file.
 * get is synchronized, so concurrent callers asking for one name share a single instance; the
 * constructor opens the file through StatManager's Context, which must be set first. Each save
 * queues an apply and then commits the same value, so the write is on disk when the call returns.
 * Reads without a given default fall back to "", false or -1.
 */
package app.plant.identification.statistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.plant.identification.statistics.api.StatManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 功能：Shared Preference Util
 */
public class SharedPreferencesUtil {
    /**
     * Keyed by file name; no code here removes entries, so each wrapper lives as long as the
     * process.
     */
    private static Map<String, SharedPreferencesUtil> instances = new HashMap<>();
    private SharedPreferences sharedPreferences;
    public static final String LAST_LATITUE = "l_j";  //纬度
    public static final String LAST_LONGITUDE = "l_w"; //经度
    public static final String LOCATION_UPDATETIME = "wz_t";

    public static synchronized SharedPreferencesUtil get(String name) {
        SharedPreferencesUtil instance = instances.get(name);
        if (instance == null) {
            instance = new SharedPreferencesUtil(name);
            instances.put(name, instance);
        }
        return instance;
    }


    public SharedPreferencesUtil(String pfName) {
        sharedPreferences = StatManager.getInstance().getContext().getSharedPreferences(pfName, Context.MODE_MULTI_PROCESS);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public void saveString(String key, String value) {
        if (value == null) {
            // A null value is stored as an empty string, so getString returns "" for this key
            // afterward rather than its default.
            sharedPreferences.edit().putString(key, "").apply();
            sharedPreferences.edit().putString(key, "").commit();
        } else {
            sharedPreferences.edit().putString(key, value).apply();
            sharedPreferences.edit().putString(key, value).commit();
        }
    }

    public String getString(String key, String... _default) {
        // Only the first of the varargs defaults is used; when none are passed, "" is returned for
        // a missing key.
        if (_default != null && _default.length > 0) {
            return sharedPreferences.getString(key, _default[0]);
        } else {
            return sharedPreferences.getString(key, "");
        }
    }

    public void saveStringSet(String key, Set<String> value) {
        sharedPreferences.edit().putStringSet(key, value).apply();
        sharedPreferences.edit().putStringSet(key, value).commit();
    }

    public Set<String> getStringSet(String key, Set<String> _default) {
        return sharedPreferences.getStringSet(key, _default);
    }

    public void saveInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key, int _default) {
        // getInt is the only reader that checks for a null preferences object, returning the
        // caller's default in that case.
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, _default);
        }
        return _default;
    }

    public synchronized void saveBoolean(String key, Boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public Boolean getBoolean(String key, Boolean... _default) {
        if (_default.length > 0) {
            return sharedPreferences.getBoolean(key, _default[0]);
        } else {
            // Passing no default gives false for a missing key.
            return sharedPreferences.getBoolean(key, false);
        }
    }

    public void saveLong(String key, long value) {
        // Any exception from either write is swallowed, so the caller gets no sign that a save
        // failed.
        try {
            sharedPreferences.edit().putLong(key, value).apply();
            sharedPreferences.edit().putLong(key, value).commit();
        } catch (Exception e) {
        }
    }

    public long getLong(String key, Long... _default) {
        if (_default.length > 0) {
            return sharedPreferences.getLong(key, _default[0]);
        } else {
            // -1 is the missing-key result when no default is given.
            return sharedPreferences.getLong(key, -1);
        }
    }

    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

    public void remove(String key) {
        // remove and clear use commit alone, so they write synchronously.
        sharedPreferences.edit().remove(key).commit();
    }

    public void clear() {
        sharedPreferences.edit().clear().commit();
    }
}
