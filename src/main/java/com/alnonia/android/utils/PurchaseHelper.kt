/*
 * Wraps the billing client for the three subscription products and reports results to registered
 * PurchaseListeners. Construction starts a connection; when setup finishes, product details are
 * queried, cached and saved through SharedPreferenceHelper, then owned subscriptions are queried,
 * unacknowledged ones are acknowledged, and a matching one is kept in mPurchase before listeners
 * get onConnectionSuccess. New purchases arrive through onPurchasesUpdated, pass to
 * handlePurchase, and reach listeners as onPurchaseDone. startPurchase needs the product in
 * mProductDetails, either from the saved cache or from a finished query.
 */
package com.alnonia.android.utils

import android.app.Activity
import android.app.Application
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.alnonia.android.data.preference.SharedPreferenceHelper
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Singleton
class PurchaseHelper(
    application: Application,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Stops a second startConnection while one is pending; it is cleared in
     * onBillingSetupFinished.
     */
    private var isConnecting = false
    private val mBillingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this).enablePendingPurchases().build()
    /**
     * Seeded from the saved details, so startPurchase can find a product before this session's
     * query returns.
     */
    private val mProductDetails = ArrayList<ProductDetails>(sharedPreferenceHelper.productDetails)

    private val mListeners = ArrayList<PurchaseListener>()
    /**
     * The subscription found or bought so far; while it is non-null, queryPurchasedIfNeeded does
     * nothing.
     */
    private var mPurchase: Purchase? = null

    init {
        connect(null)
    }

    /**
     * A listener added while the client is ready is answered at once with the current mPurchase.
     * Otherwise it is answered later from queryPurchasedIfNeeded. The same listener added twice is
     * stored twice and gets each callback twice.
     */
    fun connect(listener: PurchaseListener?) {
        listener?.also { mListeners.add(it) }
        if (mBillingClient.isReady) {
            listener?.onConnectionSuccess(mPurchase, false)
        } else if (!isConnecting) {
            isConnecting = true
            mBillingClient.startConnection(this)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // A purchase is handled only if every product ID in it is a subscription ID: ["1_month"]
        // passes, a list with any other ID is skipped. An OK result with a null list falls to the
        // branch below and is reported as an error.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (SKUS_SUBSCRIPTIONS.containsAll(purchase.products)) {
                    handlePurchase(purchase)
                }
            }
        } else if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
            mListeners.forEach {
                // isUserCanceled is always false here, because a user cancel is filtered out above
                // and produces no callback.
                it.onPurchaseError(false, Exception(billingResult.debugMessage))
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending or already acknowledged purchases are ignored, so listeners get no
        // onPurchaseDone for them.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            mBillingClient.acknowledgePurchase(
                acknowledgePurchaseParams.build()
            ) { billingResult ->
                Log.e("billingResult", billingResult.debugMessage)
                Log.e("billingResult", billingResult.responseCode.toString())
            }
            // Set and announced right away, without waiting for the acknowledgement result, which
            // is only logged.
            mPurchase = purchase
            mListeners.forEach {
                it.onPurchaseDone(purchase)
            }
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Runs whatever the setup result is, and the product query below is issued either way.
        isConnecting = false
        val query = QueryProductDetailsParams.newBuilder().setProductList(
            SKUS_SUBSCRIPTIONS.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS).build()
            }
        )
        // On a non-OK result nothing further runs, so listeners waiting on connect get no
        // onConnectionSuccess.
        mBillingClient.queryProductDetailsAsync(query.build()) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                updateSkuDetail(productDetailsList, BillingClient.ProductType.SUBS)
                queryPurchasedIfNeeded()
            }
        }
    }

    /**
     * manually is passed to listeners as isFromRestorePurchase.
     */
    fun queryPurchasedIfNeeded(manually: Boolean = false) {
        if (mPurchase == null) {
            runBlocking {
                val queryPurchase = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
                mBillingClient.queryPurchasesAsync(
                    queryPurchase
                ) { billingResult, purchasesList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (purchasesList.isNotEmpty()) {
                            purchasesList.forEach {
                                if (!it.isAcknowledged) {
                                    handlePurchase(it)
                                }
                            }
                            // The last purchase whose products include a cached product ID ends up
                            // in mPurchase.
                            for (purchase in purchasesList) {
                                mProductDetails.forEach {
                                    if (purchase.products.contains(it.productId)) {
                                        mPurchase = purchase
                                    }
                                }
                            }
                        }
                    }

                    // Runs for every response code, so listeners may receive a null purchase.
                    mListeners.forEach {
                        it.onConnectionSuccess(mPurchase, manually)
                    }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    /**
     * Only entries of the given type are replaced; others stay. For example, two stale SUBS
     * entries are removed, the fresh list is appended, and the whole list is saved.
     */
    private fun updateSkuDetail(productDetails: List<ProductDetails>, type: String) {
        mProductDetails.removeAll(mProductDetails.filter { it.productType == type }.toSet())
        mProductDetails.addAll(productDetails)
        sharedPreferenceHelper.setProductDetails(mProductDetails)
    }

    fun removeListener(listener: PurchaseListener) {
        mListeners.remove(listener)
    }

    /**
     * An SKU that is not in mProductDetails launches nothing and reports no error. The outcome of
     * a launched flow arrives through onPurchasesUpdated.
     */
    fun startPurchase(activity: Activity, sku: String) {
        Log.e("productDetails", mProductDetails.toString())
        val productDetails = mProductDetails.firstOrNull {
            it.productId == sku
        }
        if (productDetails != null) {
            // Stays empty if the product has no subscription offers.
            var offerToken = ""
            // Take the first non-empty offer token; on error keep the last one read
            run loop@{
                productDetails.subscriptionOfferDetails?.forEach {
                    try {
                        offerToken = it.offerToken
                        if (offerToken.isNotEmpty()) {
                            return@loop
                        }
                    } catch (e: Exception) {
                        Log.e("exception", e.message.toString())
                        return@loop
                    }
                }
            }
            Log.e("offerToken", offerToken.toString())
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            mBillingClient.launchBillingFlow(activity, billingFlowParams)
        }

    }

    interface PurchaseListener {
        fun onPurchaseError(isUserCanceled: Boolean, throwable: Throwable)
        fun onPurchaseDone(purchase: Purchase)
        fun onConnectionSuccess(purchase: Purchase?, isFromRestorePurchase: Boolean)
    }

    companion object {
        /**
         * The only product IDs queried and the only ones onPurchasesUpdated accepts.
         */
        private val SKUS_SUBSCRIPTIONS =
            listOf("1_month", "3_months_plan", "1_year")
    }
}
