/*
 * Callback given an acknowledged purchase together with its billing result.
 */
package com.anjlab.android.iab.v3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface AcknowledgePurchaseSuccessListener {

    void onAcknowledgePurchaseSuccess(Purchase purchase, BillingResult billingResult);

}
