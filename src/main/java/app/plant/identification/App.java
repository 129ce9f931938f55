package app.plant.identification;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import app.callback.EventCallback;
import app.callback.ValueCallback;
import app.plant.identification.utils.billing.SubStateConfig;
import app.startup.ScreenReceiverRegistrar;
import app.startup.StartupThread;

import appinfo.AppInfo;

import helper.CrashHandler;
import helper.PrefsHelper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import StringTable.StringDecoder;

/**
 * The Application. It holds the main handler, the startup flag, screen metrics and the cached
 * values (token, counters, last result) that the screens share. Cached values start unloaded and
 * are read from PrefsHelper on first use; setters write the preference first.
 */
public class App extends Application {
    public static App instance;
    public static Handler mainHandler;
    // Set by StartupThread as its last step; SplashRunnable waits for it.
    public static volatile boolean isOtherProcess;

    public final ScreenReceiverRegistrar screenStatusMonitor = new ScreenReceiverRegistrar();

    // -1 = not read yet.
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int screenDensity = -1;
    // Time of the last token fetch.
    public long cachedTimeD = -1L;
    // Last launch day.
    public long cachedTimeA = -1L;
    // Cache of the total failure count (getCachedCodeB).
    public int cachedCodeF = -1;
    // The API token.
    public String primaryValue;
    // JSON of the last best identification.
    public String tertiaryValue;
    // Home background image URL.
    public String wallpaperUrl;
    // Last raw identification response.
    public String lastSavedValue;

