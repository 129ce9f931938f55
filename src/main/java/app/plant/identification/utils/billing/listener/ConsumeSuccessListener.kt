/*
 * Callback handed a consumed Purchase and its purchase token, either of which may be null.
 */
package app.plant.identification.utils.billing.listener

import com.android.billingclient.api.Purchase

interface ConsumeSuccessListener {
    fun onConsumeResponse(purchase: Purchase?, purchaseToken: String?)
}
