package com.anjlab.android.iab.v3;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Callbacks for billing events.
 */
public interface IBillingHandler {

    /**
     * Called when billing has been initialized
     */
    void onBillingInitialized();

    /**
     * Called when purchases have been restored
     */
    void onPurchaseHistoryRestored();

    /**
     * Called when purchases are completed
     *
     * @param purchases the completed purchases
     */
    void onProductPurchased(List<Purchase> purchases);

    /**
     * Called when an error occurred
     *
     * @param errorCode error code
     * @param error     the error
     */
    void onBillingError(int errorCode, Throwable error);

    /**
     * Called when the billing service is disconnected.
     */
    void onBillingDisconnected();

}
