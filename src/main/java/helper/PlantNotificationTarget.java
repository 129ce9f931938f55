/*
 * Receives a bitmap from a Glide load and turns it into a custom notification about a plant. The
 * constructor captures everything the callback needs: the helper for its context, the RemoteViews
 * layout, the plant data, the tap intent and the manager. When the resource arrives,
 * onResourceReady fills in the layout, posts the notification and saves a log record. Nothing is
 * shown until Glide delivers the resource.
 */
package helper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.GooglePlantSnap;

import StringTable.StringDecoder;

import app.logdata.LogDataStore;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PlantNotificationTarget extends SimpleTarget {
    public final NotificationHelper notificationHelper;
    public final RemoteViews remoteViews;
    public final GooglePlantSnap plantSnap;
    public final PendingIntent contentIntent;
    public final NotificationManager notificationManager;

    public PlantNotificationTarget(NotificationHelper notificationHelper, RemoteViews remoteViews, GooglePlantSnap plantSnap, PendingIntent pendingIntent, NotificationManager notificationManager) {
        this.notificationHelper = notificationHelper;
        this.remoteViews = remoteViews;
        this.plantSnap = plantSnap;
        this.contentIntent = pendingIntent;
        this.notificationManager = notificationManager;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The raw SimpleTarget hands over an Object, so the load must be requested as a bitmap or
        // this cast throws ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        this.remoteViews.setImageViewBitmap(R.id.image, bitmap);
        this.remoteViews.setImageViewResource(R.id.icon, R.mipmap.notice_woman);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour it
        // recognizes, and then no notification is posted.
        this.remoteViews.setTextColor(R.id.tvTitle, Color.parseColor(StringDecoder.decode(-69831824451282L)));
        this.remoteViews.setTextViewText(R.id.tvTitle, StringDecoder.decode(-69866184189650L));
        this.remoteViews.setTextColor(R.id.tvContent, Color.parseColor(StringDecoder.decode(-69969263404754L)));
        // The decoded format string receives the plant's genus as its only argument.
        this.remoteViews.setTextViewText(R.id.tvContent, String.format(StringDecoder.decode(-70003623143122L), new Object[]{this.plantSnap.getGenus()}));
        // The fixed id 2 makes each post replace the previous notification instead of stacking.
        // setAutoCancel removes it when tapped, which fires contentIntent. The channel id is a
        // decoded string.
        this.notificationManager.notify(2, new NotificationCompat.Builder(this.notificationHelper.context, StringDecoder.decode(-70080932554450L)).setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher).setCustomContentView(this.remoteViews).setAutoCancel(true).setContentIntent(this.contentIntent).setDefaults(8).build());
        // A record of five decoded values is saved after each notification is posted.
        LogDataStore.saveLogs(StringDecoder.decode(-70188306736850L), StringDecoder.decode(-70252731246290L), StringDecoder.decode(-70274206082770L), StringDecoder.decode(-70330040657618L), StringDecoder.decode(-70381580265170L));
    }
}
