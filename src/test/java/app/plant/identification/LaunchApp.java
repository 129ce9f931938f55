package app.plant.identification;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a phone does (see {@link Phone}), prints every visible text of each screen it
 * reaches and saves a screenshot of each. Not matched by surefire's default includes, so it only runs
 * when asked for:
 *   mvn -q test -Dtest=LaunchApp [-Dlater=true] [-Dshot.path=launch.png]
 * -Dlater=true plays a later run (the splash screen already seen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.Tasks.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Phone phone = new Phone();
        if (Boolean.getBoolean("later")) phone.markSplashSeen();
        String shot = System.getProperty("shot.path", "launch.png").replaceAll("\\.png$", "");
        int n = 0;
        for (Activity a : phone.launch(15)) {
            System.out.println("[launch] screen " + a.getClass().getName());
            for (String t : Screens.visibleTexts(a.getWindow().getDecorView())) System.out.println("[launch] text: " + t);
            File out = new File(shot + "-" + (++n) + "-" + a.getClass().getSimpleName() + ".png");
            Screens.save(a, out);
            System.out.println("[launch] screenshot: " + out.getAbsolutePath());
        }
    }
}
