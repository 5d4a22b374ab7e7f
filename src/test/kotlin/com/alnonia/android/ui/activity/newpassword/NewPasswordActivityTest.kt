/*
 * Tests the screen that sets a password, which is reached two ways. One path follows sign-up and
 * SMS verification and passes phone_number, country_code and token extras; the other comes from
 * the profile with a stored session. Passwords are typed into both fields and submitted, and a
 * mismatch or a too-short password shows an error under the repeat field and sets nothing. The
 * outcome is checked by logging in directly through StandIn.api and comparing result codes. On the
 * profile path it is also checked through the new token and phone/password pair stored in
 * SharedPreferenceHelper.
 */
package com.alnonia.android.ui.activity.newpassword

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.login.LoginActivity
import com.alnonia.android.ui.activity.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewPasswordActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    /**
     * Fills both fields and taps create but does not wait, so each caller waits for whatever
     * outcome it checks.
     */
    private fun submit(activity: NewPasswordActivity, password: String, repeat: String) {
        activity.mBinding.edtPassword.setText(password)
        activity.mBinding.edtRepeatPassword.setText(repeat)
        activity.mBinding.btnCreatePassword.performClick()
    }

    /** Signs [phone] up and verifies its SMS code on the stand-in; answers the token the password is set with. */
    private fun verifiedToken(phone: String): String {
        // The SMS code comes from StandIn.smsCode(phone), so verification needs no real message.
        val api = StandIn.api()
        api.signup(Services.SignupRequest.newBuilder().setCountryCode("+7").setPhone(phone).build())
        return api.verify(Services.VerifyRequest.newBuilder().setCountryCode("+7").setPhone(phone)
            .setSmsCode(StandIn.smsCode(phone)).build()).token
    }

    /**
     * Logs in directly and answers only the result code; the tests expect 0 for the password just
     * set and other codes for refused ones.
     */
    private fun loginCode(phone: String, password: String) = StandIn.api().login(Services.LoginRequest.newBuilder()
        .setCountryCode("+7").setPhone(phone).setPassword(password).build()).resultCode

    @Test
    fun mismatchAndShortPasswordAreRefusedThenThePasswordIsSetAndLoginOpens() {
        val phone = StandIn.newPhone()
        val token = verifiedToken(phone)
        val intent = Intent(app, NewPasswordActivity::class.java).putExtra("phone_number", phone)
            .putExtra("country_code", "+7").putExtra("token", token)
        val activity = Robolectric.buildActivity(NewPasswordActivity::class.java, intent).setup().get()

        submit(activity, "password1", "password2")
        assertEquals(app.getString(R.string.msg_confirm_password_mismatch), activity.mBinding.inputLayoutRepeatPassword.error)
        // Both errors are read under the repeat field; here the two entries match, so it is the
        // length rule that refuses the five-character password.
        submit(activity, "short", "short")
        assertEquals(app.getString(R.string.msg_password_length), activity.mBinding.inputLayoutRepeatPassword.error)
        waitFor { true }
        // Logging in with the refused password does not answer 0, so that password was never set.
        assertEquals(1L, loginCode(phone, "short"))

        submit(activity, "password1", "password1")
        waitFor { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(0L, loginCode(phone, "password1"))
    }

    @Test
    fun passwordChangedFromTheProfileStoresTheNewToken() {
        val phone = StandIn.newPhone()
        val oldToken = storeSession(phone, "password1")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.mBinding.btnChangePassword.performClick()
        val intent = shadowOf(profile).nextStartedActivity
        val activity = Robolectric.buildActivity(NewPasswordActivity::class.java, intent).setup().get()

        submit(activity, "password2", "password2")
        waitFor { activity.isFinishing }
        val token = SharedPreferenceHelper.getInstance(app).accessToken!!
        // A different token after the change shows that the screen stored the token the server
        // answered, not the old one.
        assertNotEquals(oldToken, token)
        assertEquals(phone, StandIn.api(token).getUser(Services.UserRequest.getDefaultInstance()).phone)
        // Home logs in again with the stored phone and password on its next start
        assertEquals(Pair(phone, "password2"), SharedPreferenceHelper.getInstance(app).phonePassword)
        assertEquals(0L, loginCode(phone, "password2"))
        // The old password no longer logs in after the change.
        assertEquals(3L, loginCode(phone, "password1"))
    }

    @Test
    fun spacesAroundAPasswordTypedInBothFieldsAreTrimmedFromBoth() {
        val phone = StandIn.newPhone()
        val token = verifiedToken(phone)
        val reset = Robolectric.buildActivity(NewPasswordActivity::class.java, Intent(app, NewPasswordActivity::class.java)
            .putExtra("phone_number", phone).putExtra("country_code", "+7").putExtra("token", token)).setup().get()
        // A trailing space in both fields is dropped, so the login below works with the bare
        // password.
        submit(reset, "password1 ", "password1 ")
        waitFor { reset.isFinishing }
        assertEquals(0L, loginCode(phone, "password1"))

        storeSession(phone, "password1")
        // EXTRA_CHANGE_PASSWORD alone opens the change path, which relies on the stored session
        // instead of phone and token extras.
        val change = Robolectric.buildActivity(NewPasswordActivity::class.java, Intent(app, NewPasswordActivity::class.java)
            .putExtra(NewPasswordActivity.EXTRA_CHANGE_PASSWORD, true)).setup().get()
        submit(change, " password2", " password2")
        waitFor { change.isFinishing }
        assertEquals(0L, loginCode(phone, "password2"))
    }
}
