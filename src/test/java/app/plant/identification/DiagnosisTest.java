/*
 * Opens DiagnosisActivity from the home screen and takes one photo through the whole flow. The
 * gallery result is fed back by hand, and the crop layout decodes it on a background thread. The
 * crop's finish button stores a cropped file in the first preview slot. The screen's Done button,
 * with no free uses, then starts TakeOverActivity for a result. The main looper is idled after
 * each step because the screen posts its updates to it.
 */
package app.plant.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.subscribe.TakeOverActivity;
import helper.PrefsHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Home → Diagnosis: a picked photo is cropped into a preview slot; with no free uses, Done offers the take-over. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisTest {

    @Test
    public void aPickedPhotoFillsASlotAndDoneWithNoFreeUsesOpensTheOffer() throws Exception {
        // Clearing PrefsHelper's static instance gives the screen fresh preferences, with no free
        // uses recorded.
        PrefsHelper.instance = null;
        DiagnosisActivity screen = ServerJobsTest.openFromHome(R.id.btnDiagnosis, DiagnosisActivity.class);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // the phone tells of its network
        shadowOf(Looper.getMainLooper()).idle();

        // A 40 by 30 green PNG in the cache dir gives the activity a real file behind the Uri it
        // receives.
        File photo = new File(screen.getCacheDir(), "leaf.png");
        Bitmap leaf = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        leaf.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            leaf.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(screen);
        while (shadow.getNextStartedActivityForResult() != null) ; // what its start asked for (the guide)
        screen.findViewById(R.id.galleryBtn).performClick();
        // The loop above drained the requests made at start-up, so the request read here is the
        // gallery picker's.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // Answers the picker with RESULT_OK and the file's Uri as data, as a gallery app would.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.cropLayout.getVisibility());
        // Up to 80 rounds of 25 ms, about 2 s of real time, waiting for the crop view's drawable.
        for (int i = 0; i < 80 && screen.cropImageView.getDrawable() == null; i++) { // decoded on a thread
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.findViewById(R.id.finishBtn).performClick();
        // Two seconds of looper time let the cropped file be saved and posted into the slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, screen.selectedImages.size());
        assertTrue(new File((String) screen.selectedImages.get(0)).exists());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_delete_1).getVisibility());
        assertTrue(screen.doneButton.isEnabled());

        screen.doneButton.performClick(); // a fresh install has no free uses
        ShadowActivity.IntentForResult offer = shadow.getNextStartedActivityForResult();
        assertEquals(TakeOverActivity.class.getName(), offer.intent.getComponent().getClassName());
        // The request code is asserted, so any change in how the offer is requested shows up here.
        assertEquals(4098, offer.requestCode);
        // The diagnosis screen stays open under the offer.
        assertTrue(!screen.isFinishing());
    }
}
