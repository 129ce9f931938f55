/*
 * Posts a notification about a plant result. The constructor registers a low-importance
 * notification channel and must run before anything is posted. showPlantNotification builds the
 * tap intent and the RemoteViews layout, then starts a Glide bitmap load of the result's first
 * image. It hands the views, result, PendingIntent and manager to PlantNotificationTarget, which
 * receives the loaded bitmap, so nothing is shown until Glide delivers it.
 */
package helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.plant.identification.R;
import app.plant.identification.activity.NotificationEnterActivity;
import app.plant.identification.activity.result.bean.GooglePlantSnap;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import StringTable.StringDecoder;

public final class NotificationHelper {
    public final Context context;

    static {
        StringDecoder.decode(-73310747961042L);
        StringDecoder.decode(-73418122143442L);
    }

    /**
     * Runs on every construction; creating a channel with an id that already exists does not add a
     * second channel.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        // Low importance means notifications on this channel appear without sound.
        NotificationChannel channel = new NotificationChannel(
                StringDecoder.decode(-71111724705490L),
                StringDecoder.decode(-71219098887890L),
                NotificationManager.IMPORTANCE_LOW
        );

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(-71304998233810L));
        notificationManager.createNotificationChannel(channel);
    }

    public final void showPlantNotification(GooglePlantSnap result) {
        String serviceName = StringDecoder.decode(-71562696271570L);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(serviceName);

        Intent intent = new Intent(context, NotificationEnterActivity.class);
        intent.putExtra(StringDecoder.decode(-71618530846418L), 2);
        intent.putExtra(StringDecoder.decode(-71657185552082L), result);

        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, whose extras are replaced by the newest result. FLAG_IMMUTABLE keeps
        // those extras from being changed by the receiving app.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flag);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.remote_notification);

        com.bumptech.glide.RequestBuilder requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(result.getImage1());
        // The placeholder covers the image slot while loading, and the thumbnail request loads
        // that same local resource so something appears before the network image arrives.
        com.bumptech.glide.RequestBuilder glideRequest = requestBuilder.apply(RequestOptions.placeholderOf(R.mipmap.search_picload));
        glideRequest.thumbnail(Glide
                .with(context)
                .asBitmap()
                .load(R.mipmap.search_picload));
        glideRequest.into(new PlantNotificationTarget(this, views, result, pendingIntent, notificationManager));
    }

}
