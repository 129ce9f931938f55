/*
 * When a billing query finishes, saves whether any in-app purchase is in the purchased state. The
 * subscription list is not examined.
 */
package app.plant.identification.activitys;

import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.utils.billing.listener.QuerySubFinishListener;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class SubQueryListener implements QuerySubFinishListener {
    @Override // app.plant.identification.utils.billing.listener.QuerySubFinishListener
    public final void onQueryFinish(List inappList, List subsList) {
        boolean subscribed = false;
        for (Purchase purchase : (List<Purchase>) inappList) {
            // In the Google Play Billing Library, purchase state 1 is PURCHASED. An empty list
            // saves false.
            if (purchase.getPurchaseState() == 1) {
                subscribed = true;
            }
        }
        SubStateConfig.INSTANCE.saveSubStatus(subscribed);
    }
}
