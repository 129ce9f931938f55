/*
 * Keeps a ForegroundHelper running for the lifetime of this started service. The helper is created
 * and started in onCreate and stopped in onDestroy.
 */
package app.plant.identification.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.plant.identification.utils.ForegroundHelper;

public class ForegroundService extends Service {
    private ForegroundHelper helper;

    @Override
    public void onCreate() {
        super.onCreate();
        helper = new ForegroundHelper(this);
        helper.start(this);
    }

    @Override
    public void onDestroy() {
        if (null != helper) {
            helper.stop(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }
}
