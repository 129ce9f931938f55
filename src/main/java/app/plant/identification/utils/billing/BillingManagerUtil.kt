/*
 * Wraps a Play Billing BillingClient so the rest of the app can query product details, launch
 * purchase flows, acknowledge or consume purchases, and read current purchases and purchase
 * history. Results come back through small listener interfaces. The constructor builds the client
 * with a purchase-update listener and a connection listener, then starts connecting. The request
 * methods first check isReady or call startConnection; when the client is not connected they start
 * a connection and skip the request rather than queuing it. Client callbacks go to companion
 * dispatch functions, which turn each BillingResult into either a listener call or
 * reportBillingError on the shared eventHandler. Disconnects schedule delayed reconnects on the
 * main looper, and release or endConnection set billingClient to null, after which the readiness
 * checks treat the manager as not connected.
 */
package app.plant.identification.utils.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import app.plant.identification.utils.billing.listener.AcknowledgePurchaseSuccessListener
import app.plant.identification.utils.billing.listener.ConsumeSuccessListener
import app.plant.identification.utils.billing.listener.IPurchaseListener
import app.plant.identification.utils.billing.listener.ProductDetailsQuerySuccessListener
import app.plant.identification.utils.billing.listener.PurchaseHistorySuccessListener
import app.plant.identification.utils.billing.listener.QuerySubFinishListener

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams

import kotlin.math.pow

/**
 * Both constructor arguments are nullable, but init dereferences context with !!, so a null
 * context throws during construction. A null eventHandler only means that setup, disconnect and
 * error events are dropped.
 */
class BillingManagerUtil(context: Context?, eventHandler: IPurchaseListener?) {
    private val builder: BillingClient.Builder
    /**
     * Set to null by release or by a successful endConnection; isReady and startConnection both
     * treat null as not connected.
     */
    private var billingClient: BillingClient?
    internal var eventHandler: IPurchaseListener? = null
    /**
     * Built in init with this manager and registered on the client through setListener, so
     * purchase updates produced by launched billing flows arrive there.
     */
    private val purchasesUpdatedListener: PurchaseUpdateListener
    /**
     * Passed to every client startConnection call. Its callbacks report the setup outcome and
     * schedule reconnection after a disconnect.
     */
    private val serviceConnection: BillingClientStateListener

    /**
     * Every failure passes through here. Errors raised by this class itself use -1, and errors
     * from client responses pass on the client's response code. Nothing happens while eventHandler
     * is null.
     */
    internal fun reportBillingError(errorCode: Int, error: Throwable?) {
        if (this.eventHandler != null) {
            this.eventHandler!!.onBillingError(errorCode, error)
        }
    }

    /**
     * Runs the runnable synchronously only when the client is already connected. Otherwise
     * startConnection begins connecting and the runnable is not kept, so the caller has to repeat
     * the request after setup finishes.
     */
    private fun executeServiceRequest(runnable: Runnable) {
        if (startConnection()) {
            runnable.run()
        }
    }

    /**
     * Wraps the single id in a list so that both overloads share one query path.
     */
    private fun getSkuDetails(
        productId: String,
        skuType: String,
        callback: ProductDetailsQuerySuccessListener
    ) {
        val ids = ArrayList<String>()
        ids.add(productId)
        getSkuDetails(ids, skuType, callback)
    }

