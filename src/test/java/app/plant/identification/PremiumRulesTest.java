package app.plant.identification;

import static app.plant.identification.PaywallPurchaseTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;
import app.plant.identification.utils.billing.SubStateConfig;
import com.android.billingclient.api.BillingClient;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The premium flag and how only a purchase found by the billing code turns it on. */
@RunWith(RobolectricTestRunner.class)
public class PremiumRulesTest {
    @After
    public void tearDown() throws Exception {
        BillingClient.clearPurchasesForTest();
        SubStateConfig.saveSubStatus(false);
        assertTrue(storedAfterRestart(false));
    }

    /** Forgets the in-memory copy, as a new process would, and reads the flag again from the DataStore. */
    private static boolean storedAfterRestart(boolean expected) throws Exception {
        Field cache = SubStateConfig.class.getDeclaredField("premium");
        cache.setAccessible(true);
        for (int i = 0; i < 100; i++) { // the write-through runs on an IO thread
            cache.set(null, null);
            if (SubStateConfig.INSTANCE.isPremium() == expected) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void premiumFlagDefaultsOffAndFollowsSaveSubStatus() throws Exception {
        assertTrue(storedAfterRestart(false));
        SubStateConfig.saveSubStatus(true);
        assertTrue(SubStateConfig.INSTANCE.isPremium());
        assertTrue(storedAfterRestart(true));
        SubStateConfig.saveSubStatus(false);
        assertFalse(SubStateConfig.INSTANCE.isPremium());
        assertTrue(storedAfterRestart(false));
    }

    @Test
    public void boughtSubscriptionUnlocksPremiumUntilItLapses() {
        assertFalse(SubStateConfig.INSTANCE.isPremium());
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, "yearly", false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SubscribeVideoActivity.class);
        SubscribeVideoActivity pay = Robolectric.buildActivity(SubscribeVideoActivity.class, open).setup().get();
        idle(1); // connect, then the app's subscription query acknowledges the purchase
        assertTrue(SubStateConfig.INSTANCE.isPremium());

        pay.restoreButton.performClick();
        assertEquals(pay.getString(R.string.trial_have_buy), ShadowToast.getTextOfLatestToast());
        idle(3);
        assertTrue(pay.isFinishing());

        // a premium-gated screen: the snap screen's free-times badge is gone for premium
        SnapActivity snap = Robolectric.buildActivity(SnapActivity.class).setup().get();
        assertEquals(View.GONE, snap.findViewById(R.id.freeTimeLayout).getVisibility());

        // the subscription lapses: the next query the app makes turns premium off again
        BillingClient.clearPurchasesForTest();
        Robolectric.buildActivity(SubscribeVideoActivity.class, open).setup();
        idle(1);
        assertFalse(SubStateConfig.INSTANCE.isPremium());
    }
}
