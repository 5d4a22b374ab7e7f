/*
 * Checks the sign-up screen's phone step against the server reached through StandIn. A valid new
 * phone gets a code and opens verification, with the number and its +7 country code passed apart.
 * Empty, malformed and already registered numbers are refused on the phone field, nothing is
 * launched and no new code is sent, which the test reads back from StandIn.
 */
package com.alnonia.android.ui.activity.signup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.R
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.verification.VerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    private fun open() = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()

    @Test
    fun phoneGetsTheCodeAndVerificationOpens() {
        val phone = StandIn.newPhone()
        val activity = open()
        // Typed with +7; the extras then carry the number and the country code separately.
        activity.mBinding.edtPhone.setText("+7$phone")
        activity.mBinding.btnGetCode.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VerificationActivity::class.java.name, next.component!!.className)
        assertEquals(phone, next.getStringExtra(VerificationActivity.EXTRA_PHONE_NUMBER))
        assertEquals("+7", next.getStringExtra(VerificationActivity.EXTRA_COUNTRY_CODE))
        // A code now exists on the server for the phone.
        assertNotNull(StandIn.smsCode(phone))
    }

    @Test
    fun emptyOrMalformedPhoneIsRefusedOnTheFieldAndRegisteredPhoneIsShown() {
        val activity = open()
        // An empty field shows please_enter_number_phone and disables the button.
        activity.mBinding.edtPhone.setText("")
        assertEquals(app.getString(R.string.please_enter_number_phone), activity.mBinding.textPhone.error)
        assertFalse(activity.mBinding.btnGetCode.isEnabled)

        // Too few digits after +7 gives validate_phone.
        activity.mBinding.edtPhone.setText("+7912345")
        assertEquals(app.getString(R.string.validate_phone), activity.mBinding.textPhone.error)
        assertFalse(activity.mBinding.btnGetCode.isEnabled)
        activity.mBinding.btnGetCode.performClick()
        // Gives pending work one turn so any effect of the click would show.
        waitFor { true }
        assertEquals(app.getString(R.string.validate_phone), activity.mBinding.textPhone.error)
        assertNull(shadowOf(activity).nextStartedActivity)
        // No code was sent for the digits typed.
        assertNull(StandIn.smsCode("912345"))

        val registered = StandIn.newPhone()
        StandIn.newParent(registered)
        // The code sent at registration, kept to compare afterwards.
        val code = StandIn.smsCode(registered)
        activity.mBinding.edtPhone.setText("+7$registered")
        activity.mBinding.btnGetCode.performClick()
        waitFor { activity.mBinding.textPhone.error == app.getString(R.string.msg_already_registered) }
        assertNull(shadowOf(activity).nextStartedActivity)
        // The stored code is unchanged, so no new code was sent for the registered number.
        assertEquals(code, StandIn.smsCode(registered))
    }
}
