// Stand-in for the Play Billing Library's PurchaseHistoryRecord (see BillingClient in this folder).
// The stand-in's history is always empty, so none is ever made.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {
    }
}
