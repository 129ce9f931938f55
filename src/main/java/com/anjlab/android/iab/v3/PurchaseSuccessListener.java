package com.anjlab.android.iab.v3;

import com.android.billingclient.api.O0000OOo;

import java.util.List;

/**
 * Receives the completed purchases together with their product entities list.
 */
public interface PurchaseSuccessListener {

    void onPurchaseSuccess(List<O0000OOo> purchases, List<String> productEntities);

}
