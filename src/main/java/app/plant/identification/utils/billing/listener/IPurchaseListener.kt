/*
 * Listener for billing connection setup and disconnect, completed or pending purchases, and errors
 * carrying a code and an optional cause.
 */
package app.plant.identification.utils.billing.listener

import com.android.billingclient.api.Purchase

interface IPurchaseListener {
    fun onBillingSetupFinished()
    fun onBillingServiceDisconnected()

    fun onProductPurchased(purchases: List<Purchase>)
    fun onProductPending()
    fun onBillingError(errorCode: Int, error: Throwable?)
}
