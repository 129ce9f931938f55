/*
 * Routes a click to one of several screens using an integer action code fixed at construction.
 * Code 0 requests location permissions for a map fragment, codes 1 to 4 close an activity, and
 * code 5 performs a back press. Code 6 and every other code start a subscription purchase once
 * billing is ready. The target is cast to the screen type that its code expects, so the code and
 * the target must be passed as a matching pair, or the cast fails at click time.
 */
package favorites;

import helper.ImageUtils;

import android.view.View;

import app.plant.identification.Fragments.MapFragment;
import app.plant.identification.activity.FaqActivity;
import app.plant.identification.activity.MapActivity;
import app.plant.identification.activity.MenuAboutActivity;
import app.plant.identification.activity.PrivacyActivity;
import app.plant.identification.activity.boot.WInfoActivity;
import app.plant.identification.activity.subscribe.DiagnosisResultSubscribeActivity;
import app.plant.identification.activity.subscribe.ResultSubscribeActivity;

import app.logdata.LogDataStore;

import com.android.billingclient.api.ProductDetails;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch in onClick. Any value outside 0 to 6 falls through to the default branch,
     * which treats the target as a ResultSubscribeActivity.
     */
    public final int action;

    public ClickDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // Any exception from the cast or the permission request is swallowed, so a failed
                // request leaves no trace.
                try {
                    MapFragment mapFragment = (MapFragment) this.target;
                    ImageUtils.requestPermissions(mapFragment, mapFragment.locationPermissions);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                ((FaqActivity) this.target).finish();
                return;
            case 2:
                ((MapActivity) this.target).finish();
                return;
            case 3:
                ((MenuAboutActivity) this.target).finish();
                return;
            case 4:
                ((PrivacyActivity) this.target).finish();
                return;
            case 5:
                ((WInfoActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 6:
                DiagnosisResultSubscribeActivity diagnosisResultSubscribeActivity = (DiagnosisResultSubscribeActivity) this.target;
                // If the billing client is missing or not ready, it is initialised and the user is
                // asked to wait. The click does not queue a purchase, so the user has to tap
                // again.
                if (diagnosisResultSubscribeActivity.getBp() == null || !diagnosisResultSubscribeActivity.getBp().isReady()) {
                    diagnosisResultSubscribeActivity.initBillingClient();
                    diagnosisResultSubscribeActivity.showToast("Billing System is busy, Please wait a moment.");
                } else {
                    // Buys the second product in the list. With zero or one product loaded nothing
                    // is bought, but the click is still logged below.
                    if (diagnosisResultSubscribeActivity.productDetailsList.size() > 1) {
                        diagnosisResultSubscribeActivity.purchase((ProductDetails) diagnosisResultSubscribeActivity.productDetailsList.get(1));
                    }
                    LogDataStore.saveLogs("subscribe_page", "before_result_page", "b3", "interaction", "click");
                }
                return;
            // Follows the same flow as case 6, but reads priceDetailsList from a
            // ResultSubscribeActivity.
            default:
                ResultSubscribeActivity resultSubscribeActivity = (ResultSubscribeActivity) this.target;
                if (resultSubscribeActivity.getBp() == null || !resultSubscribeActivity.getBp().isReady()) {
                    resultSubscribeActivity.initBillingClient();
                    resultSubscribeActivity.showToast("Billing System is busy, Please wait a moment.");
                } else {
                    if (resultSubscribeActivity.priceDetailsList.size() > 1) {
                        resultSubscribeActivity.purchase((ProductDetails) resultSubscribeActivity.priceDetailsList.get(1));
                    }
                    LogDataStore.saveLogs("subscribe_page", "before_result_page", "b3", "interaction", "click");
                }
                return;
        }
    }
}
