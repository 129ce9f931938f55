package app.plant.identification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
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

    private static <T extends Activity> T find(List<Activity> reached, Class<T> cls) {
        for (Activity a : reached) if (cls.isInstance(a)) return cls.cast(a);
        throw new AssertionError("never reached " + cls.getSimpleName() + ": " + reached);
    }

    @Test
    public void firstRunReachesTheWelcomeScreen() throws Exception {
        WelcomeActivity welcome = find(new Phone().launch(6), WelcomeActivity.class);
        assertNotNull(welcome.findViewById(android.R.id.content));
    }

    @Test
    public void laterRunReachesTheMainScreenWithItsFourTabs() throws Exception {
        Phone phone = new Phone();
        phone.markSplashSeen();
        MainActivity main = find(phone.launch(6), MainActivity.class);
        Fragment[] tabs = {main.homeFragment, main.momentFragment, main.favFragment, main.settingsFragment};
        for (Fragment tab : tabs) {
            assertTrue(tab.getClass().getSimpleName() + " not added", tab.isAdded());
            assertNotNull(tab.getClass().getSimpleName() + " has no view", tab.getView());
        }
    }
}
