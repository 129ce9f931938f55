/*
 * Callback given completed purchases together with a list of product strings.
 */
package com.anjlab.android.iab.v3;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseSuccessListener {

    void onPurchaseSuccess(List<Purchase> purchases, List<String> productEntities);

}
