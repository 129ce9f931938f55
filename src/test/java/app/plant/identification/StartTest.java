/*
 * Launches the app as a phone would, through Phone, and checks where the start ends up. A first
 * run reaches the welcome screen, and once the splash flag is stored the main screen comes up with
 * its four tab fragments. A first run also leads through the boot demo to a plant page and its
 * Wikipedia link. The Tasks shadow passes activities started in a batch on to Phone.
 */
package app.plant.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.plant.identification.activity.boot.BootActivity;
import app.plant.identification.activity.boot.BootPlantInfoActivity;
import app.plant.identification.activity.boot.WInfoActivity;
import app.plant.identification.activity.welcome.WelcomeActivity;
import app.plant.identification.activitys.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start, from the launcher, through the app's own classes (App, StartupThread, the splash timer). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.Tasks.class)
public class StartTest {

    /**
     * Returns the first reached activity of the class; a failure lists every reached activity to
     * show where the start stopped.
     */
    private static <T extends Activity> T find(List<Activity> reached, Class<T> cls) {
        for (Activity a : reached) if (cls.isInstance(a)) return cls.cast(a);
        throw new AssertionError("never reached " + cls.getSimpleName() + ": " + reached);
    }

    @Test
    public void firstRunReachesTheWelcomeScreen() throws Exception {
        // Follows six seconds of clock time, enough for the splash timer to hand over to the
        // welcome screen.
        WelcomeActivity welcome = find(new Phone().launch(6), WelcomeActivity.class);
        assertNotNull(welcome.findViewById(android.R.id.content));
    }

    @Test
    public void laterRunReachesTheMainScreenWithItsFourTabs() throws Exception {
        Phone phone = new Phone();
        // The stored splash flag turns this launch into a later run.
        phone.markSplashSeen();
        MainActivity main = find(phone.launch(6), MainActivity.class);
        Fragment[] tabs = {main.homeFragment, main.momentFragment, main.favFragment, main.settingsFragment};
        for (Fragment tab : tabs) {
            // isAdded plus a non-null view show that each tab was attached and its view created,
            // not just constructed.
            assertTrue(tab.getClass().getSimpleName() + " not added", tab.isAdded());
            assertNotNull(tab.getClass().getSimpleName() + " has no view", tab.getView());
        }
    }

    @Test
    public void firstRunDemoShowsThePickedFlowerAndOpensItsWikipediaPage() throws Exception {
        // Shown windows, as on a phone: Lottie plays (and ends, moving the screens on) only in one.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        try {
            Phone phone = new Phone();
            BootActivity boot = find(phone.launch(8), BootActivity.class);
            boot.findViewById(R.id.threeFlower).performClick();
            boot.findViewById(R.id.btnTry).performClick(); // "Try it": loading, then the plant of boot_data.so line 3

            // Twelve more seconds let the loading step finish and the plant page start.
            BootPlantInfoActivity info = find(phone.follow(12), BootPlantInfoActivity.class);
            assertEquals("Lavender", info.plantName.getText().toString());
            assertEquals("Lamiaceae", ((TextView) info.detailsPage.findViewById(R.id.familyText)).getText().toString());
            info.wikiButton.performClick();
            WInfoActivity wiki = find(phone.follow(1), WInfoActivity.class);
            // The web view's last loaded URL is the plant's Wikipedia page.
            assertEquals("https://en.wikipedia.org/wiki/Lavender", shadowOf(wiki.webView).getLastLoadedUrl());
        } finally {
            // The property is cleared even when the test fails, so other tests run without
            // marked-visible windows.
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }
}
