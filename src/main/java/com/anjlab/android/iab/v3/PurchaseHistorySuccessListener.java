/*
 * Callback given a list of purchase history records.
 */
package com.anjlab.android.iab.v3;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface PurchaseHistorySuccessListener {

    void onPurchaseHistorySuccess(List<PurchaseHistoryRecord> purchaseHistoryRecordList);

}