    /**
     * A null or empty id list does nothing: there is no query, no callback and no error report.
     */
    private fun getSkuDetails(
        productId: MutableList<String>?,
        skuType: String,
        callback: ProductDetailsQuerySuccessListener
    ) {
        if (productId != null && !productId.isEmpty()) {
            executeServiceRequest ({

                try {
                    if (this.billingClient == null) {
                        this.reportBillingError(
                            -1,
                            IllegalStateException("billingClient 没有初始化!")
                        )
                        log(
                            String.format(
                                "BillingClient 没有初始化, size=%s, errorCode=%s",
                                productId.size,
                                -1
                            )
                        )
                        return@executeServiceRequest
                    }
                    // Every id gets the same product type, so one call cannot mix in-app and
                    // subscription products.
                    val productList: MutableList<QueryProductDetailsParams.Product?> =
                        ArrayList<QueryProductDetailsParams.Product?>()
                    for (del in productId) {
                        productList.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(del)
                                .setProductType(skuType)
                                .build()
                        )
                    }
                    // The result arrives asynchronously. dispatchSkuDetailsResult then chooses
                    // between the success callback and reportBillingError.
                    this.billingClient!!.queryProductDetailsAsync(
                        QueryProductDetailsParams.newBuilder().setProductList(productList)
                            .build(),
                        { billingResult, productDetailsList ->
                            dispatchSkuDetailsResult(
                                callback,
                                this,
                                productId,
                                billingResult,
                                productDetailsList
                            )
                        }
                    )
                } catch (ex: Exception) {
                    // An exception while building params or starting the query is reported as -1
                    // with the original exception, and the callback is not called.
                    this.reportBillingError(-1, ex)
                }
            })

        }
    }

    /**
     * Does nothing, and reports no error, when the client is not ready or productDetails is null.
     */
    private fun purchase(activity: Activity, productDetails: ProductDetails?) {
        if (this.isReady && productDetails != null) {
            if (startConnection()) {
                try {
                    var offerToken: String? = null
                    // For subscriptions the token of the first returned offer is used, so the
                    // order of subscriptionOfferDetails decides which offer is bought. In-app
                    // products keep offerToken null.
                    if (productDetails.getProductType() == BillingClient.ProductType.SUBS) {
                        offerToken =
                            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                    }

                    val flowParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
                    // With no token the params omit setOfferToken, which is the form built for
                    // in-app products and for subscriptions without offers.
                    if (offerToken == null) {
                        flowParamsList.add(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build()
                        )
                    } else {
                        flowParamsList.add(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setOfferToken(offerToken)
                                .setProductDetails(productDetails)
                                .build()
                        )
                    }

                    val purchaseParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(flowParamsList)


                    // The launch response only says whether the flow could start. The purchase
                    // outcome itself goes to purchasesUpdatedListener.
                    val responseCode =
                        this.billingClient!!.launchBillingFlow(activity, purchaseParams.build())
                            .getResponseCode()
                    // A non-OK launch code is forwarded unchanged to the event handler.
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        this.reportBillingError(responseCode, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The exception is only printed, and the handler receives -1 with no
                    // throwable.
                    reportBillingError(-1, null)
                }
            } else {
                this.reportBillingError(-1, null)
                log(
                    String.format(
                        "Failed to purchase products %s SkuDetails List is Empty!",
                        productDetails.productId
                    )
                )
            }
        }
    }

    /**
     * Unlike the executeServiceRequest paths, a client that is not ready here gets an immediate -1
     * report instead of a connection attempt.
     */
    private fun queryPurchaseHistoryAsync(
        skuType: String,
        callback: PurchaseHistorySuccessListener?
    ) {
        if (this.isReady) {
            val billingClient = this.billingClient
            billingClient!!.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(skuType).build(),
                { billingResult, purchaseHistoryRecords ->
                    dispatchPurchaseHistory(callback, this, billingResult, purchaseHistoryRecords)
                }
            )
        } else {
            this.reportBillingError(-1, null)
        }
    }

    /**
     * Schedules one reconnection on the main looper after 1000 * 2^attemptNumber ms. Attempt 0
     * waits 1000 ms, attempt 1 waits 2000 ms and attempt 2 waits 4000 ms. Attempt 3 or higher
     * reports an error instead of scheduling.
     */
    private fun retryConnection(attemptNumber: Int) {
        if (attemptNumber < 3) {
            val handler = Handler(Looper.getMainLooper())
            val afterDelay = (1000.0 * 2.0.pow(attemptNumber.toDouble())).toLong()
            // The delayed startConnection ignores its return value; the result comes back through
            // serviceConnection.
            handler.postDelayed(
                { this.startConnection() },
                afterDelay // 指数退避
            )
        } else {
            this.reportBillingError(
                -1,
                IllegalStateException("Failed to reconnect to billing service")
            )
        }
    }

    /**
     * Returns true only when the client is already connected. A false result with a non-null
     * client means a connection attempt has just started, and its outcome arrives through
     * serviceConnection. A null client returns false without connecting.
     */
    private fun startConnection(): Boolean {
        if (this.billingClient == null) {
            return false
        } else {
            if (!this.billingClient!!.isReady) {
                this.billingClient!!.startConnection(this.serviceConnection)
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Order matters here. The listeners must exist before the client is built with them, and
     * eventHandler is assigned before init(context) starts the first connection.
     */
    init {
        this.builder = BillingClient.newBuilder(context!!)
        this.purchasesUpdatedListener = PurchaseUpdateListener(this)
        this.serviceConnection = object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                if (this@BillingManagerUtil.eventHandler != null) {
                    this@BillingManagerUtil.eventHandler!!.onBillingServiceDisconnected()
                }
                // Each disconnect schedules a retry with attempt 0. If that retry's connection
                // drops again, the path comes back here.
                retryConnection(0)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (this@BillingManagerUtil.eventHandler != null) {
                        this@BillingManagerUtil.eventHandler!!.onBillingSetupFinished()
                    }
                } else {
                    // Any setup failure is reported as -1, so the client's actual response code is
                    // not passed on.
                    reportBillingError(-1, null)
                }
            }
        }
        // Pending purchases are enabled only for one-time products.
        this.billingClient = this.builder.setListener(this.purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
        this.eventHandler = eventHandler
        this.init(context)
    }

    /**
     * When the client is not ready the call returns silently, and the listener is never called.
     */
    fun acknowledgePurchase(
        purchase: Purchase,
        acknowledgePurchaseSuccessListener: AcknowledgePurchaseSuccessListener?
    ) {
        if (this.isReady) {
            val listener = AcknowledgePurchaseResponseListener { billingResult ->
                dispatchAcknowledgePurchase(
                    acknowledgePurchaseSuccessListener,
                    purchase,
                    this,
                    billingResult
                )
            }
            this.billingClient!!.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build(), listener
            )
        }
    }

    /**
     * When the client is not ready nothing happens. Otherwise consumeAsync hands back the consumed
     * purchase token, which the listener receives as outToken.
     */
    fun consumePurchase(purchase: Purchase, successListener: ConsumeSuccessListener?) {
        if (this.isReady) {
            try {
                this.billingClient!!.consumeAsync(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(),
                    { billingResult, purchaseToken ->
                        dispatchConsumePurchase(
                            successListener,
                            purchase,
                            this,
                            billingResult,
                            purchaseToken
                        )
                    }
                )
            } catch (e: Exception) {
                this.reportBillingError(-1, e)
            }
        }
    }

    /**
     * Only a connected client is ended; a client that is not ready keeps its reference.
     * eventHandler stays set, unlike in release.
     */
    fun endConnection() {
        if (this.isReady) {
            try {
                this.billingClient!!.endConnection()
                this.billingClient = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The four listing overloads differ only in product type: INAPP for the first two, SUBS for
     * the last two.
     */
    fun getPurchaseListingDetails(
        productId: String,
        successCallback: ProductDetailsQuerySuccessListener
    ) {
        this.getSkuDetails(productId, BillingClient.ProductType.INAPP, successCallback)
    }

    fun getPurchaseListingDetails(
        productIdList: ArrayList<String>?,
        successCallback: ProductDetailsQuerySuccessListener
    ) {
        this.getSkuDetails(productIdList, BillingClient.ProductType.INAPP, successCallback)
    }

    fun getSubscriptionListingDetails(
        productId: String,
        successCallback: ProductDetailsQuerySuccessListener
    ) {
        this.getSkuDetails(productId, BillingClient.ProductType.SUBS, successCallback)
    }

    fun getSubscriptionListingDetails(
        productIdList: MutableList<String>?,
        successCallback: ProductDetailsQuerySuccessListener
    ) {
        this.getSkuDetails(productIdList, BillingClient.ProductType.SUBS, successCallback)
    }

    /**
     * Starts a connection only when the client is not connected. The result arrives later through
     * serviceConnection.
     */
    fun init(context: Context?) {
        if (!this.isReady) {
            this.startConnection()
        }
    }

    /**
     * False both after release and when a client exists but is not connected.
     */
    val isReady: Boolean
        get() {
            if (this.billingClient != null) {
                if (this.billingClient!!.isReady) {
                    return true
                }
            }
            return false
        }

    fun queryPurchaseHistoryAsyncInApp(purchaseHistorySuccessListener: PurchaseHistorySuccessListener?) {
        this.queryPurchaseHistoryAsync(BillingClient.ProductType.INAPP, purchaseHistorySuccessListener)
    }

    fun queryPurchaseHistoryAsyncSubs(purchaseHistorySuccessListener: PurchaseHistorySuccessListener?) {
        this.queryPurchaseHistoryAsync(BillingClient.ProductType.SUBS, purchaseHistorySuccessListener)
    }

    /**
     * Reads current in-app purchases. isAutoToAcknowledge decides whether unacknowledged purchased
     * items are acknowledged before they are reported; see dispatchQueryPurchases for how often
     * the listener fires.
     */
    fun queryPurchases(isAutoToAcknowledge: Boolean, querySubFinishListener: QuerySubFinishListener?) {
        this.executeServiceRequest({

            this.billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build(),
                { billingResult, purchases ->
                    dispatchQueryPurchases(
                        querySubFinishListener,
                        isAutoToAcknowledge,
                        this,
                        billingResult,
                        purchases
                    )
                }
            )
        })
    }

    /**
     * Subscriptions have no flag: unacknowledged ones are always acknowledged before they are
     * reported.
     */
    fun querySubscribe(
        querySubFinishListener: QuerySubFinishListener?
    ) {
        this.executeServiceRequest ({ dispatchQuerySubscribe(this, querySubFinishListener) })
    }

    /**
     * Unlike endConnection, this runs whatever the readiness. If the client is null, !! throws,
     * the catch absorbs it, and finally still clears the client. Clearing eventHandler stops all
     * further events.
     */
    fun release() {
        try {
            this.billingClient!!.endConnection()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            this.billingClient = null
        }
        this.eventHandler = null
    }

    /**
     * Same path as purchase. The product type inside productDetails, not this method's name,
     * decides whether an offer token is used.
     */
    fun subscribe(activity: Activity, productDetails: ProductDetails) {
        this.purchase(activity, productDetails)
    }


    // 在伴生对象中设置私有变量
    companion object {
        private const val LOG_TAG: String = "iabv3"
        /**
         * Shared by every instance, because it lives in the companion object.
         */
        private var IS_DEBUG: Boolean = false
        private fun log(message: String) {
            if (IS_DEBUG) {
                Log.i("iabv3", message)
            }
        }

        /**
         * Turns debug logging on or off for all instances at once.
         */
        fun isDebug(isDebug: Boolean) {
            IS_DEBUG = isDebug
        }

        @JvmStatic
        fun dispatchRetryConnection(util: BillingManagerUtil) {
            util.startConnection()
        }

        /**
         * Dereferences billingClient with !!. querySubscribe only reaches this through
         * executeServiceRequest, which runs it only while the client is connected.
         */
        @JvmStatic
        fun dispatchQuerySubscribe(util: BillingManagerUtil, listener: QuerySubFinishListener?) {
            util.billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                { billingResult, purchases ->
                    dispatchQuerySubscribeResult(listener, util, billingResult, purchases)
                }
            )
        }

        /**
         * A non-OK result returns with no callback and no error report. Only items in PURCHASED
         * state are considered. With auto acknowledge off, they are collected and the listener is
         * called once at the end. With it on, each acknowledged item calls the listener at once,
         * and each unacknowledged item calls it again after acknowledgement succeeds, always with
         * the same growing lists. For example, [acknowledged A, unacknowledged B] gives a call
         * with [A], then [A, B] later.
         */
        private fun dispatchQueryPurchases(
            listener: QuerySubFinishListener?,
            isAutoAcknowledge: Boolean,
            util: BillingManagerUtil,
            result: BillingResult,
            queryResponse: MutableList<Purchase>?
        ) {
            // 检查查询结果的代码
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                return
            }
            // A null or empty result calls the listener once with two empty lists.
            if (queryResponse.isNullOrEmpty()) {
                // 没有有效的购买，直接返回空列表
                listener?.onQueryFinish(ArrayList(), ArrayList())
                return
            }

            val validPurchases: MutableList<Purchase> = ArrayList()
            val productId: MutableList<String> = ArrayList()

            for (purchase in queryResponse) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (isAutoAcknowledge) {
                        if (purchase.isAcknowledged) {
                            // 已确认的购买，直接添加到有效购买列表
                            validPurchases.add(purchase)
                            // A purchase can carry several product ids, so productId can grow
                            // faster than validPurchases.
                            productId.addAll(purchase.skus)
                            listener?.onQueryFinish(validPurchases, productId)
                        } else if (!purchase.isAcknowledged) {
                            // 确认购买并添加到有效购买列表
                            util.acknowledgePurchase(purchase,
                                object : AcknowledgePurchaseSuccessListener {
                                    override fun onAcknowledgePurchaseSuccess(
                                        purchase: Purchase,
                                        billingResult: BillingResult?
                                    ) {
                                        validPurchases.add(purchase)
                                        productId.addAll(purchase.skus)

                                        listener?.onQueryFinish(validPurchases, productId)
                                    }
                                })
                        }
                    } else {
                        // 无需确认，添加到有效购买列表
                        validPurchases.add(purchase)
                        productId.addAll(purchase.skus)
                    }
                }
            }

            // Only the non-auto path reports here; in the auto path, if no item is PURCHASED, the
            // listener is never called.
            if (!isAutoAcknowledge) {
                listener?.onQueryFinish(validPurchases, productId)
            }
        }


        /**
         * On a non-OK result the client's code is reported with no throwable, and the listener is
         * skipped.
         */
        private fun dispatchConsumePurchase(
            listener: ConsumeSuccessListener?,
            purchase: Purchase,
            util: BillingManagerUtil,
            responseCode: BillingResult,
            outToken: String
        ) {
            val response = responseCode.responseCode

            if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                listener?.onConsumeResponse(purchase, outToken)
            } else {
                util.reportBillingError(response, null)
            }
        }

        /**
         * On OK the details list is passed on exactly as returned, without being matched against
         * the requested ids. A failure is reported and logged with the number of ids requested.
         */
        private fun dispatchSkuDetailsResult(
            callback: ProductDetailsQuerySuccessListener,
            util: BillingManagerUtil,
            productId: List<String>,
            responseCode: BillingResult,
            queryResponse: MutableList<ProductDetails>
        ) {
            val response = responseCode.responseCode

            if (response == BillingClient.BillingResponseCode.OK) {
                callback.onProductDetailsQuerySuccess(queryResponse)
            } else {
                util.reportBillingError(response, null)
                log(
                    String.format(
                        "Failed to retrieve info for %d products, %d",
                        productId.size,
                        responseCode.responseCode
                    )
                )
            }
        }


        /**
         * Follows the auto-acknowledge path of dispatchQueryPurchases. A non-OK result gives no
         * callback, and an empty result gives one call with empty lists. Each acknowledged or
         * newly acknowledged subscription triggers its own call with the shared lists built so
         * far.
         */
        @JvmStatic
        fun dispatchQuerySubscribeResult(
            listener: QuerySubFinishListener?,
            util: BillingManagerUtil,
            result: BillingResult,
            queryResponse: MutableList<Purchase>?
        ) {
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                return
            }
            if (queryResponse.isNullOrEmpty()) {
                // 没有有效的订阅，直接返回空列表
                listener?.onQueryFinish(ArrayList(), ArrayList())
                return
            }

            val validSubscriptions: MutableList<Purchase> = ArrayList()
            val productIds: MutableList<String> = ArrayList()

            for (purchase in queryResponse) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (purchase.isAcknowledged) {
                        // 已确认的购买，直接添加到有效购买列表
                        validSubscriptions.add(purchase)
                        productIds.addAll(purchase.skus)
                        listener?.onQueryFinish(validSubscriptions, productIds)
                    } else if (!purchase.isAcknowledged) {
                        // 确认购买并添加到有效订阅列表
                        util.acknowledgePurchase(purchase,
                            object : AcknowledgePurchaseSuccessListener {
                                override fun onAcknowledgePurchaseSuccess(
                                    purchase: Purchase,
                                    billingResult: BillingResult?
                                ) {
                                    validSubscriptions.add(purchase)
                                    productIds.addAll(purchase.skus)

                                    listener?.onQueryFinish(validSubscriptions, productIds)
                                }
                            })
                    }
                }
            }
        }


        /**
         * An OK code with a null list counts as a failure. The debug message is wrapped in an
         * Exception for the handler.
         */
        @JvmStatic
        fun dispatchPurchaseHistory(
            callback: PurchaseHistorySuccessListener?,
            util: BillingManagerUtil,
            result: BillingResult,
            queryResponse: MutableList<PurchaseHistoryRecord>?
        ) {

            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && queryResponse != null) {
                callback?.onPurchaseHistorySuccess(queryResponse)
            } else {
                util.reportBillingError(result.getResponseCode(), Exception(result.getDebugMessage()))
            }
        }

        /**
         * The success listener is called only on OK. Otherwise the debug message is wrapped in an
         * IllegalStateException and reported with the client's code.
         */
        private fun dispatchAcknowledgePurchase(
            successListener: AcknowledgePurchaseSuccessListener?,
            purchase: Purchase,
            util: BillingManagerUtil,
            responseCode: BillingResult
        ) {

            if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                successListener?.onAcknowledgePurchaseSuccess(purchase, responseCode)
            } else {
                util.reportBillingError(
                    responseCode.getResponseCode(),
                    IllegalStateException(responseCode.getDebugMessage())
                )
            }
        }
    }
}
