package app.plant.identification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Plays the phone's part and no more: starts the launcher activity from the manifest, lets the clock
 * run, and starts each activity of this app that the app asks for without a tap.
 */
final class Phone {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Activity> reached = new ArrayList<>();

    /** A later run: the flag that the splash screen's first run leaves behind. */
    void markSplashSeen() {
        app.getSharedPreferences("AppSharedPreferences", 4).edit().putBoolean("APP_SPLASH", true).commit();
    }

    /** Starts the launcher, then follows the app for {@code seconds} of clock time. */
    List<Activity> launch(int seconds) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        ShadowChoreographer.setPaused(true); // frames (animations) follow the clock below instead of moving it on
        start(launch);
        for (int i = 0; i < seconds * 4; i++) {
            Thread.sleep(50); // the app's own background threads (StartupThread) run in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) start(next);
        }
        return reached;
    }

    private void start(Intent intent) throws Exception {
        ComponentName c = intent.getComponent();
        if (c == null || !c.getPackageName().equals(app.getPackageName())) return;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().visible().get();
        if (!a.isFinishing()) reached.add(a);
        System.out.println("[phone] started " + cls.getName() + (a.isFinishing() ? " (finished itself)" : ""));
    }
}
