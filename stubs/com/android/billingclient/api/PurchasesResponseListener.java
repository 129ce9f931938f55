// Stand-in for the Play Billing Library's PurchasesResponseListener (see BillingClient in this folder).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
