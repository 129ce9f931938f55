package com.anjlab.android.iab.v3;

import com.android.billingclient.api.O0000OOo;

/**
 * Called after a successful consume, with the purchase and consume result.
 */
public interface ConsumeSuccessListener {

    void onConsumeResponse(O0000OOo purchase, String consumeResult);

}
