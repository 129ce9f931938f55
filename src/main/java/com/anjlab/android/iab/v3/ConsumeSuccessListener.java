/*
 * Callback given a consumed purchase and the consume result string.
 */
package com.anjlab.android.iab.v3;

import com.android.billingclient.api.Purchase;

public interface ConsumeSuccessListener {

    void onConsumeResponse(Purchase purchase, String consumeResult);

}
