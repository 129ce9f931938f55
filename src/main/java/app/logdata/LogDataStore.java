/*
 * Replays analytics events stored in the LogData table and then sends a new event, with the work
 * done under one static lock. Both methods read every stored row, send each row's name with some
 * of its key/value pairs through FirebaseAnalyticsHelper, send the caller's event, and then delete
 * exactly the rows they read. If an exception occurs after some events are sent but before the
 * delete, it is caught and swallowed, and the rows stay stored to be sent again on the next call.
 */
package app.logdata;

import helper.AppConstants;
import helper.AppExecutorHub;
import helper.FirebaseAnalyticsHelper;

import android.text.TextUtils;

import app.plant.identification.greendao.LogData;

import java.util.HashMap;
import java.util.List;


public abstract class LogDataStore {
    /**
     * Makes the two methods exclude each other, so one call's read, send and delete of the stored
     * rows cannot interleave with another call's.
     */
    public static final Object lock = new Object();

    /**
     * Sends eventName with an empty parameter map, because this method takes no parameters for it.
     */
    public static void flushLogs(String eventName) {
        try {
            HashMap params = new HashMap();
            synchronized (lock) {
                AppExecutorHub.getInstance().getClass();
                // list() throws DaoException when called off the thread that built the query; the
                // catch below absorbs it.
                List<LogData> logs = AppExecutorHub.daoSession.getLogDataDao().queryBuilder().build().list();
                // re-send stored events, each with its first complete key/value pair
                for (LogData logData : logs) {
                    HashMap eventParams = new HashMap();
                    // Example: a row with A1 empty but A3 and A4 set sends only {A3: A4}, and A5
                    // to A8 are ignored even if they are set.
                    if (!TextUtils.isEmpty(logData.getA1()) && !TextUtils.isEmpty(logData.getA2())) {
                        eventParams.put(logData.getA1(), logData.getA2());
                        FirebaseAnalyticsHelper.logEvent(logData.getName(), eventParams);
                    } else if (!TextUtils.isEmpty(logData.getA3()) && !TextUtils.isEmpty(logData.getA4())) {
                        eventParams.put(logData.getA3(), logData.getA4());
                        FirebaseAnalyticsHelper.logEvent(logData.getName(), eventParams);
                    } else if (!TextUtils.isEmpty(logData.getA5()) && !TextUtils.isEmpty(logData.getA6())) {
                        eventParams.put(logData.getA5(), logData.getA6());
                        FirebaseAnalyticsHelper.logEvent(logData.getName(), eventParams);
                    } else if (!TextUtils.isEmpty(logData.getA7()) && !TextUtils.isEmpty(logData.getA8())) {
                        eventParams.put(logData.getA7(), logData.getA8());
                        FirebaseAnalyticsHelper.logEvent(logData.getName(), eventParams);
                    } else {
                        // A row with no complete pair is still sent, under its name with an empty
                        // map.
                        FirebaseAnalyticsHelper.logEvent(logData.getName(), eventParams);
                    }
                }
                FirebaseAnalyticsHelper.logEvent(eventName, params);
                AppExecutorHub.getInstance().getClass();
                // Deletes only the entities fetched above, so rows added after the query are kept
                // for the next call.
                AppExecutorHub.daoSession.getLogDataDao().deleteInTx(logs);
            }
        } catch (Exception e) {
            int i = AppConstants.DEFAULT_VALUE;
        }
    }

    /**
     * Sends eventName with {key1: value1, key2: value2} after replaying the stored rows; if key1
     * equals key2, value2 replaces value1.
     */
    public static void saveLogs(String eventName, String key1, String value1, String key2, String value2) {
        try {
            HashMap params = new HashMap();
            params.put(key1, value1);
            params.put(key2, value2);
            synchronized (lock) {
                AppExecutorHub.getInstance().getClass();
                // list() throws DaoException when called off the thread that built the query; the
                // catch below absorbs it.
                List<LogData> logs = AppExecutorHub.daoSession.getLogDataDao().queryBuilder().build().list();
                for (LogData logData : logs) {
                    HashMap eventParams = new HashMap();
                    // A1/A2 is put here without an emptiness check, and A3/A4 is added to it when
                    // both are non-empty; for example, A1=x, A2=1, A3=y, A4=2 sends {x: 1, y: 2},
                    // and A5 to A8 are never sent.
                    eventParams.put(logData.getA1(), logData.getA2());
                    if (!TextUtils.isEmpty(logData.getA3()) && !TextUtils.isEmpty(logData.getA4())) {
                        eventParams.put(logData.getA3(), logData.getA4());
                        FirebaseAnalyticsHelper.logEvent(logData.getName(), eventParams);
                    } else {
                        FirebaseAnalyticsHelper.logEvent(logData.getName(), eventParams);
                    }
                }
                FirebaseAnalyticsHelper.logEvent(eventName, params);
                AppExecutorHub.getInstance().getClass();
                AppExecutorHub.daoSession.getLogDataDao().deleteInTx(logs);
            }
        } catch (Exception e) {
            int i = AppConstants.DEFAULT_VALUE;
        }
    }
}
