/*
 * Connects a billing client to Google Play, loads details for the two subscription products and
 * tracks a single current subscription purchase. The constructor starts the connection, and
 * onBillingSetupFinished then fills mProductDetails. While no purchase is known, it also looks up
 * owned subscriptions and reports the result to every registered PurchaseListener through
 * onConnectionSuccess. Purchases made later arrive in onPurchasesUpdated, pass through
 * handlePurchase and reach listeners as onPurchaseDone or onPurchaseError. Listeners live in one
 * shared list and stay there until removeListener is called.
 */
package com.alnonia.android.utils

import android.app.Activity
import android.app.Application
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Singleton
class OnlineMinutesPurchaseHelper(application: Application) : PurchasesUpdatedListener,
    BillingClientStateListener {
    /**
     * Every billing callback iterates this list, and connect adds a listener again each time it is
     * passed in.
     */
    private val mListeners = ArrayList<PurchaseListener>()
    private var mPurchase: Purchase? = null
    /**
     * Blocks a second startConnection while one is pending, and onBillingSetupFinished clears it.
     */
    private var isConnecting = false
    private val mProductDetails = ArrayList<ProductDetails>()

    /**
     * Becomes true once handlePurchase or the owned-purchase lookup stores a purchase.
     */
    val isPurchased get() = mPurchase != null

    interface PurchaseListener {
        fun onConnectionSuccess(purchase: Purchase?)
        fun onPurchaseDone(purchase: Purchase)
        fun onPurchaseError(isUserCanceled: Boolean, throwable: Throwable)
    }

    /**
     * Property initializers run in order, so this client and the lists above must stay declared
     * before the init block that calls connect.
     */
    private val mBillingClient: BillingClient =
        BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()

    fun removeListener(listener: PurchaseListener) {
        mListeners.remove(listener)
    }

    init {
        connect(null)
    }

    /**
     * With a null listener this only starts the connection. When the client is already ready, the
     * given listener is called at once with the current purchase. Otherwise it hears the result
     * later, from the owned-purchase lookup.
     */
    fun connect(listener: PurchaseListener?) {
        listener?.let { mListeners.add(it) }
        if (mBillingClient.isReady) listener?.onConnectionSuccess(mPurchase)
        else if (!isConnecting) {
            isConnecting = true
            mBillingClient.startConnection(this)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            purchases.forEach { purchase ->
                if (Constants.SKUS_ONLINE_MINUTE_SUBSCRIPTIONS.containsAll(purchase.products)) {
                    handlePurchase(purchase)
                }
            }
        } else if (billingResult.responseCode != BillingResponseCode.USER_CANCELED) {
            mListeners.forEach { listener ->
                listener.onPurchaseError(
                    false,
                    Exception(billingResult.debugMessage)
                )
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases and purchases that are already acknowledged are neither stored nor
        // announced here.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                // The acknowledgement callback only logs its result, so mPurchase is set and
                // listeners are told without waiting for it.
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                    Log.e(TAG, it.debugMessage)
                    Log.e(TAG, it.responseCode.toString())
                }
                mPurchase = purchase
                for (listener in mListeners) listener.onPurchaseDone(purchase)
            }
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        isConnecting = false
        // Product ids come from index 0 and index 1 of the constants list, both as subscription
        // products.
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(Constants.SKUS_ONLINE_MINUTE_SUBSCRIPTIONS[0])
                .setProductType(BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(Constants.SKUS_ONLINE_MINUTE_SUBSCRIPTIONS[1])
                .setProductType(BillingClient.ProductType.SUBS).build()
        )
        val paramsSub = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        mBillingClient.queryProductDetailsAsync(
            paramsSub,
        ) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // Runs asynchronously, so mProductDetails may still be empty when the
                // owned-purchase lookup below completes.
                updateSkuDetail(productDetailsList, BillingClient.ProductType.SUBS)
                Log.d(
                    TAG,
                    "onBillingSetupFinished: productDetails " + productDetailsList.toString()
                )
            }
        }
        // Owned subscriptions are looked up only while no purchase is known, and only that lookup
        // notifies listeners from here.
        if (mPurchase == null) runBlocking {
            mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { billingResult, purchases ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    if (purchases.isNotEmpty()) {
                        for (purchase in purchases) {
                            // Unacknowledged purchases first go through handlePurchase, which can
                            // fire onPurchaseDone before mPurchase is reassigned below.
                            if (!purchase.isAcknowledged) {
                                handlePurchase(purchase)
                            }
                        }

                        // The first owned purchase is kept only if its products include a queried
                        // product id. For example, with products ["pack_200_"] and details loaded
                        // for both packs, isContain becomes true. With mProductDetails still
                        // empty, it stays false and mPurchase is cleared.
                        mPurchase = purchases[0]
                        var isContain = false
                        if (mPurchase != null) {
                            // Keep the purchase only if it belongs to one of the known products
                            for (productDetails in mProductDetails) {
                                isContain = isContain || mPurchase!!.products.contains(
                                    productDetails.productId
                                )
                            }
                            if (!isContain) {
                                mPurchase = null
                            }

                        }
                    }
                }

                // Runs for failed and empty results too, and in those cases listeners receive
                // null.
                for (listener in mListeners) {
                    listener.onConnectionSuccess(mPurchase)
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    private fun updateSkuDetail(
        productDetails: List<ProductDetails>,
        type: String,
    ) {
        // Only entries of the given type are replaced, so repeated setups do not duplicate
        // subscription details.
        mProductDetails.removeAll(mProductDetails.filter { it.productType == type }.toSet())
        mProductDetails.addAll(productDetails)
    }

    /**
     * Does nothing when the sku has no loaded details, for example before the details query has
     * returned.
     */
    fun startPurchase(activity: Activity, sku: String) {
        Log.e("productDetails", mProductDetails.toString())
        mProductDetails.firstOrNull { it.productId == sku }?.let {
            // Takes the first non-empty offer token, and the token stays empty when no offer has
            // one.
            var offerToken = ""
            if (it.subscriptionOfferDetails != null) {
                try {
                    for (i in it.subscriptionOfferDetails!!.indices) {
                        offerToken = it.subscriptionOfferDetails!![i].offerToken
                        if (offerToken.isNotEmpty()) break
                    }
                } catch (e: Exception) {
                    Log.e("exception", e.message.toString())
                }
            }

            Log.e("offerToken", offerToken)

            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling
                    // queryProductDetailsAsync()
                    .setProductDetails(it)
                    // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(offerToken)
                    .build()
            )

            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            // The purchase outcome arrives later in onPurchasesUpdated, not from this call.
            mBillingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    companion object {
        const val TAG = "OnlinePurchaseHelper"
    }
}
