// Stand-in for the Play Billing Library's ConsumeResponseListener (see BillingClient in this folder).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
