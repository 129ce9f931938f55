/*
 * Callback receiving the purchases found by a query together with a list of skuIds strings.
 */
package app.plant.identification.utils.billing.listener

import com.android.billingclient.api.Purchase

interface QuerySubFinishListener {
    fun onQueryFinish(purchaseList: List<Purchase>, skuIds: List<String>)
}
