/*
 * Drives MainActivity's collection tab through Robolectric against the app's own database and
 * preferences. Each test stores its rows first (through PlantFavQueries or the diagnosis DAO) and
 * only then calls openCollection, and the @Before method clears the shared singletons so rows from
 * an earlier test do not show up. The list is filled from a background thread, so waitForText
 * keeps idling the main looper and searching the visible view tree with find until a text appears.
 * A row is reached by climbing parents from a found text, and its popup menu is driven through the
 * click listener its menu button carries. MapTest reuses fav, waitForText and openCollection.
 */
package app.plant.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.plant.identification.activity.NoteDialogActivity;
import app.plant.identification.activity.post_plant.MelvaDexActivity;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.greendao.DiagnosisPlantInfo;
import app.plant.identification.greendao.PlantFav;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import fav.callbacks.PowerMenuClickListener;
import identify.IdentifyConverter;
import app.ui.MenuClickListener;
import helper.AppExecutorHub;
import helper.PlantFavQueries;
import helper.PrefsHelper;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The collection tab: saved identifications and diagnoses show there, grouped by day; a row opens the
 * plant, where a note is added; the row menu deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    /**
     * AppExecutorHub and PrefsHelper keep their objects in static fields, which outlive a single
     * test in the same JVM while Robolectric gives each test a new application. Nulling them here
     * means the next use builds new ones for this test.
     */
    @Before
    public void freshProcess() {
        AppExecutorHub.instance = null; // a fresh process: the database and preferences of this run's app
        PrefsHelper.instance = null;
    }

    /** A best result turned into a saved item the way ResultActivity.saveFavorite does. */
    static PlantFav fav(String name, long time) {
        // Only what the tests read back is filled in. The English name becomes the item's visible
        // name. The photo path "/photos/<name>.jpg" and the one reference image are plain strings,
        // so no image file has to exist.
        IdentifyInfo best = new IdentifyInfo();
        best.setEnName(name);
        best.setScore(0.87);
        best.setImages(Collections.singletonList("/plants/" + name + ".jpg"));
        PlantFav fav = IdentifyConverter.toPlantFav("/photos/" + name + ".jpg", best, 1);
        // The time is set after conversion because it decides which day section the item lands in.
        // It is also the key that findByPhototime looks the item up by later.
        fav.setPhototime(time);
        return fav;
    }

    /** Runs the main looper until {@code text} is shown (the load runs on an Rx io thread). */
    static View waitForText(MainActivity main, String text) throws Exception {
        // Up to 80 rounds of 100 ms of looper time plus 25 ms of real sleep, which is about 8 s of
        // looper time and 2 s of wall time before giving up. The idle runs posted UI work, and the
        // sleep lets the Rx io thread actually finish its load.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View v = find(main.getWindow().getDecorView(), text);
            if (v != null) return v;
            Thread.sleep(25);
        }
        // The failure message lists every visible text, so a wrong screen or a differently worded
        // label shows up in the report.
        throw new AssertionError("not shown: " + text + " in " + Screens.visibleTexts(main.getWindow().getDecorView()));
    }

    /**
     * Searches depth-first in child order and returns the first match. A view that is not VISIBLE
     * cuts off its whole subtree, so text inside a GONE or INVISIBLE parent is never found.
     * contentEquals compares against any CharSequence, so styled text still matches by its
     * characters.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * MediaInfo(1000, 0) gives any media source a 1000 ms length and no preparation delay. setup
     * runs create, start and resume, and visible attaches the window, so visibility checks and
     * clicks behave as on a shown screen. The navCollection click then switches to the collection
     * tab.
     */
    static MainActivity openCollection() {
        // the phone's media part: the home tab's video has a length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.navCollection).performClick();
        return main;
    }

    @Test
    public void savedPlantShowsInCollectionTabAndRowMenuDeletesIt() throws Exception {
        PlantFavQueries.saveFav(fav("Monstera deliciosa", System.currentTimeMillis()));
        MainActivity main = openCollection();
        // The red point is already visible right after opening, with one saved plant present.
        assertEquals(View.VISIBLE, main.findViewById(R.id.collectionRedPoint).getVisibility());
        View name = waitForText(main, "Monstera deliciosa");
        // The item's time is now, so its day section is headed "Today".
        waitForText(main, "Today");

        // The row is the nearest ancestor of the name text that contains a plantActionBtn, found
        // by climbing parents until findViewById succeeds.
        View row = (View) name.getParent();
        while (row.findViewById(R.id.plantActionBtn) == null) row = (View) row.getParent();
        View menuButton = row.findViewById(R.id.plantActionBtn);
        menuButton.performClick();
        // The click has shown the popup, which the button's listener keeps in menus[0]. In this
        // plant menu, position 1 is Delete and position 0 is Post, as the next test uses.
        MenuClickListener menu = (MenuClickListener) shadowOf(menuButton).getOnClickListener();
        menu.menus[0].getMenuListView().performItemClick(null, 1, 1); // "Delete"

        // The database is checked right after the click with no waiting, so the deletion has to be
        // done by then. Only the screen update is waited for.
        List<?> left = PlantFavQueries.getAllFavs();
        assertEquals(0, left.size());
        // With no items left, the tab shows its empty-state prompt, matched through the string
        // resource rather than a literal.
        waitForText(main, main.getString(R.string.go_to_identify_the_new_plant));
    }

    @Test
    public void postingASavedPlantWithoutAPhotoEndsWithTheErrorToastAndNoWaitingDialog() throws Exception {
        PlantFav saved = fav("Fern", System.currentTimeMillis());
        // The missing photo path is what makes the post end in the error toast; everything else is
        // saved as usual.
        saved.setPhoto(null);
        PlantFavQueries.saveFav(saved);
        MainActivity main = openCollection();
        View row = waitForText(main, "Fern");
        while (row.findViewById(R.id.plantActionBtn) == null) row = (View) row.getParent();
        View menuButton = row.findViewById(R.id.plantActionBtn);
        menuButton.performClick();
        ((MenuClickListener) shadowOf(menuButton).getOnClickListener()).menus[0].getMenuListView().performItemClick(null, 0, 0); // "Post"

        // Post starts MelvaDexActivity, so the started intent is read from the application's
        // shadow and the post screen is built from it by hand.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MelvaDexActivity post = Robolectric.buildActivity(MelvaDexActivity.class, open).setup().get();
        post.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // the phone: connected
        shadowOf(Looper.getMainLooper()).idle();
        // Each idle drains the main looper, so the broadcast and then the click's work, including
        // the toast, are done before the asserts.
        post.findViewById(R.id.postBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is compared character for character, so any change to that message breaks
        // this check.
        assertEquals("Something get wrong,Please try agin", ShadowToast.getTextOfLatestToast());
        // The waiting dialog's window ends up hidden, so the failure does not leave the screen
        // behind it.
        assertEquals(View.GONE, post.waitingDialog.getWindow().getDecorView().getVisibility());
    }

    @Test
    public void itemsOfTheSameDayShareOneSectionNewestDayFirst() throws Exception {
        // Rose is saved at now minus 86,400,000 ms (one day), Fern at now and Ivy one second
        // earlier. The expected screen order is Today, Fern, Ivy, then Yesterday, Rose: newest day
        // first and newest item first within a day.
        long now = System.currentTimeMillis();
        PlantFavQueries.saveFav(fav("Rose", now - 86_400_000L));
        PlantFavQueries.saveFav(fav("Fern", now));
        PlantFavQueries.saveFav(fav("Ivy", now - 1000));
        MainActivity main = openCollection();
        // Ivy is the second item under Today, so once it shows, the first section is bound before
        // the texts are read.
        waitForText(main, "Ivy");
        List<String> texts = Screens.visibleTexts(main.getWindow().getDecorView());
        // visibleTexts returns texts in tree order, which for the list is top-to-bottom, so
        // comparing indexes checks the order on screen.
        int today = texts.indexOf("Today"), fern = texts.indexOf("Fern"), ivy = texts.indexOf("Ivy");
        assertTrue(texts.toString(), today >= 0 && today < fern && fern < ivy);
        // The two items of one day share a single "Today" header.
        assertEquals(texts.toString(), 1, texts.stream().filter("Today"::equals).count());
        // Rose's section may lie below the visible part of the RecyclerView and not be bound at
        // all. So the list is found by climbing from Fern and scrolled to its last adapter
        // position before waiting for Yesterday and Rose.
        View list = find(main.getWindow().getDecorView(), "Fern");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        waitForText(main, "Yesterday");
        waitForText(main, "Rose");
    }

    @Test
    public void openingASavedPlantMarksItViewedAndANoteIsStoredOnIt() throws Exception {
        PlantFav saved = fav("Aloe vera", System.currentTimeMillis());
        saved.setPlantStatus(1); // just identified: tagged NEW
        PlantFavQueries.saveFav(saved);
        MainActivity main = openCollection();
        // The NEW tag shows while the status is 1.
        waitForText(main, "NEW");
        View row = (View) waitForText(main, "Aloe vera").getParent();
        while (row.getId() != R.id.itemCardView) row = (View) row.getParent();
        // Clicking the card (found by climbing to itemCardView) opens the plant and resets its
        // status. The status is checked as 0 straight after the click.
        row.performClick();
        assertEquals(0, PlantFavQueries.findByPhototime(saved.getPhototime()).getPlantStatus());

        // PlantInfoActivityB is built from the intent main started, so it gets the extras the
        // collection passed.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PlantInfoActivityB.class.getName(), open.getComponent().getClassName());
        PlantInfoActivityB info = Robolectric.buildActivity(PlantInfoActivityB.class, open).setup().visible().get();
        info.findViewById(R.id.noteLayout).performClick();
        // noteLayout starts NoteDialogActivity for a result, and that request's intent is used to
        // build the note screen.
        ShadowActivity.IntentForResult ask = shadowOf(info).getNextStartedActivityForResult();
        NoteDialogActivity note = Robolectric.buildActivity(NoteDialogActivity.class, ask.intent).setup().get();
        ((EditText) note.findViewById(R.id.input)).setText("water on Sundays");
        note.findViewById(R.id.btnSave).performClick();
        assertTrue(note.isFinishing());
        // Robolectric does not carry a finished activity's result back to its caller by itself.
        // Here the note's result code and data are handed to the plant screen's onActivityResult,
        // and both checks below come after this handover.
        shadowOf(info).receiveResult(ask.intent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());

        // The note is both written to the saved row, looked up again by its phototime, and shown
        // on the plant screen.
        assertEquals("water on Sundays", PlantFavQueries.findByPhototime(saved.getPhototime()).getNote());
        assertEquals("water on Sundays", ((TextView) info.findViewById(R.id.tvNote)).getText().toString());
    }

    @Test
    public void savedDiagnosisShowsInItsTabAndRowMenuDeletesIt() throws Exception {
        DiagnosisPlantInfo report = new DiagnosisPlantInfo(); // as DiagnosisActionListener saves it
        report.setDiseaseName("Powdery mildew");
        report.setLocalTime(System.currentTimeMillis());
        report.setLocalPath(Collections.singletonList("/photos/leaf.jpg"));
        // getInstance is called first so that the static daoSession is set before the DAO insert.
        AppExecutorHub.getInstance();
        AppExecutorHub.daoSession.getDiagnosisPlantInfoDao().insertOrReplace(report);
        MainActivity main = openCollection();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 is the diagnosis list, selected before waiting for the report's name.
        View row = waitForText(main, "Powdery mildew");
        while (row.findViewById(R.id.plantActionBtn) == null) row = (View) row.getParent();
        View menuButton = row.findViewById(R.id.plantActionBtn);
        menuButton.performClick();
        // Diagnosis rows carry a PowerMenuClickListener, a different listener type from plant
        // rows, and in its menu Delete is at position 0.
        PowerMenuClickListener menu = (PowerMenuClickListener) shadowOf(menuButton).getOnClickListener();
        menu.menus[0].getMenuListView().performItemClick(null, 0, 0); // "Delete"

        assertEquals(0, AppExecutorHub.daoSession.getDiagnosisPlantInfoDao().loadAll().size());
        // The emptied diagnosis tab shows this literal text.
        waitForText(main, "No diagnosis records found");
    }
}
