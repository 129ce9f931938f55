/*
 * Drives the subscription screens through a purchase that does not go through. The first test
 * opens the paywall from SnapActivity's free-times badge and tries buy and restore. The second
 * opens TakeOverActivity from a plain host and tries buy and close. Both idle the main looper for
 * a second after each step, since the billing connection, product query and purchase answers
 * arrive as posted work. The @After method clears the purchases BillingClient keeps, so none carry
 * into the next test.
 */
package app.plant.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.plant.identification.activity.subscribe.TakeOverActivity;
import app.plant.identification.utils.billing.SubStateConfig;
import com.android.billingclient.api.BillingClient;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The subscription offer: the snap screen's free-times badge opens the paywall; buying ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaywallPurchaseTest {
    @After
    public void tearDown() {
        BillingClient.clearPurchasesForTest();
    }

    /**
     * Advances the main looper's clock by whole seconds, running every task that falls due.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void buyEndsUnpaidAndRestoreFindsNothing() {
        SnapActivity snap = Robolectric.buildActivity(SnapActivity.class).setup().get();
        View badge = snap.findViewById(R.id.freeTimeLayout);
        // The badge shows on a fresh start, while the user is not premium.
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(snap).getNextStartedActivityForResult();
        assertEquals(SubscribeVideoActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(32, asked.requestCode);

        SubscribeVideoActivity pay = Robolectric.buildActivity(SubscribeVideoActivity.class, asked.intent).setup().get();
        idle(1); // the billing stand-in connects and answers the product query
        // The buy area is visible only once the product query has been answered.
        assertEquals(View.VISIBLE, pay.subscribeContainer.getVisibility());
        pay.muteButton.performClick(); // before the video is ready there is no player yet
        assertTrue(pay.muted);

        // The purchase fails: the toast shows, premium stays off, and the paywall stays open for
        // another try.
        pay.buyButton.performClick();
        idle(1);
        assertEquals("Payment fail, please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(SubStateConfig.INSTANCE.isPremium());
        assertFalse(pay.isFinishing());

        // Restore with nothing bought shows trial_not_have_buy and changes nothing.
        pay.restoreButton.performClick();
        idle(1);
        assertEquals(pay.getString(R.string.trial_not_have_buy), ShadowToast.getTextOfLatestToast());
        assertFalse(SubStateConfig.INSTANCE.isPremium());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void takeOverBuyEndsUnpaidAndCloseReports256() {
        // A plain Activity is the caller, so the started request can be read from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TakeOverActivity.startForResult(host, 273); // as the diagnosis result screen opens it
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        TakeOverActivity take = Robolectric.buildActivity(TakeOverActivity.class, asked).setup().get();

        idle(1); // the billing stand-in connects and answers the product query
        take.buyButton.performClick();
        idle(1);
        assertEquals("Payment fail, please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(SubStateConfig.INSTANCE.isPremium());

        // Close finishes the offer with result code 256, even though the purchase failed.
        take.closeButton.performClick();
        assertTrue(take.isFinishing());
        assertEquals(256, shadowOf(take).getResultCode());
    }
}
