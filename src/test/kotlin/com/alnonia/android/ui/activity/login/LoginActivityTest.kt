/*
 * Drives the login screen against an account created through StandIn. The login helper types a
 * phone and a password and taps Login, and each test then waits for the answer, which comes back
 * asynchronously. A correct password stores the user info and the phone/password pair in
 * SharedPreferenceHelper and starts Home. A wrong password or an unknown phone instead puts an
 * error under the matching input field.
 */
package com.alnonia.android.ui.activity.login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    /**
     * Builds a fresh activity on each call, so tests share no screen state. The phone is passed
     * without its country code, and the +7 prefix is added here.
     */
    private fun login(phone: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.mBinding.edtPhone.setText("+7$phone")
        activity.mBinding.edtPassword.setText(password)
        activity.mBinding.btnLogin.performClick()
        return activity
    }

    @Test
    fun loginStoresTheSessionAndOpensHome() {
        val phone = StandIn.newPhone()
        StandIn.newParent(phone, "password1")
        val activity = login(phone, "password1")
        // Safe calls are needed because nextStartedActivity stays null until the login call has
        // answered and Home has been started.
        waitFor { shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        val prefs = SharedPreferenceHelper.getInstance(app)
        assertEquals(phone, prefs.userInfo!!.phone)
        assertEquals(Pair(phone, "password1"), prefs.phonePassword)
    }

    @Test
    fun wrongPasswordIsShownUnderThePasswordField() {
        val phone = StandIn.newPhone()
        StandIn.newParent(phone, "password1")
        val activity = login(phone, "password2")
        waitFor { activity.mBinding.viewPassword.error != null }
        assertEquals(app.getString(R.string.msg_wrong_password), activity.mBinding.viewPassword.error)
    }

    @Test
    fun unknownPhoneIsShownUnderThePhoneField() {
        val activity = login(StandIn.newPhone(), "password1")
        waitFor { activity.mBinding.viewPhone.error != null }
        assertEquals(app.getString(R.string.msg_user_not_found), activity.mBinding.viewPhone.error)
    }
}
