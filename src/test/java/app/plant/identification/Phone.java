package app.plant.identification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the phone's part and no more: starts the launcher activity from the manifest, lets the clock
 * run, and starts each activity of this app that the app asks for without a tap.
 */
final class Phone {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Activity> reached = new ArrayList<>();
    /** Activities stacked under the top one and not created yet (the back stack that startActivities leaves). */
    private final List<Intent> below = new ArrayList<>();
    private Activity top;

    /** A later run: the flag that the splash screen's first run leaves behind. */
    void markSplashSeen() {
        app.getSharedPreferences("AppSharedPreferences", 4).edit().putBoolean("APP_SPLASH", true).commit();
    }

    /** Starts the launcher, then follows the app for {@code seconds} of clock time. */
    List<Activity> launch(int seconds) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        ShadowChoreographer.setPaused(true); // frames (animations) follow the clock below instead of moving it on
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the player plays any media
        start(launch);
        return follow(seconds);
    }

    /** Follows the app for {@code seconds} of clock time (after a tap, say); all activities reached so far. */
    List<Activity> follow(int seconds) throws Exception {
        for (int i = 0; i < seconds * 4; i++) {
            Thread.sleep(50); // the app's own background threads (StartupThread) run in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            List<Intent> asked = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) asked.add(0, next); // it hands the last first
            if (!asked.isEmpty()) { // of several asked at once (startActivities) only the top one is created
                below.addAll(asked.subList(0, asked.size() - 1));
                start(asked.get(asked.size() - 1));
            } else if (!below.isEmpty() && top.isFinishing()) start(below.remove(below.size() - 1));
        }
        return reached;
    }

    private void start(Intent intent) throws Exception {
        ComponentName c = intent.getComponent();
        if (c == null || !c.getPackageName().equals(app.getPackageName())) return;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) below.removeIf(b -> c.equals(b.getComponent()));
        Activity a = top = Robolectric.buildActivity(cls, intent).setup().visible().get();
        if (!a.isFinishing()) reached.add(a);
        System.out.println("[phone] started " + cls.getName() + (a.isFinishing() ? " (finished itself)" : ""));
    }

    /** Robolectric drops the intents of Context.startActivities (its user form); hand them on like startActivities. */
    @Implements(Instrumentation.class)
    public static class Tasks extends ShadowInstrumentation {
        @Implementation
        protected int execStartActivitiesAsUser(Context who, IBinder thread, IBinder token, Activity target, Intent[] intents, Bundle options, int userId) {
            execStartActivities(who, thread, token, target, intents, options);
            return 0; // ActivityManager.START_SUCCESS
        }
    }
}
