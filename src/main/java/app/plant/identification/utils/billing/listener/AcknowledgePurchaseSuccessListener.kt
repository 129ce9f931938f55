/*
 * Callback that receives an acknowledged Purchase together with a BillingResult that may be null.
 */
package app.plant.identification.utils.billing.listener

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface AcknowledgePurchaseSuccessListener {
    fun onAcknowledgePurchaseSuccess(purchase: Purchase, billingResult: BillingResult?)
}
