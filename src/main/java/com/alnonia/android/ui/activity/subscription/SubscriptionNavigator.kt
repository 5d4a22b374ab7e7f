/*
 * Defines the callbacks a SubscriptionViewModel uses to reach its screen. They supply an Activity,
 * deliver subscription, plan and payment-link responses, select plan options, and report back
 * navigation, deletion and auto-renewal cancellation results.
 */
package com.alnonia.android.ui.activity.subscription

import android.app.Activity
import api.v1.Services

interface SubscriptionNavigator {
    fun getContext(): Activity
    fun onConnectionSuccess(purchase: api.v1.Services.SubscriptionResponse?)
    fun onGetPlans(plan: Services.PlanResponse)
    fun onBuyLink(payResponse: api.v1.Services.PayResponse)
    fun onPurchaseSuccessfully()
    fun on1Month()
    fun on3Month()
    fun onForever()
    fun onBack()
    fun onDeleteSubscription(subscription: Services.SubscriptionResponse?)
    fun onCancelAutoRenewal(subscription: Services.SubscriptionResponse?)
}
