// Stand-in for the Play Billing Library's PurchaseHistoryResponseListener (see BillingClient in this folder).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records);
}
