package app.plant.identification.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.plant.identification.R;

/**
 * Keeps a service in the foreground: start posts its ongoing notification (on a quiet channel of
 * its own), stop takes it down again.
 */
public final class ForegroundHelper {
    private static final String CHANNEL_ID = "foreground";
    private static final int NOTIFICATION_ID = 1;

    private final Context context;

    public ForegroundHelper(Context context) {
        this.context = context;
    }

    public void start(Service service) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        service.startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher).setOngoing(true).build());
    }

    public void stop(Service service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
