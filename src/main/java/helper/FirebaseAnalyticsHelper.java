/*
 * Static helpers for analytics. initAnalytics passes its context and string straight to
 * AppEvent.logAnalyticsEvent. logEvent creates the FirebaseAnalytics instance from App.instance on
 * first use, caches it in a static field, and logs the event with the map's entries copied into a
 * Bundle.
 */
package helper;

import android.content.Context;
import android.os.Bundle;

import app.plant.identification.App;

import com.google.common.reflect.AppEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import StringTable.StringDecoder;

public abstract class FirebaseAnalyticsHelper {
    public static FirebaseAnalytics analytics;

    public static final void initAnalytics(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(-7670762776274L));
        AppEvent.logAnalyticsEvent(context, str);
    }

    /**
     * Every key and value in hashMap must be a String, or the cast fails. A null map throws, while
     * an empty map logs the event with an empty Bundle.
     */
    public static final void logEvent(String str, HashMap hashMap) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(-7249855981266L));
        StringDecoder.decode(-7271330817746L);
        App app = App.instance;
        Intrinsics.checkNotNullExpressionValue(app, StringDecoder.decode(-7288510686930L));
        // Only the first call creates the instance; later calls reuse the cached static.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(app);
        }

        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        FirebaseAnalytics firebaseAnalytics = analytics;
        Intrinsics.checkNotNull(firebaseAnalytics);

        firebaseAnalytics.logEvent(str, bundle);
    }
}
