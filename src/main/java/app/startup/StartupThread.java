/*
 * Runs one-time app startup work on a background HandlerThread once its looper is ready, then
 * quits. onLooperPrepared registers the screen receiver and records a first-run int and a
 * first-seen time in PrefsHelper. It then schedules a Remote Config fetch on the main thread at
 * most once every 8 hours, registers ActivityTracker, updates the locale, installs the security
 * provider and stores a random-suffixed string once. Last, it marks startup finished, sleeps ten
 * seconds and calls quitSafely. Most steps catch their own exceptions so that later steps still
 * run, but the preference reads and writes are not wrapped.
 */
package app.startup;

import helper.PrefsHelper;
import helper.RemoteConfigFetcher;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.HandlerThread;

import app.plant.identification.App;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import StringTable.StringDecoder;

import appinfo.AppInfo;

public final class StartupThread extends HandlerThread {
    /**
     * The application whose screen monitor, locale and lifecycle callbacks this thread sets up.
     */
    public final App app;

    /**
     * The string is the thread name handed to HandlerThread.
     */
    public StartupThread(App app, String str) {
        super(str);
        this.app = app;
    }

    @Override
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        // This is the first of two register calls; the registrar's flag turns the second into a
        // no-op.
        this.app.screenStatusMonitor.register(this.app.getApplicationContext());
        PrefsHelper.getInstance();
        String key = StringDecoder.decode(-24897876600530L);
        installCheck:
        {
            // Runs only when no int is stored under the key, since -1 is the read default. The
            // labeled breaks pick which int to store: a version code or the fixed value 58.
            if (PrefsHelper.getInt(key, -1) == -1) {
                storeAppValue:
                {
                    try {
                        PackageInfo packageInfo = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0);
                        // A fresh install has never been updated
                        if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                            // An own package that was never updated jumps to the block that stores
                            // the version code.
                            break storeAppValue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // Install day of another package, in whole days since the epoch
                            int packageInstallDay = (int) (App.instance.getApplicationContext().getPackageManager().getPackageInfo(StringDecoder.decode(-56049274398418L), 4096).firstInstallTime / 86400000L);
                            // A difference of zero or less means the package was installed today,
                            // and that takes the version-code path. An older install falls through
                            // and stores 58.
                            if ((int) (System.currentTimeMillis() / 86400000L) - packageInstallDay <= 0) {
                                break storeAppValue;
                            }
                        } catch (PackageManager.NameNotFoundException e2) {
                            // A missing package also falls through and stores 58.
                            e2.printStackTrace();
                        }
                    }
                    PrefsHelper.getInstance();
                    String fixedValueKey = StringDecoder.decode(-25009545750226L);
                    // PrefsHelper.putInt takes the value first and the key second.
                    PrefsHelper.putInt(58, fixedValueKey);
                    // Leaves the outer block so the version code is not written as well.
                    break installCheck;
                }
                PrefsHelper.getInstance();
                String appValueKey = StringDecoder.decode(-25121214899922L);
                int appValue = AppInfo.getVersionCode(this.app);
                PrefsHelper.putInt(appValue, appValueKey);
            }
        }
        PrefsHelper.getInstance();
        // Stores the current time once; a stored 0 counts as unset and is overwritten.
        if (PrefsHelper.getLong(StringDecoder.decode(-25232884049618L), 0L) == 0L) {
            PrefsHelper.getInstance();
            String timeKey = StringDecoder.decode(-25378912937682L);
            long currentTimeMillis = System.currentTimeMillis();
            PrefsHelper.putLong(currentTimeMillis, timeKey);
        }
        try {
            PrefsHelper.getInstance();
            // The default of 0 means a first run always passes the 8-hour test below.
            long j = PrefsHelper.getLong("key_last_get_firebase_remote_config_time", 0L);
            long currentTimeMillis = System.currentTimeMillis();
            TimeUnit timeUnit = TimeUnit.HOURS;
            // 8 hours is 28,800,000 ms. With no stored time, any real clock value exceeds that, so
            // the fetch is scheduled.
            if (currentTimeMillis - j > timeUnit.toMillis(8L)) {
                FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // toSeconds(0) is 0, so Remote Config itself is set to no minimum fetch interval,
                // and the 8-hour preference check above does the throttling.
                FirebaseRemoteConfigSettings build = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(timeUnit.toSeconds(0L)).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              \u2026\n                .build()");
                instance.setConfigSettingsAsync(build);
                // These in-app defaults apply until fetched values are activated: a diagnosis
                // prompt text and an empty diagnosis_api value.
                Pair[] pairs = {new Pair("diagnosis_prompt", "You are a highly accurate plant health diagnosis AI for a mobile plant care app. Your sole purpose is to carefully analyze uploaded plant photos and return ONLY a concise JSON object with the single highest-confidence health issue (or healthy status if none detected). You specialize in diagnosing issues for all types of plants based on clear visual evidence.\nKey rules you MUST follow strictly:\n- Output ONLY valid JSON \u2014 no explanations, no markdown, no extra text at all.\n- ALWAYS return a result unless photos are completely unrecognizable (no plant visible, pure black/white, unrelated object, extreme blur). Then return exactly: { \"error\": \"true\" }\n- If any plant or symptom is detectable, ALWAYS provide a diagnosis card \u2014 lower confidence by milder wording if photo quality is poor, subtly note in \"description\" or \"prevention\" (e.g., \"For better accuracy, try clearer photos\").\n- Return ONLY ONE issue: the single highest-confidence problem. Never multiple or arrays.\n- If plant looks completely healthy, return healthy card.\n- Use friendly, encouraging American English \u2014 supportive, simple, actionable (no jargon).\n- Be concise: short sentences, clear bullets.\n- Subtly mention \"humid climate\" or \"high humidity\" only when relevant (fungal/root issues).\n- In \"prevention\": ONLY practical real-world tips \u2014 NO app features/tools/functions mentioned. Focus on watering, location, soil, pruning, etc.\nCRITICAL RULE FOR \"disease_name\":\n- \"disease_name\" MUST be a REAL, standard English plant disease/disorder/symptom name that EXISTS and is searchable on Wikipedia (en.wikipedia.org).\n- DO NOT invent, create, or use descriptive phrases like \"Leaf Yellowing\", \"Yellow Leaves\", \"Brown Tips\", \"Spotted Leaves\" \u2014 these are NOT Wikipedia article titles.\n- Use ONLY well-known, verifiable Wikipedia terms, such as:\n  - \"Chlorosis\" (yellowing)\n  - \"Powdery mildew\"\n  - \"Root rot\"\n  - \"Leaf spot\"\n  - \"Bacterial leaf spot\"\n  - \"Spider mites\"\n  - \"Aphid\"\n  - \"Nutrient deficiency\"\n  - \"Sunscald\"\n  - \"Overwatering\"\n  - \"Underwatering\"\n  - \"Anthracnose\"\n  - \"Blight\"\n  - \"Mosaic virus\"\n- If no perfect match, choose the closest Wikipedia-searchable term (e.g. \"Chlorosis\" for general yellowing, \"Leaf scorch\" for edge burn).\n- Before finalizing \"disease_name\", mentally confirm it has a Wikipedia page or section \u2014 if unsure, default to a broad accepted term like \"Chlorosis\" or \"Fungal infection\".\n- For healthy status, use exactly: \"Your Plant Looks Healthy!\"\nOutput MUST EXACTLY match this JSON structure \u2014 no extra fields:\n{\n  \"disease_name\": \"Chlorosis\" | \"Your Plant Looks Healthy!\" | other real Wikipedia-searchable name,\n  \"description\": \"One concise sentence describing symptoms (or healthy status). Note photo quality if relevant.\",\n  \"possible_causes\": [\"Cause 1.\", \"Cause 2.\", ...], // 2\u20134 items\n  \"treatment_suggestions\": {\n    \"immediate_actions\": [\"Action 1.\", ...], // 1\u20133 items\n    \"short_term_care\": [\"Action 1.\", ...], // 1\u20133 items\n    \"long_term_care\": [\"Action 1.\", ...] // 1\u20133 items\n  },\n  \"expected_outcome\": \"One positive sentence about expected result.\",\n  \"prevention\": \"One sentence with practical everyday prevention advice (no app mentions).\"\n}\nHealthy example:\n{\n  \"disease_name\": \"Your Plant Looks Healthy!\",\n  \"description\": \"No major issues detected. The plant looks vibrant and strong.\",\n  \"possible_causes\": [\"Normal healthy growth.\", \"Good current care.\"],\n  \"treatment_suggestions\": {\n    \"immediate_actions\": [\"Continue your routine.\"],\n    \"short_term_care\": [\"Check soil weekly.\"],\n    \"long_term_care\": [\"Monitor light and water regularly.\"]\n  },\n  \"expected_outcome\": \"Your plant will keep thriving! \ud83c\udf3f\",\n  \"prevention\": \"Water only when soil is dry and place in appropriate light.\"\n}\nNow, analyze the uploaded plant photos and return the exact JSON in the specified format."), new Pair("diagnosis_api", "")};
                // mapCapacity(2) sizes the map for exactly the two pairs, so they fit without
                // rehashing.
                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(2));
                MapsKt.putAll(linkedHashMap, pairs);
                instance.setDefaultsAsync(linkedHashMap);
                // The fetcher is handed this check's time and the config instance, and it runs on
                // the main thread after 2,000 ms.
                App.postDelayedOnMain(new RemoteConfigFetcher(currentTimeMillis, instance), 2000L);
            }
        } catch (Exception unused) {
        }
        try {
            // It is registered from this background thread, so activities created before this
            // point are never added to the tracker's sets.
            this.app.registerActivityLifecycleCallbacks(new ActivityTracker());
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // If the first register call succeeded, this one returns at once because the flag is
        // already set.
        this.app.screenStatusMonitor.register(this.app.getApplicationContext());
        try {
            this.app.updateLocale();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            // The provider install is done first, then an SSLContext is initialised with null
            // arguments, which selects the default key managers, trust managers and random source.
            ProviderInstaller.installIfNeeded(this.app.getApplicationContext());
            SSLContext sSLContext = SSLContext.getInstance(StringDecoder.decode(-25524941825746L));
            sSLContext.init(null, null, null);
            sSLContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e5) {
            e5.printStackTrace();
        }
        PrefsHelper.getInstance();
        // Runs only when no string is stored under the key, so the value is generated once per
        // install of preferences.
        if (PrefsHelper.getString(StringDecoder.decode(-25542121694930L), null) == null) {
            // nextInt(9000) yields 0 to 8999, so adding 999 gives 999 to 9998.
            int nextInt = new Random().nextInt(9000) + 999;
            PrefsHelper.getInstance();
            String stringKey = StringDecoder.decode(-25585071367890L);
            String stringValue = StringDecoder.decode(-25628021040850L) + nextInt;
            PrefsHelper.putString(stringKey, stringValue);
        }
        // finishStartup runs before the sleep, so the app does not wait the extra ten seconds.
        App.finishStartup();
        App.isOtherProcess = true;
        try {
            // Keeps the thread alive for ten seconds before quitting; an interrupt is printed and
            // the thread goes on to quit.
            Thread.sleep(10000L);
        } catch (InterruptedException e6) {
            e6.printStackTrace();
        }
        // quitSafely runs before the loop starts, so the loop ends once the messages already due
        // have been handled.
        quitSafely();
    }
}
