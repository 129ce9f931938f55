/*
 * Process-wide holder for the statistics settings. getInstance lazily creates the one shared
 * object, and init copies the product id, debug flag, context, handler and StatisticsApi out of a
 * StatConfig. The getters and post methods then read those copies, so init must run before
 * postRunOnUiThread, whose handler is null until then.
 */
package app.plant.identification.statistics.api;

import android.content.Context;
import android.os.Handler;

public class StatManager {

    private int productId;
    private boolean debug = false;
    private Context context;
    private Handler handler;
    private StatisticsApi statisticsApi;

    private static StatManager instance;
    private static final Object lock = new Object();

    private StatManager() {
    }

    public StatManager init(StatConfig config) {
        this.productId = config.getProductId();
        this.debug = config.isDebug();
        this.context = config.getContext();
        this.handler = config.getHandler();
        this.statisticsApi = config.getStatisticsApi();
        // Returns the static instance rather than this; it is the same object when reached through
        // getInstance, so getInstance().init(config) can be chained.
        return instance;
    }

    public static StatManager getInstance() {
        if (null == instance) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (null == instance) {
                    instance = new StatManager();
                }
            }
        }
        return instance;
    }

    public int getProductId() {
        return productId;
    }

    public Context getContext() {
        return this.context;
    }

    public boolean isDebug() {
        return this.debug;
    }

    /**
     * Runs r on whichever Looper the handler supplied by StatConfig belongs to.
     */
    public void postRunOnUiThread(Runnable r) {
        runOnHandler(this.handler, r);
    }

    private static void runOnHandler(Handler handler, Runnable r) {
        handler.post(r);
    }

    public void postRunOnUiThread(Runnable r, long l) {
        runOnHandlerDelayed(this.handler, r, l);
    }

    public StatisticsApi getStatisticsApi() {
        return this.statisticsApi;
    }

    private static void runOnHandlerDelayed(Handler handler, Runnable r, long t) {
        // Zero or negative delays go to plain post, so a delay of 0 behaves like the one-argument
        // overload, while 500 waits 500 ms through postDelayed.
        if (t <= 0) {
            runOnHandler(handler, r);
        } else {
            handler.postDelayed(r, t);
        }
    }
}
