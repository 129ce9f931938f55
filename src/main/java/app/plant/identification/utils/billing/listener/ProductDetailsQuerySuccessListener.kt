/*
 * Callback receiving the result of a product details query as a mutable list that may be null.
 */
package app.plant.identification.utils.billing.listener

import com.android.billingclient.api.ProductDetails

interface ProductDetailsQuerySuccessListener {
    fun onProductDetailsQuerySuccess(skuDetails: MutableList<ProductDetails>?)
}
