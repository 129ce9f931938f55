package app.plant.identification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a launcher would: looks up the MAIN/LAUNCHER activity from the manifest,
 * runs it through create/start/resume, prints what is on screen and saves a screenshot.
 * Not matched by surefire's default includes, so it only runs when asked for:
 *   mvn -q test -Dtest=LaunchApp [-Dshot.path=launch.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest of " + ctx.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, launch).setup().visible().get();
        System.out.println("[launch] started " + cls.getName() + " (package " + ctx.getPackageName() + ")");
        for (String t : Screens.visibleTexts(a.getWindow().getDecorView())) System.out.println("[launch] text: " + t);
        File out = new File(System.getProperty("shot.path", "launch.png"));
        Screens.save(a, out);
        System.out.println("[launch] screenshot: " + out.getAbsolutePath());
    }
}
