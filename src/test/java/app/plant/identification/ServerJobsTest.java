/*
 * Drives search and calorie detection end to end against a local HTTPS server, which runs as a
 * separate java process for the whole class. startServer launches it and polls port 443 until it
 * accepts a connection, and stopServer ends it. Each test opens a screen from the home tab through
 * openFromHome and next, which skip intents queued before the wanted screen. waitFor then pumps
 * the main looper while the app's background request completes. The assertions fix the plants, the
 * family and the dishes that the server returns for the given inputs.
 */
package app.plant.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.plant.identification.activity.SearchActivity;
import app.plant.identification.activity.calorie.CalorieActivity;
import app.plant.identification.activity.calorie.CalorieResultActivity;
import app.plant.identification.activity.calorie.bean.Calorie;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.PlantInfoActivityB;
import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Search and the calorie count, from the home tab, against the stand-in server (stubs/server), which
 * the JVM reaches through the hosts file and trust store that surefire's argLine names.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * Shared by all tests of the class: started once before them and destroyed after them.
     */
    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs the single-file source with the same JDK that runs the tests; its output and errors
        // both go to target/plant-server.log.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/PlantServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/plant-server.log")).start();
        // Polls every 100 ms. It gives up after about 300 failed tries (roughly 30 seconds) or as
        // soon as the process has exited, and the last connection error becomes the cause.
        for (int i = 0; ; i++) {
            // A successful connect shows that the server is listening; try-with-resources closes
            // the probe socket at once.
            try (Socket up = new Socket("127.0.0.1", 443)) {
                return;
            } catch (java.io.IOException notYet) {
                if (!server.isAlive() || i > 300) throw new AssertionError("the server did not start", notYet);
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        // Waits until the process has actually exited before the class is done.
        server.waitFor();
    }

    /** Taps {@code buttonId} on the home tab and starts the screen that it asks for. */
    static <T extends Activity> T openFromHome(int buttonId, Class<T> expected) {
        // Gives every data source a media info with a 1000 ms duration, so a MediaPlayer on the
        // home screen can play whatever it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // performClick runs the listener synchronously; Robolectric only records the start request
        // it makes and does not launch the screen.
        main.findViewById(buttonId).performClick();
        return next(main, expected);
    }

    /**
     * Drains the started-activity queue of from until an intent for expected turns up; earlier
     * intents are dropped for good. For example, with an earlier start and then SearchActivity
     * queued, the first pass skips the earlier one and the second returns SearchActivity.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent next;
        do { // what the app asked for before (its start) is not this screen
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !expected.getName().equals(next.getComponent().getClassName()));
        assertTrue("not started: " + expected.getName(), next != null);
        // Building from the found intent passes its extras to the new screen's onCreate.
        return Robolectric.buildActivity(expected, next).setup().visible().get();
    }

    /** Runs the main looper until {@code done} holds (the request runs on AsyncTask's thread). */
    static void waitFor(Activity a, BooleanSupplier done) throws Exception {
        // Runs up to 100 rounds. Each round advances the main looper's clock by 100 ms and sleeps
        // 50 ms of real time so the background thread can post its result, which allows about 10
        // seconds of clock time in all.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // On timeout the failure message lists the texts on screen, which shows the state the
        // screen stopped in.
        assertTrue(Screens.visibleTexts(a.getWindow().getDecorView()).toString(), done.getAsBoolean());
    }

    static SearchActivity search(String name) throws Exception {
        SearchActivity search = openFromHome(R.id.btnSearch, SearchActivity.class);
        ((EditText) search.findViewById(R.id.input)).setText(name);
        search.findViewById(R.id.btnSearch).performClick();
        // Runs the work the click posted so the request has begun before the wait checks
        // searchTask.
        shadowOf(Looper.getMainLooper()).idle(); // the request starts
        // searchTask going back to null marks the end of the request.
        waitFor(search, () -> search.searchTask == null);
        return search;
    }

    @Test
    public void searchShowsTheMatchingPlantsAndACellOpensItsInfoPage() throws Exception {
        SearchActivity search = search("monstera");
        assertEquals(View.VISIBLE, search.successView.getVisibility());
        // Waits again for a known row before looking up cells, so the list is filled.
        waitFor(search, () -> CollectionTest.find(search.getWindow().getDecorView(), "Monstera adansonii") != null);
        View cell = CollectionTest.find(search.getWindow().getDecorView(), "Monstera deliciosa");
        assertTrue(Screens.visibleTexts(search.getWindow().getDecorView()).contains("Swiss cheese plant"));
        while (cell.getId() != R.id.itemContainer) cell = (View) cell.getParent();
        cell.performClick();

        PlantInfoActivityB info = next(search, PlantInfoActivityB.class);
        assertEquals("Araceae", ((TextView) info.findViewById(R.id.familyText)).getText().toString());
    }

    @Test
    public void aNameWithNoMatchShowsTheNoResultLayout() throws Exception {
        SearchActivity search = search("Zzyzx");
        assertEquals(View.VISIBLE, search.noResultLayout.getVisibility());
        assertEquals(View.GONE, search.successView.getVisibility());
        assertEquals(View.GONE, search.noNetworkLayout.getVisibility());
    }

    @Test
    public void aFoodPhotoFromTheAlbumEndsOnTheDishesTheServerPicked() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dish.jpg");
        // A 64 by 48 solid green image, saved as a JPEG in the app's cache, serves as the photo
        // picked from the album.
        Bitmap green = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.rgb(60, 170, 50));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Camera permission is granted up front so the calorie screen can run without asking for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CalorieActivity camera = openFromHome(R.id.btnCalories, CalorieActivity.class);
        camera.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // the phone: connected
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.galleryBtn).performClick();
        // The gallery button starts a picker for a result; answering with RESULT_OK and the
        // photo's file URI plays the user's choice.
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        CalorieResultActivity result = next(camera, CalorieResultActivity.class);
        waitFor(result, () -> result.successLayout.getVisibility() == View.VISIBLE);
        assertEquals("Green salad", result.nameText.getText().toString());
        assertEquals("17", result.calorieText.getText().toString());
        StringBuilder dishes = new StringBuilder();
        // Joins every returned dish as name and calories, in the order the result screen holds
        // them.
        for (Calorie dish : result.items) dishes.append(dish.getName()).append(' ').append(dish.getCalorie()).append(", ");
        assertEquals("Green salad 17, Pea soup 75, Fish fillet 105, ", dishes.toString());
    }
}
