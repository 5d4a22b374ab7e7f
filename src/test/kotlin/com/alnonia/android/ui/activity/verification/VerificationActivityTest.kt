/*
 * Tests VerificationActivity, the code-entry screen opened after sign-up, against StandIn. open
 * signs a phone up so the server sends a code, then starts the activity with the phone, country
 * code and send time as extras. enter types a code and taps send. assertOpensNewPassword checks
 * that the activity finishes and hands NewPasswordActivity a token belonging to the same phone.
 * The second test uses two clocks: the screen's countdown runs on the Robolectric main looper,
 * while the server's resend limit runs on real time, so both have to be advanced.
 */
package com.alnonia.android.ui.activity.verification

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.newpassword.NewPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerificationActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    /** Signs [phone] up on the stand-in (it sends the code) and opens the screen as SignUpActivity does. */
    private fun open(phone: String): VerificationActivity {
        // Captured before the request, so this time is never later than the moment the code was
        // sent.
        val sentAt = System.currentTimeMillis()
        StandIn.api().signup(Services.SignupRequest.newBuilder().setCountryCode("+7").setPhone(phone).build())
        val intent = Intent(app, VerificationActivity::class.java)
            .putExtra(VerificationActivity.EXTRA_PHONE_NUMBER, phone)
            .putExtra(VerificationActivity.EXTRA_COUNTRY_CODE, "+7")
            .putExtra(VerificationActivity.EXTRA_PREVIOUS_SEND_TIME, sentAt)
        return Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
    }

    private fun enter(activity: VerificationActivity, code: String) {
        activity.mBinding.pinViewVerification.setText(code)
        // The button is expected to be enabled once the pin holds a code. Asserting this first
        // separates a disabled button from a failed submission.
        assertTrue(activity.mBinding.btnSendCode.isEnabled)
        activity.mBinding.btnSendCode.performClick()
    }

    private fun assertOpensNewPassword(activity: VerificationActivity, phone: String) {
        // Finishing is awaited before the started intent is read, because the next activity only
        // starts once the code check has returned.
        waitFor { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewPasswordActivity::class.java.name, next.component!!.className)
        // The token extra must be a live session: using it to read the user returns the phone that
        // was verified.
        val token = next.getStringExtra(VerificationActivity.EXTRA_TOKEN)!!
        assertEquals(phone, StandIn.api(token).getUser(Services.UserRequest.getDefaultInstance()).phone)
    }

    @Test
    fun rightCodeOpensNewPasswordWithTheToken() {
        val phone = StandIn.newPhone()
        val activity = open(phone)
        enter(activity, StandIn.smsCode(phone)!!)
        assertOpensNewPassword(activity, phone)
    }

    @Test
    fun wrongCodeIsShownAndANewCodeCanBeAskedAfterTheCountdown() {
        val phone = StandIn.newPhone()
        val activity = open(phone)
        val first = StandIn.smsCode(phone)!!
        // This picks a code that differs from the real one: 1111 when the sent code is 0000,
        // otherwise 0000.
        enter(activity, if (first == "0000") "1111" else "0000")
        waitFor { activity.mBinding.tvValidate.text == app.getString(R.string.msg_sms_code_wrong) }
        // A wrong code clears the pin, which in turn leaves the send button disabled.
        assertEquals("", activity.mBinding.pinViewVerification.text.toString())
        assertFalse(activity.mBinding.btnSendCode.isEnabled)

        // The screen counts down on the device clock, the stand-in refuses a new code for 60 real seconds.
        val looper = shadowOf(Looper.getMainLooper())
        // Thirty device seconds into the countdown, the resend link is still disabled.
        looper.idleFor(Duration.ofSeconds(30))
        assertFalse(activity.mBinding.tvMessage.isEnabled)
        // Real time must pass the server's sixty-second limit. Advancing only the looper would
        // leave the server refusing the new request.
        Thread.sleep(61_000)
        // 30 + 31 = 61 device seconds, one past a sixty-second countdown. After that the link is
        // enabled and reads the request-code text.
        looper.idleFor(Duration.ofSeconds(31))
        assertTrue(activity.mBinding.tvMessage.isEnabled)
        assertEquals(app.getString(R.string.request_code), activity.mBinding.tvMessage.text.toString())

        // Asking again disables the link while a fresh code is sent.
        activity.mBinding.tvMessage.performClick()
        waitFor { !activity.mBinding.tvMessage.isEnabled }
        // smsCode is read again after the resend, so the newest code is the one entered.
        enter(activity, StandIn.smsCode(phone)!!)
        assertOpensNewPassword(activity, phone)
    }
}
