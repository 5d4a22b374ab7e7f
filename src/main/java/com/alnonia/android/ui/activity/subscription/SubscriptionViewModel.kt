/*
 * Backs a subscription screen: it loads the user's current subscription and the plan list on
 * creation, records which plan slug the user picks, and requests a payment link, a renewal
 * cancellation or a deletion through the gRPC coroutine stub. Every request runs inside
 * launchAsync, sends the stored user id (0 when no user info is saved), and passes the response to
 * the navigator; when no navigator is attached, the result is dropped. Exceptions are caught and
 * logged, and the calls that set isLoading clear it again on both success and failure. The plan
 * pick must come before onSubscription, or the 1_month default is used.
 */
package com.alnonia.android.ui.activity.subscription

import android.util.Log
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

class SubscriptionViewModel @Inject constructor(
    val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) :
    BaseViewModel<SubscriptionNavigator>() {

    /**
     * Slug sent with the pay-link request; it starts at 1_month so that onSubscription works
     * before any plan button is pressed.
     */
    private var mTypeSubscription: String = "1_month"
    /**
     * Slug of the user's current plan as reported by checkSubscription; it stays empty when no
     * subscription or plan comes back.
     */
    private var userSku : String = ""

    /**
     * Both requests launch at once with no ordering between them; each sets isLoading when it
     * starts and clears it when it ends.
     */
    init {
        getUserSubscription()
        getPlans()
    }

     fun onBack() {
        getMNavigator()?.onBack()
    }

     fun on1Month() {
         mTypeSubscription = "1_month"
        getMNavigator()?.on1Month()
    }

    fun on3Month() {
        mTypeSubscription = "3_months_plan"
        getMNavigator()?.on3Month()
    }

     /**
      * The forever option sends the 1_year slug, so the server receives a yearly plan request.
      */
     fun onForever() {
         mTypeSubscription = "1_year"
        getMNavigator()?.onForever()
    }

     /**
      * This uses whichever slug the last plan selection stored; the link arrives later through
      * onBuyLink, not as a return value.
      */
     fun onSubscription() {
         getPayLink(mTypeSubscription)
    }

    fun onCancelRenewal() = launchAsync {
        try {
            isLoading.postValue(true)
            val allSubscrRenewalResponse = apiService.removeSubscriptionRenewal(
                Services.SubscriptionRequest.newBuilder().setUserId(sharedPreferenceHelper.getUserInfo()?.id ?:0).build()
            )
            // The navigator receives the response before isLoading is cleared, so the screen
            // handles it while the loading state is still on.
            getMNavigator()?.onCancelAutoRenewal(allSubscrRenewalResponse)
            Log.d("SubscriptionVM", "onCancelRenewal: ${allSubscrRenewalResponse.subscription} isSavedPayment -> ${allSubscrRenewalResponse.subscription.isSavedPayment}")
            isLoading.postValue(false)
        } catch (exc: Exception) {
            Log.e("SubscriptionVM", exc.toString())
            isLoading.postValue(false)
        }
    }

    fun onDeleteSubscription() = launchAsync {
        try {
            isLoading.postValue(true)
            val allSubscrDeleteResponse = apiService.deleteSubscription(
                Services.DeleteSubscriptionRequest.newBuilder().setUserId(sharedPreferenceHelper.getUserInfo()?.id ?:0).build()
            )
            getMNavigator()?.onDeleteSubscription(allSubscrDeleteResponse)
            Log.d("SubscriptionVM", "onDeleteSubscription: ${allSubscrDeleteResponse.subscription} hasSub -> ${allSubscrDeleteResponse.hasSubscription()}")
            isLoading.postValue(false)
        } catch (exc: Exception) {
            Log.e("SubscriptionVM", exc.toString())
            isLoading.postValue(false)
        }
    }


    fun getUserSubscription() = launchAsync {
        try {
            isLoading.postValue(true)
            val allSubscrResponse = apiService.checkSubscription(
                Services.SubscriptionRequest.newBuilder().setUserId(sharedPreferenceHelper.getUserInfo()?.id ?:0).build()
            )
            // Both safe calls fall back to an empty string when the response carries no
            // subscription or plan.
            userSku = allSubscrResponse.subscription?.plan?.slugName ?: ""
            getMNavigator()?.onConnectionSuccess(allSubscrResponse)
            isLoading.postValue(false)
            Log.d("SubscriptionVM", "getUserSubscription: ${allSubscrResponse}")
        } catch (exc: Exception) {
            Log.e("SubscriptionVM", exc.toString())
            isLoading.postValue(false)
        }
    }


    private fun getPlans() = launchAsync {
        try {
            isLoading.postValue(true)
            val allPlansResponse = apiService.getPlans(
                Services.PlanRequest.newBuilder().setUserId(sharedPreferenceHelper.getUserInfo()?.id ?:0).build()
            )
            getMNavigator()?.onGetPlans(allPlansResponse)
            isLoading.postValue(false)
            Log.d("SubscriptionVM", "getPlans: ${allPlansResponse}.")
        } catch (exc: Exception) {
            Log.e("SubscriptionVM", exc.toString())
            isLoading.postValue(false)
        }
    }

    /**
     * Unlike the other requests, this one leaves isLoading untouched, and a failure only produces
     * a log line, with no navigator callback.
     */
    private fun getPayLink(sku: String) = launchAsync {
        try {
            val allPayLinkResponse = apiService.getPayLinkToGood(
                Services.PayRequest.newBuilder()
                    .setUserId(sharedPreferenceHelper.getUserInfo()?.id ?:0)
                    .setSlugname(sku)
                    .build()
            )
            Log.d("SubscriptionVM", "getPayLink: ${allPayLinkResponse}")
            getMNavigator()?.onBuyLink(allPayLinkResponse)
        } catch (exc: Exception) {
            Log.e("RecordsFragment", exc.toString())
        }
    }
}