    private int retryLimit = -1;
    private int cachedCodeA = -1;
    private int unviewedFavCount = -1;
    private long firstInstallTime = -1L;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        CrashHandler.instance.context = this;
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
        new StartupThread(this, "app-startup").start();
    }

    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static void postDelayedOnMain(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        postDelayedOnMain(runnable, delayMillis);
    }

    /**
     * Called by StartupThread just before it sets isOtherProcess: the shared preferences are
     * opened, so the cached values can be read from then on.
     */
    public static void finishStartup() {
        PrefsHelper.getInstance();
    }

    /**
     * The permission screen is offered once per entry point (0 from the guide, 1 from the main
     * screen): true the first time, false after.
     */
    public static boolean checkSplitItem(int item) {
        PrefsHelper.getInstance();
        String key = "key_split_item_" + item;
        if (PrefsHelper.getBoolean(key, false)) {
            return false;
        }
        PrefsHelper.putBoolean(key, true);
        return true;
    }

    /**
     * The user's avatar, saved Base64 under icon_name; null if none.
     */
    public static Bitmap getStoredBitmap() {
        PrefsHelper.getInstance();
        String encoded = PrefsHelper.getString("icon_name", null);
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The user's nickname: nick_name if set, else the random name StartupThread stored.
     */
    public static String getOrCreateRandomNumber() {
        PrefsHelper.getInstance();
        String nickName = PrefsHelper.getString("nick_name", null);
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        return PrefsHelper.getString(StringDecoder.decode(-25585071367890L), "");
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public boolean isSubscribed() {
        return SubStateConfig.INSTANCE.isPremium();
    }

    public boolean isVip() {
        return SubStateConfig.INSTANCE.isPremium();
    }

    public boolean isPrimaryUser() {
        return SubStateConfig.INSTANCE.isPremium();
    }

    public String getPrimaryValue() {
        if (primaryValue == null) {
            PrefsHelper.getInstance();
            primaryValue = PrefsHelper.getString(StringDecoder.decode(-29905808467666L), "");
        }
        return primaryValue;
    }

    public String getSecondaryValue() {
        if (wallpaperUrl == null) {
            PrefsHelper.getInstance();
            wallpaperUrl = PrefsHelper.getString(StringDecoder.decode(-28737577363154L), "");
        }
        return wallpaperUrl;
    }

    public String getTertiaryValue() {
        if (tertiaryValue == null) {
            PrefsHelper.getInstance();
            tertiaryValue = PrefsHelper.getString(StringDecoder.decode(-28986685466322L), "");
        }
        return tertiaryValue;
    }

    public String getIdentifyJson() {
        return getTertiaryValue();
    }

    public String getRecentIdentifyInfo() {
        return getTertiaryValue();
    }

    /**
     * Keeps the raw response and saves it Base64 for the replay from cache.
     */
    public void saveBase64Value(String value) {
        PrefsHelper.getInstance();
        String encoded = Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        if (PrefsHelper.putString(StringDecoder.decode(-29072584812242L), encoded)) {
            lastSavedValue = value;
        }
    }

    // Free identifications left.
    public int getRetryLimit() {
        if (retryLimit == -1) {
            PrefsHelper.getInstance();
            retryLimit = PrefsHelper.getInt("key_retry_limit", 0);
        }
        return retryLimit;
    }

    public void setRetryLimit(int value) {
        PrefsHelper.getInstance();
        if (PrefsHelper.putInt(value, "key_retry_limit")) {
            retryLimit = value;
        }
    }

    public void saveRetryLimit(int value) {
        setRetryLimit(value);
    }

    public int getFreeTimes() {
        return getRetryLimit();
    }

    // Consecutive failures.
    public int getCachedCodeA() {
        if (cachedCodeA == -1) {
            PrefsHelper.getInstance();
            cachedCodeA = PrefsHelper.getInt("key_failure_streak", 0);
        }
        return cachedCodeA;
    }

    public void setCachedCodeA(int value) {
        PrefsHelper.getInstance();
        if (PrefsHelper.putInt(value, "key_failure_streak")) {
            cachedCodeA = value;
        }
    }

    public void setCachedCode(int value) {
        setCachedCodeA(value);
    }

    public int getScanCount() {
        return getCachedCodeA();
    }

    // Total failures.
    public int getCachedCodeB() {
        if (cachedCodeF == -1) {
            PrefsHelper.getInstance();
            cachedCodeF = PrefsHelper.getInt(StringDecoder.decode(-27161324365522L), 0);
        }
        return cachedCodeF;
    }

    public void setCachedCodeB(int value) {
        PrefsHelper.getInstance();
        if (PrefsHelper.putInt(value, StringDecoder.decode(-27161324365522L))) {
            cachedCodeF = value;
        }
    }

    public int getDiagnosisCount() {
        return getCachedCodeB();
    }

    // Free times granted besides the retry limit; nothing in the app grants any yet.
    public int getCachedCodeD() {
        PrefsHelper.getInstance();
        return PrefsHelper.getInt("key_free_times", 0);
    }

    // Favourites not yet viewed; drives the red dot.
    public int getLaunchMode() {
        if (unviewedFavCount == -1) {
            PrefsHelper.getInstance();
            unviewedFavCount = PrefsHelper.getInt("key_unviewed_fav_count", 0);
        }
        return unviewedFavCount;
    }

    public void setLaunchMode(int value) {
        PrefsHelper.getInstance();
        if (PrefsHelper.putInt(value, "key_unviewed_fav_count")) {
            unviewedFavCount = value;
        }
    }

    public int getUnviewedFavCount() {
        return getLaunchMode();
    }

    public void setUnviewedFavCount(int value) {
        setLaunchMode(value);
    }

    public long getFirstInstallTime() {
        if (firstInstallTime == -1L) {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                firstInstallTime = info.firstInstallTime;
            } catch (Exception e) {
                firstInstallTime = System.currentTimeMillis();
            }
        }
        return firstInstallTime;
    }

    public long getStartTime() {
        return getFirstInstallTime();
    }

    /**
     * Applies the language chosen on the language screen to the application resources.
     */
    public void updateLocale() {
        AppInfo.init(this);
    }

    /**
     * Fetches a new API token from the token service named by R.string.token_url. Success keeps
     * and stores it with its time, then hands it to ok; failure, or no service set, falls back to
     * the fixed token and calls fail. Either callback may be null.
     */
    public void startWithCallbacks(ValueCallback ok, EventCallback fail) {
        String url = getString(R.string.token_url);
        if (TextUtils.isEmpty(url)) {
            onTokenFailed(fail);
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("versionCode", AppInfo.getVersionCode(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> onTokenFailed(fail));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String token = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        token = new JSONObject(response.body().string()).optString("token", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                final String result = token;
                mainHandler.post(() -> {
                    if (TextUtils.isEmpty(result)) {
                        onTokenFailed(fail);
                    } else {
                        onToken(result, ok);
                    }
                });
            }
        });
    }

    private void onToken(String token, ValueCallback ok) {
        primaryValue = token;
        PrefsHelper.getInstance();
        PrefsHelper.putString(StringDecoder.decode(-29905808467666L), token);
        cachedTimeD = System.currentTimeMillis();
        PrefsHelper.putLong(cachedTimeD, StringDecoder.decode(-29978822911698L));
        if (ok != null) {
            ok.onValue(token);
        }
    }

    private void onTokenFailed(EventCallback fail) {
        primaryValue = StringDecoder.decode(-29884333631186L);
        if (fail != null) {
            fail.onEvent();
        }
    }
}
