package com.anjlab.android.iab.v3;

import com.android.billingclient.api.O00000o;
import com.android.billingclient.api.O0000OOo;

/**
 * Called after a purchase acknowledgment succeeds, with purchase and billingResult.
 */
public interface AcknowledgePurchaseSuccessListener {

    void onAcknowledgePurchaseSuccess(O0000OOo purchase, O00000o billingResult);

}
