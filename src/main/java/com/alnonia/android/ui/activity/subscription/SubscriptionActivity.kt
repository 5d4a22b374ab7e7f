/*
 * Runs the subscription screen, which shows either a purchase panel or a management panel
 * depending on the subscription response it receives. The activity gets its view model and
 * registers itself as that model's SubscriptionNavigator, so results arrive through the override
 * callbacks below. onGetPlans keeps three known plans in `plans`, and the buy button does nothing
 * while that list is empty. onBuyLink opens the payment page in a WebView, and a matching success
 * URL triggers a subscription refresh. Back closes the WebView first and only then finishes the
 * activity.
 */
package com.alnonia.android.ui.activity.subscription

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivitySubscriptionBinding
import com.alnonia.android.extensions.toSpanned
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Utils

class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding, SubscriptionViewModel>(),
    SubscriptionNavigator {

    override fun getLayoutRes(): Int {
        return R.layout.activity_subscription
    }

    override fun getViewModel(): SubscriptionViewModel {
        // ViewModelProvider hands back the same instance for this activity across configuration
        // changes. The navigator is reassigned on every call so that callbacks reach the current
        // activity.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(
            SubscriptionViewModel::class.java
        )
        viewModel.navigator = this
        return viewModel
    }

    private lateinit var mSubscriptionAdapter: SubscriptionAdapter

    override fun getContext(): SubscriptionActivity {
       return this
    }

    /**
     * Filled only by onGetPlans with the three accepted slugs. Whether it is empty decides if buy
     * clicks go through.
     */
    private val plans = ArrayList<Services.Plan>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        initTrialLayout()
        initManagementLayout()
    }

    /**
     * Fills the feature list from seven string resources and wires the purchase panel's buy
     * button.
     */
    private fun initTrialLayout() {
        mBinding.layoutTrialSubscription.viewModel = mViewModel
        mSubscriptionAdapter = SubscriptionAdapter(
            arrayListOf(
                getString(R.string.subscription_item_1),
                getString(R.string.subscription_item_2),
                getString(R.string.subscription_item_3),
                getString(R.string.subscription_item_4),
                getString(R.string.subscription_item_5),
                getString(R.string.subscription_item_6),
                getString(R.string.subscription_item_7)
            )
        )

        mBinding.layoutTrialSubscription.rcSubscription.adapter = mSubscriptionAdapter
        // The first option starts selected, so one choice is highlighted before any on1Month,
        // on3Month or onForever callback.
        selectOptionButton(mBinding.layoutTrialSubscription.btnOption1)

        Utils.setSingleClickListener(mBinding.layoutTrialSubscription.btnBuy) {
            // Until onGetPlans has stored at least one matching plan, clicks are dropped.
            if (plans.isEmpty()) return@setSingleClickListener
            mViewModel.onSubscription()
        }
    }

    private fun initManagementLayout() {
        mBinding.layoutManageSubscription.viewModel = mViewModel
        mBinding.layoutManageSubscription.btnBuyMinute.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("isRecordFragment", true)
            startActivity(intent)
        }
    }

    override fun onBack() {
        // While the payment page is showing, back returns to the plan panel and loads about:blank
        // to clear the page. The activity finishes only when the WebView is already hidden.
        if (mBinding.layoutTrialSubscription.layoutWebView.visibility == View.VISIBLE) {
            mBinding.layoutTrialSubscription.layoutWebView.visibility = View.GONE
            mBinding.layoutTrialSubscription.layoutMain.visibility = View.VISIBLE
            mBinding.layoutTrialSubscription.webView.loadUrl("about:blank")
        } else {
            finish()
        }
    }

    override fun onPurchaseSuccessfully() {
        // The local broadcast goes out before finish(), so receivers in this process hear about
        // the purchase even though this screen closes.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("com.alnonia.parent.BROADCAST_IN_APP_SUCCESS"))
        finish()
    }

    override fun on1Month() {
        selectOptionButton(mBinding.layoutTrialSubscription.btnOption1)
    }

    override fun on3Month() {
        selectOptionButton(mBinding.layoutTrialSubscription.btnOption2)
    }

    override fun onForever() {
        selectOptionButton(mBinding.layoutTrialSubscription.btnOption3)
    }

    /**
     * Clears all three options before marking the given view, so at most one option is ever
     * selected.
     */
    private fun selectOptionButton(view: View) {
        mBinding.layoutTrialSubscription.btnOption1.isSelected = false
        mBinding.layoutTrialSubscription.btnOption2.isSelected = false
        mBinding.layoutTrialSubscription.btnOption3.isSelected = false
        view.isSelected = true
    }

    override fun onConnectionSuccess(purchase: Services.SubscriptionResponse?) {
        // A null response or one without a subscription shows the purchase panel. Only
        // hasSubscription() == true shows the management panel.
        mBinding.layoutTrialSubscription.root.visibility =
            if (purchase?.hasSubscription() == true) View.GONE else View.VISIBLE
        mBinding.layoutManageSubscription.root.visibility =
            if (purchase?.hasSubscription() == true) View.VISIBLE else View.GONE
        // Visibility is set before this return, so a null response still leaves the purchase panel
        // showing.
        if (purchase == null) return

        // finishAt is multiplied by 1000 before formatting, treating it as seconds turned into
        // milliseconds; for example, 90 becomes 90000.
        val date = Utils.getDateFromTimestampWithFormat(purchase.subscription.finishAt * 1000)
        mBinding.layoutManageSubscription.tvSubscriptionValidDate.text =
            getString(R.string.valid_until_format, date).toSpanned()
    }

    override fun onGetPlans(plan: Services.PlanResponse) {
        mBinding.layoutTrialSubscription.planLayout.visibility = View.VISIBLE
        // Only these three slugs are kept. Each lookup below hides its option button when its slug
        // is absent. For example, a response with "1_month" and "6_months" keeps only the first
        // plan and hides options 2 and 3.
        plans.addAll(plan.plansList.filter { it.slugName in arrayOf("1_month", "3_months_plan", "1_year") })
        val onePerMonth = plans.firstOrNull { it.slugName == "1_month" }
        if (onePerMonth != null) {
            mBinding.layoutTrialSubscription.tv1Month.text =
                getString(R.string.premium_1_month_price_format,onePerMonth.price)

        } else {
            mBinding.layoutTrialSubscription.btnOption1.visibility = View.GONE
        }

        val threePerMonth = plans.firstOrNull { it.slugName == "3_months_plan" }
        if (threePerMonth != null) {
            mBinding.layoutTrialSubscription.tv3Months.text =
                getString(R.string.three_days_free_premium_format, threePerMonth.price)
        } else {
            mBinding.layoutTrialSubscription.btnOption2.visibility = View.GONE
        }

        val oneYear = plans.firstOrNull { it.slugName == "1_year" }
        if (oneYear != null) {
            mBinding.layoutTrialSubscription.tvYear.text = getString(R.string.one_year_premium, oneYear.price)
        } else {
            mBinding.layoutTrialSubscription.btnOption3.visibility = View.GONE
        }
    }

    override fun onBuyLink(payResponse: Services.PayResponse) {
        mBinding.layoutTrialSubscription.layoutMain.visibility = View.GONE
        mBinding.layoutTrialSubscription.layoutWebView.visibility = View.VISIBLE
        mBinding.layoutTrialSubscription.webView.settings.javaScriptEnabled = true
        mBinding.layoutTrialSubscription.webView.settings.domStorageEnabled = true
        mBinding.layoutTrialSubscription.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinding.layoutTrialSubscription.webView.loadUrl(payResponse.url)
        // The client is installed here, after loadUrl has been called.
        mBinding.layoutTrialSubscription.webView.webViewClient = object : WebViewClient() {
            // Runs on every history update, including redirects. It checks the WebView's current
            // url rather than the url parameter, and a matching page visited again asks for the
            // subscription again.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // Payment success page reached: refresh the user's subscription
                if (view?.url?.startsWith("https://yoomoney.ru/checkout/payments/v2/success?orderId=") == true) {
                    mViewModel.getUserSubscription()
                }
                Log.d("SubscriptionAct", "doUpdateVisitedHistory: ${view?.url} ")
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
    }

    override fun onDeleteSubscription(subscription: Services.SubscriptionResponse?) {
        // Only a non-null response that reports no subscription switches back to the purchase
        // panel. A null response leaves both panels as they are, unlike onConnectionSuccess.
        if (subscription != null && !subscription.hasSubscription()) {
            mBinding.layoutTrialSubscription.root.visibility = View.VISIBLE
            mBinding.layoutManageSubscription.root.visibility = View.GONE
        }
    }

    override fun onCancelAutoRenewal(subscription: Services.SubscriptionResponse?) {
        // Continues only when the nested isSavedPayment is exactly false. A null response, a null
        // inner subscription, or true all return early.
        if (subscription == null || subscription.subscription?.isSavedPayment != false) return
        Toast.makeText(this, getString(R.string.auto_renewal_canceled), Toast.LENGTH_LONG).show()
        // Tints the button with the dialog background colour and removes its listener, so it can
        // no longer be pressed.
        mBinding.layoutManageSubscription.btnCancelAutoRenewal.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(mBinding.layoutManageSubscription.btnCancelAutoRenewal.context, R.color.colorBackgroundDialog))
        mBinding.layoutManageSubscription.btnCancelAutoRenewal.setOnClickListener(null)
    }
}
