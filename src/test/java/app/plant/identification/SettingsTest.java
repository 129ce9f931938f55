/*
 * Exercises the settings tab of MainActivity. Each test opens a row's screen through
 * openFromSettings and then checks one area: the language choice and its restart, the feedback
 * mail intent, the help, about, FAQ and privacy links, or the privacy dialog that clears app data.
 * Screens are built with Robolectric from the intents the app queues rather than launched for
 * real. Preferences are read through PrefsHelper, and its shared instance is reset before each
 * test.
 */
package app.plant.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import app.plant.identification.activity.FaqActivity;
import app.plant.identification.activity.FeedBackActivity;
import app.plant.identification.activity.MenuAboutActivity;
import app.plant.identification.activity.MoreHelpActivity;
import app.plant.identification.activity.LanguageActivity;
import app.plant.identification.activity.PrivacyActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.view.PermissionDialog;
import helper.PrefsHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The settings tab: its rows open their screens; a chosen language is stored and applied. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void freshProcess() {
        PrefsHelper.instance = null; // a fresh process: the preferences of this run's app
    }

    /** Opens the settings tab, taps the row {@code rowId} and starts the screen that it asks for. */
    static <T extends Activity> T openFromSettings(int rowId, Class<T> expected) {
        // Any media source gets 1000 ms of media info, as on the home tab, so the main screen's
        // player can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The navigation tap swaps in the settings fragment; idle runs the posted fragment work so
        // the row views exist before findViewById looks for them.
        main.findViewById(R.id.navSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(rowId).performClick();
        Intent next;
        do { // what the app asked for before the tap (its start) is not this row's screen
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !expected.getName().equals(next.getComponent().getClassName()));
        // A null here means the queue ran out without any start of the expected screen.
        assertTrue("not started: " + expected.getName(), next != null);
        return Robolectric.buildActivity(expected, next).setup().visible().get();
    }

    /**
     * Tapping a radio button does not apply the language yet: it shows a confirmation dialog,
     * which is returned so the caller can press its positive or negative button.
     */
    static AlertDialog chooseLanguage(LanguageActivity screen, int radioId) {
        ((RadioButton) screen.findViewById(radioId)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void choosingALanguageStoresItAppliesItAndRestarts() {
        LanguageActivity screen = openFromSettings(R.id.language, LanguageActivity.class);
        assertTrue(((RadioButton) screen.findViewById(R.id.radio0)).isChecked()); // none stored: English
        chooseLanguage(screen, R.id.radio2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The choice on radio2 is stored as 3; reading with default 0 matches the English row
        // checked when nothing is stored.
        assertEquals(3, PrefsHelper.getInt("key_language", 0));
        // The new locale is applied to the running screen's configuration, not only stored.
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Applying the language ends with a start of MainActivity.
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The screen shows the stored choice next time.
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // A newly built screen reads the stored value and checks the matching radio button.
        assertTrue(((RadioButton) again.findViewById(R.id.radio2)).isChecked());
    }

    @Test
    public void laterLeavesTheLanguageAsItWas() {
        LanguageActivity screen = openFromSettings(R.id.language, LanguageActivity.class);
        // radio3 is picked only to bring up the dialog; Later must leave no trace of that choice.
        AlertDialog dialog = chooseLanguage(screen, R.id.radio3);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // Still the default 0, so no new choice was written.
        assertEquals(0, PrefsHelper.getInt("key_language", 0));
        // Drains every start the screen queued and fails on any start of MainActivity.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertFalse(i.toString(), MainActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void feedbackIsSentAsAMailWithTheChosenTypeAndText() {
        FeedBackActivity screen = openFromSettings(R.id.layout_write, FeedBackActivity.class);
        // Send is disabled while the feedback box is empty.
        assertFalse(screen.findViewById(R.id.toolbar_menu_send).isEnabled());
        ((EditText) screen.findViewById(R.id.feedback_content)).setText("The camera shows black");
        // Picks the crash type, whose label must then appear in the mail body.
        screen.findViewById(R.id.btn_crash_option).performClick();
        screen.findViewById(R.id.toolbar_menu_send).performClick();

        // The mail is an ACTION_SENDTO intent with a mailto URI; the type label and the text are
        // in EXTRA_TEXT, and sending finishes the screen.
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(screen.getString(R.string.feedback_type_crash)));
        assertTrue(body, body.contains("Feedback : The camera shows black"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theEnterKeySendsTheFeedbackOnce() {
        FeedBackActivity screen = openFromSettings(R.id.layout_write, FeedBackActivity.class);
        EditText content = screen.findViewById(R.id.feedback_content);
        content.setText("The camera shows black");
        screen.findViewById(R.id.btn_crash_option).performClick();
        while (shadowOf(screen).getNextStartedActivity() != null) ; // what the main screen started
        // Sends a full key press, down then up. Exactly one mail may follow, so a send on both
        // events would fail the second assertion.
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        assertEquals(Intent.ACTION_SENDTO, shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theOtherRowsOpenHelpAboutFaqAndThePrivacyPage() {
        openFromSettings(R.id.help, MoreHelpActivity.class);
        openFromSettings(R.id.layout_about, MenuAboutActivity.class);
        openFromSettings(R.id.FA, FaqActivity.class);
        // The policy row opens an ACTION_VIEW web page, not a screen of this app, so it is tapped
        // directly and the application's queue is read here.
        MainActivity.instance.findViewById(R.id.policy).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(MainActivity.instance.getString(R.string.privacy_url), page.getDataString());
    }

    /**
     * The dialog is a framework fragment added under the tag PrivacyDialog; idle lets the fragment
     * transaction run so findFragmentByTag finds it.
     */
    static PermissionDialog openPrivacyDialog(PrivacyActivity screen) {
        screen.findViewById(R.id.privacy_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PermissionDialog) screen.getFragmentManager().findFragmentByTag("PrivacyDialog");
    }

    @Test
    public void privacyDialogKeepLeavesTheDataAndDeleteClearsIt() {
        MenuAboutActivity about = openFromSettings(R.id.layout_about, MenuAboutActivity.class);
        // The about screen shows the app's version name.
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.versionName_setting_about)).getText().toString());
        about.findViewById(R.id.privacysetting_layout).performClick();
        // The privacy settings screen is built from the intent the about row queued.
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        // The shadow records whether clearApplicationUserData was called, which the assertions
        // read back.
        ShadowActivityManager manager = shadowOf(screen.getSystemService(ActivityManager.class));

        PermissionDialog dialog = openPrivacyDialog(screen);
        assertEquals("Keep", dialog.cancelView.getText().toString());
        // Keep only dismisses: no data is cleared and the screen stays open.
        dialog.cancelView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isApplicationUserDataCleared());
        assertFalse(screen.isFinishing());

        // The dialog is opened again because Keep dismissed the first one.
        dialog = openPrivacyDialog(screen);
        assertEquals("Delete data", dialog.okView.getText().toString());
        // Delete data clears the app's data and finishes the screen within the click itself, with
        // no idle needed.
        dialog.okView.performClick();
        assertTrue(manager.isApplicationUserDataCleared());
        assertTrue(screen.isFinishing());
    }
}
