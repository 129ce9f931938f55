/*
 * Base for screens that sell subscriptions: it owns a BillingManagerUtil, loads and sorts product
 * details, checks subscription state and starts purchases, while PurchaseBillingListener calls
 * back into onPriceUpdate and onPurchaseSuccess. When the client is not ready,
 * checkSubscribedStatus and purchase run initBillingClient instead of their own work, so that call
 * does not complete the request.
 */
package app.plant.identification.common.sub

import android.text.TextUtils
import app.billing.PurchaseBillingListener
import app.billing.SortComparator
import app.billing.SubQueryListener
import app.callback.ValueCallback
import app.plant.identification.common.BaseActivity
import app.plant.identification.utils.billing.BillingManagerUtil
import app.plant.identification.utils.billing.SubStateConfig
import app.ui.dialog.UriModelLoaderFactory
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.util.Collections

/**
 * 内购要用到的activity
 */
abstract class BasePurchaseActivity<T : UriModelLoaderFactory?> : BaseActivity<T>() {
    /**
     * Set by PurchaseBillingListener.onProductPurchased before onPurchaseSuccess runs, so
     * subclasses can read it there.
     */
    var purchases: List<Purchase>? = null

    open var bp: BillingManagerUtil? = null


    abstract fun onPurchaseSuccess()
    abstract fun onPriceUpdate(productDetailsList: MutableList<ProductDetails>)

    internal fun fetchProductIdsAndPrices() {
        bp!!.getSubscriptionListingDetails(
            SubStateConfig.getSubIds(),
            PurchaseBillingListener(this),
        )
    }


    /**
     * 由 [PurchaseBillingListener.onProductDetailsQuerySuccess] 在获取到商品信息后调用
     */
    internal fun sortProductDetails(list: MutableList<ProductDetails>?, ids: List<String>) {
        Collections.sort(list, SortComparator(ids, 0))
    }


    /**
     * 查询是否已经订阅
     */
    fun checkSubscribedStatus(callBack: ValueCallback? = null) {
        // When the client is not ready, initialization runs instead and callBack is not passed on,
        // so it is not invoked from this path.
        if(bp?.isReady == true){
            bp!!.querySubscribe(SubQueryListener(callBack))
        }else{
            initBillingClient()
        }

    }

    /**
     * 从返回的参数中提取价格数据
     */
    open fun getPriceFromProductDetails(productDetails: ProductDetails?): String?{
        return if(productDetails?.subscriptionOfferDetails?.isNotEmpty() == true){
            // Uses the last pricing phase of the first offer; for an offer with two phases, the
            // phase at index 1 supplies the formatted price.
            val price = productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList.size - 1].formattedPrice
            price
        }else{
            null
        }
    }

    /**
     * 创建BillingManagerUtil，已存在时重新初始化并在就绪后查询商品信息
     */
    fun initBillingClient(){
        try {
            if(bp == null){
                //双重检查，避免重复创建BillingManagerUtil
                synchronized(BasePurchaseActivity::class.java){
                    if(bp == null){
                        bp = BillingManagerUtil(this, PurchaseBillingListener(this))
                    }
                }
            }else{
                bp!!.init(this)
                if(bp!!.isReady){
                    bp!!.getSubscriptionListingDetails(
                        SubStateConfig.getSubIds(),
                        PurchaseBillingListener(this),
                    )
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * @param productDetails 要订阅的商品
     */
    fun purchase(productDetails: ProductDetails?){
        if (productDetails == null){
            return
        }
        // A null bp falls to the else branch, where the safe call does nothing; a present but
        // unready client is re-initialized and no subscription starts on this call.
        if (bp != null && !bp!!.isReady){
            initBillingClient()
        }else{
            bp?.subscribe(this, productDetails)
        }
    }


    fun release(){
        try {
            bp?.release()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    companion object{
        @JvmStatic
        fun addList(list: MutableList<String>, value: String?) {
            // Null and empty strings are skipped, so the list only gains non-empty values.
            if (!TextUtils.isEmpty(value)) {
                list.add(value!!)
            }
        }
    }



}
