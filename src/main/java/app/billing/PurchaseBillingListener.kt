/*
 * Bridges billing callbacks to a BasePurchaseActivity: once setup finishes it asks the activity to
 * load prices and sync subscription state, and later callbacks sort product details, record
 * purchases or show toasts. Work that touches the UI is posted to the main thread.
 */
package app.billing

import android.os.Handler
import android.os.Looper
import app.plant.identification.App
import app.plant.identification.common.sub.BasePurchaseActivity
import app.plant.identification.utils.billing.SubStateConfig
import app.plant.identification.utils.billing.listener.IPurchaseListener
import app.plant.identification.utils.billing.listener.ProductDetailsQuerySuccessListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * 自定义内购监听
 */
class PurchaseBillingListener(val activity: BasePurchaseActivity<*>) :
    ProductDetailsQuerySuccessListener, IPurchaseListener {
    override fun onBillingSetupFinished() {
        //初始化成功后查询订阅的商品价格
        activity.fetchProductIdsAndPrices()
        //同步订阅状态
        activity.checkSubscribedStatus()
    }

    override fun onBillingServiceDisconnected() {

    }


    /**
     * 查询商品信息成功回调
     */
    override fun onProductDetailsQuerySuccess(productDetailsList: MutableList<ProductDetails>?) {
        // A null or empty list is ignored, so onPriceUpdate only ever receives at least one
        // product; sorting runs on the calling thread before the UI update is posted.
        if (productDetailsList!=null && productDetailsList.size>0) {
            val subIds = SubStateConfig.getSubIds()
            activity.sortProductDetails(productDetailsList, subIds)
            val runnable =
                Runnable {
                    activity.onPriceUpdate(productDetailsList)
                }
            App.mainHandler.post(runnable)
        }

    }

    override fun onProductPurchased(purchases: List<Purchase>) {
        activity.purchases = purchases
        try {
            // Marks the subscription active for any purchase list delivered here, without
            // inspecting purchase state, before the activity is notified on the main looper.
            SubStateConfig.saveSubStatus(true)
            Handler(Looper.getMainLooper()).post(
                Runnable {
                    activity.onPurchaseSuccess()
                },
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onProductPending() {
        ToastUtils.showToast(null, "Purchase is pending. Please wait for confirmation.")
    }

    override fun onBillingError(responseCode: Int, debugMessage: Throwable?) {
        // Code -1 is dropped silently and code 1 shows a failure toast; any other code gives no
        // feedback.
        if (responseCode == -1) {
            return
        }
        if (responseCode == 1) {
            ToastUtils.showToast(null, "Payment fail, please try again.")
        }
    }

}
