package app.plant.identification.statistics.utils;

import android.content.Context;

import app.logdata.LogDataStore;

import helper.PrefsHelper;

import java.util.concurrent.TimeUnit;

/**
 * Sends the analytics events kept in the database (LogDataStore) at most once every 8 hours; the
 * time of the last send is kept in the app's preferences.
 */
public final class StatTools {
    private StatTools() {
    }

    public static void uploadData8Hours(Context context) {
        PrefsHelper.getInstance();
        long now = System.currentTimeMillis();
        if (now - PrefsHelper.getLong("key_last_upload_data_time", 0L) > TimeUnit.HOURS.toMillis(8L)) {
            PrefsHelper.putLong(now, "key_last_upload_data_time");
            LogDataStore.flushLogs("upload_data");
        }
    }
}
