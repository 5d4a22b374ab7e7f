/*
 * Drives SubscriptionActivity under Robolectric against the StandIn backend and covers both of its
 * panels: the trial panel for an account with no subscription, and the manage panel for an account
 * that holds a paid plan. Each test stores a session for a fresh phone and builds the activity. It
 * then waits for the layout to settle before clicking, because the panel shown depends on the
 * server's answer. Results are checked on the screen and again through StandIn's API with the same
 * session token, so a screen that looks right while the server is unchanged still fails.
 */
package com.alnonia.android.ui.activity.subscription

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.stubs.backend.TestPayment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {
    /**
     * Used only to resolve expected strings, so assertions compare against the same resources the
     * activity formats.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    @Test
    fun planIsPaidOnTheStandInPayPageAndStaysUnpaid() {
        // A new phone per test keeps accounts apart. This one has never paid, so the activity is
        // expected to settle on the trial panel.
        val token = storeSession(StandIn.newPhone())
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val trial = activity.mBinding.layoutTrialSubscription
        // Both panels are awaited together, since checking one alone could pass before the other
        // has been set.
        waitFor {
            trial.planLayout.visibility == View.VISIBLE && activity.mBinding.layoutManageSubscription.root.visibility == View.GONE
        }
        assertEquals(View.VISIBLE, trial.root.visibility)
        assertEquals(app.getString(R.string.three_days_free_premium_format, "699"), trial.tv3Months.text.toString())

        // Option 2 is expected to map to the three-month plan, and the URL check below confirms
        // that the selection reached the pay link.
        trial.btnOption2.performClick()
        assertTrue(trial.btnOption2.isSelected)
        trial.btnBuy.performClick()
        waitFor { trial.layoutWebView.visibility == View.VISIBLE }
        // Robolectric's WebView shadow records the URL the activity loaded, so the pay link is
        // read without rendering a page.
        val url = shadowOf(trial.webView).lastLoadedUrl
        assertTrue(url, url.contains("plan=3_months_plan"))
        // The pay page is fetched over real HTTP with OkHttp. use closes the response, and the
        // body is asserted non-null.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("unpaid"))
        // Opening the pay page must not grant a subscription: the server still reports none for
        // this token.
        assertFalse(StandIn.api(token).checkSubscription(Services.SubscriptionRequest.getDefaultInstance()).hasSubscription())

        // Back while the web view is open returns to the plan list instead of leaving the
        // activity.
        activity.mBinding.navBtnBack.performClick()
        assertEquals(View.GONE, trial.layoutWebView.visibility)
        assertEquals(View.VISIBLE, trial.layoutMain.visibility)
    }

    @Test
    fun aPaidSubscriptionIsShownItsRenewalCancelledAndItIsDeleted() {
        val token = storeSession(StandIn.newPhone())
        val api = StandIn.api(token)
        val request = Services.SubscriptionRequest.getDefaultInstance()
        // Expiry in Unix seconds, thirty days out. For example, a now of 1,000,000 seconds gives
        // 1,000,000 + 2,592,000 = 3,592,000.
        val finishAt = System.currentTimeMillis() / 1000 + 30 * 24 * 3600
        // The subscription is written into the server for this user's id before the activity
        // starts, so its first check already finds it.
        TestPayment.subscribe(StandIn.server, api.getUser(Services.UserRequest.getDefaultInstance()).userId, "1_month", finishAt)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val manage = activity.mBinding.layoutManageSubscription
        // The valid-date text is awaited as well as visibility, so the panel is known to hold
        // loaded data before anything is clicked.
        waitFor { manage.root.visibility == View.VISIBLE && manage.tvSubscriptionValidDate.text.isNotEmpty() }
        assertEquals(View.GONE, activity.mBinding.layoutTrialSubscription.root.visibility)

        manage.btnCancelAutoRenewal.performClick()
        // The toast is the only on-screen sign that cancelling renewal finished. After it, the
        // server reports no saved payment.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.auto_renewal_canceled) }
        assertFalse(api.checkSubscription(request).subscription.isSavedPayment)

        // Removing switches the screen back to the trial panel and leaves the account with no
        // subscription on the server.
        manage.btnRemoveSubscripton.performClick()
        waitFor { activity.mBinding.layoutTrialSubscription.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, manage.root.visibility)
        assertFalse(api.checkSubscription(request).hasSubscription())
    }
}
