/*
 * Gives a lazily created shared instance, plus helpers that save strings to a named
 * SharedPreferences file and that read or write long values through PrefsHelper.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import helper.PrefsHelper;

import static StringTable.StringDecoder.decode;

public final class PreferenceStore {

    public static PreferenceStore instance;

    static {
        decode(-57075771582162L);
        decode(-57148786026194L);
        instance = null;
    }

    /**
     * Double-checked creation takes the lock only while instance is still null, so later calls
     * return the existing object without locking.
     */
    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    public static void saveString(Context context, String key, String value) {
        // The file name comes from the string table. Mode 0 is Context.MODE_PRIVATE, and commit
        // writes synchronously on the calling thread.
        SharedPreferences.Editor editor = context.getSharedPreferences(decode(-56856728250066L), 0).edit();
        if (editor != null) {
            editor.putString(key, value).commit();
        }
    }

    /** The app's settings live in PrefsHelper's store; these read and write through it. */
    public long getLong(String key, long defaultValue) {
        return PrefsHelper.getLong(key, defaultValue);
    }

    /**
     * PrefsHelper.putLong takes the value first and the key second, the reverse of this method's
     * order.
     */
    public void putLong(String key, long value) {
        PrefsHelper.putLong(value, key);
    }
}
