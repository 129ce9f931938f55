package app.plant.identification.utils.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Receives the outcome of a purchase flow. A bought purchase that is not acknowledged yet is
 * acknowledged first, and ProductPurchasedNotifier then reports the list; an acknowledged one is
 * reported at once. A pending purchase and a failed flow go to the event handler.
 */
class PurchaseUpdateListener(private val util: BillingManagerUtil) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            util.reportBillingError(billingResult.responseCode, null)
            return
        }
        if (purchases == null) {
            return
        }
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (purchase.isAcknowledged) {
                    util.eventHandler?.onProductPurchased(purchases)
                } else {
                    util.acknowledgePurchase(purchase, ProductPurchasedNotifier(util, purchases))
                }
            } else if (purchase.purchaseState == 2) {
                // State 2 is the billing library's pending state.
                util.eventHandler?.onProductPending()
            }
        }
    }
}
