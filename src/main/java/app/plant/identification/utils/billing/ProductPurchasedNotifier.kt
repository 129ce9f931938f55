/*
 * Links a successful acknowledgement to the event handler, reporting the whole purchase list given
 * at construction rather than only the acknowledged purchase.
 */
package app.plant.identification.utils.billing

import app.plant.identification.utils.billing.listener.AcknowledgePurchaseSuccessListener

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class ProductPurchasedNotifier(private val util: BillingManagerUtil, private val allPurchasesList: MutableList<Purchase>) : AcknowledgePurchaseSuccessListener {
    override fun onAcknowledgePurchaseSuccess(purchase: Purchase, billingResult: BillingResult?) {

            // 通知应用程序购买事件
            if (util.eventHandler != null){
                // Skipped once release has cleared the handler.
                util.eventHandler!!.onProductPurchased( allPurchasesList )
            }
    }
}
