package app.plant.identification.statistics.utils;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * Home-key watcher for one activity: tells of a home press, and of each return to the activity
 * after it was left. stop() (also named cancel and onFinish) ends the watch and tells onCancel.
 * WInfoActivity listens under the event names; the paywalls name the same three callbacks as a
 * countdown's: the home press is onStart, the return onFinish (they close then), and their onTick
 * names no event of the watch, so nothing calls it.
 */
public final class CountdownTimer {

    public interface FinishListener {
        default void onHomePressed() {
            onStart();
        }

        default void onHomeReturned() {
            onFinish();
        }

        default void onCancel() {}

        default void onStart() {}

        default void onFinish() {}

        default void onTick() {}
    }

    private final Activity activity;
    private final FinishListener listener;
    private boolean left = false;

    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("homekey".equals(intent.getStringExtra("reason"))) {
                listener.onHomePressed();
            }
        }
    };

    private final Application.ActivityLifecycleCallbacks returns = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStopped(Activity a) {
            if (a == activity) {
                left = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity && left) {
                left = false;
                listener.onHomeReturned();
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity a) {}

        @Override
        public void onActivityPaused(Activity a) {}

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity a) {}
    };

    public CountdownTimer(Activity activity, FinishListener listener) {
        this.activity = activity;
        this.listener = listener;
        activity.registerReceiver(homeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        activity.getApplication().registerActivityLifecycleCallbacks(returns);
    }

    public void stop() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(returns);
        activity.unregisterReceiver(homeReceiver);
        listener.onCancel();
    }

    public void cancel() {
        stop();
    }

    public void onFinish() {
        stop();
    }
}
