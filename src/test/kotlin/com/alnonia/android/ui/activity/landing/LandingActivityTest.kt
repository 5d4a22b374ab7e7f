/*
 * Checks with Robolectric how the landing screen routes by stored session. With no access token
 * and no user info, it waits for a tap and starts sign-up or login from its two buttons. A session
 * stored through storeSession makes it start Home on creation and finish itself. Each test runs
 * startHost first, then builds the activity through its whole lifecycle and reads the next started
 * intent from the activity's shadow.
 */
package com.alnonia.android.ui.activity.landing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.activity.login.LoginActivity
import com.alnonia.android.ui.activity.signup.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    @Test
    fun withoutASessionLandingOffersSignUpAndLogin() {
        // Both the token and the user info are cleared, so the screen sees no session of either
        // kind and must show its buttons.
        SharedPreferenceHelper.getInstance(app).apply { accessToken = null; userInfo = null }
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.mBinding.btnSignUp.performClick()
        assertEquals(SignUpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.mBinding.btnLogin.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStoredSessionOpensHome() {
        storeSession(StandIn.newPhone())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
