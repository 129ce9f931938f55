package app.plant.identification.statistics.api;

import android.content.Context;
import android.os.Handler;

/**
 * Settings that StatManager.init copies: product id, debug flag, context, UI handler and the
 * statistics API.
 */
public interface StatConfig {
    int getProductId();

    boolean isDebug();

    Context getContext();

    Handler getHandler();

    StatisticsApi getStatisticsApi();
}
