/*
 * Caches one SettingsStore per preferences file name, although only
 * "default_sharepreferences_file_name" is ever used, opened in mode 4 (MODE_MULTI_PROCESS).
 * getInstance creates and caches the store on its first call while holding the class lock.
 * getBoolean reads a value with an optional default, and setTrue stores true under a key.
 */
package helper;

import android.content.SharedPreferences;

import app.plant.identification.App;

import java.util.HashMap;

public final class SettingsStore {
    public static final HashMap<String, SettingsStore> instanceCache = new HashMap<>();
    public SharedPreferences preferences;

    public static synchronized SettingsStore getInstance() {
        HashMap<String, SettingsStore> hashMap;
        SettingsStore settingsStore;
        synchronized (SettingsStore.class) {
            hashMap = instanceCache;
            settingsStore = (SettingsStore) hashMap.get("default_sharepreferences_file_name");
            if (settingsStore == null) {
                SettingsStore settingsStore2 = new SettingsStore();
                settingsStore2.preferences=App.instance.getApplicationContext().getSharedPreferences("default_sharepreferences_file_name", 4);
                hashMap.put("default_sharepreferences_file_name", settingsStore2);
                settingsStore = settingsStore2;

            }
        }
        return settingsStore;
    }

    public final Boolean getBoolean(String str, Boolean... boolArr) {
        if (boolArr.length > 0) {
            // Only the first vararg serves as the default, and with none a missing key reads as
            // false.
            return preferences.getBoolean(str, boolArr[0]);
        }
        return preferences.getBoolean(str, false);
    }

    public final synchronized void setTrue(String key){
        preferences.edit().putBoolean(key,true).apply();
        // apply queues the write, and this commit writes synchronously, so the value is on disk
        // when setTrue returns.
        preferences.edit().putBoolean(key,true).commit();
    }
}
