/*
 * Callback receiving purchase history records as a list that may be null.
 */
package app.plant.identification.utils.billing.listener

import com.android.billingclient.api.PurchaseHistoryRecord

interface PurchaseHistorySuccessListener {
    fun onPurchaseHistorySuccess(list: List<PurchaseHistoryRecord>?)
}
