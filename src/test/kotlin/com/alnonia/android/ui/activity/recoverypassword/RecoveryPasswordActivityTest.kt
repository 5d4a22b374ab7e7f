/*
 * Walks password recovery against the server reached through StandIn. restore opens the recovery
 * screen, enters a +7 phone and submits without waiting. The phone test then follows the launched
 * verification screen with the code read from StandIn, then the new-password screen, and ends by
 * logging in with the new password. A second test checks that an unknown phone, or a code asked
 * for within a minute of sign-up, is refused on the phone field with nothing launched. A third
 * checks that recovery by a known email closes the screen.
 */
package com.alnonia.android.ui.activity.recoverypassword

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.newpassword.NewPasswordActivity
import com.alnonia.android.ui.activity.verification.VerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecoveryPasswordActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    private fun restore(phone: String): RecoveryPasswordActivity {
        val activity = Robolectric.buildActivity(RecoveryPasswordActivity::class.java).setup().get()
        // The +7 prefix is part of the typed number.
        activity.mBinding.edtPhone.setText("+7$phone")
        activity.mBinding.btnRestorePassword.performClick()
        return activity
    }

    @Test
    fun phoneRecoveryLeadsThroughTheSmsCodeToANewPassword() {
        val phone = StandIn.newPhone()
        StandIn.newParent(phone, "password1")
        // The stand-in sends no new code within a minute of the sign-up code.
        Thread.sleep(61_000)
        val activity = restore(phone)
        // The launch follows an asynchronous request, so it is polled for before being taken.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VerificationActivity::class.java.name, intent.component!!.className)
        // The flag marks the verification as part of recovery rather than sign-up.
        assertTrue(intent.getBooleanExtra(VerificationActivity.EXTRA_IS_FORGOT_PASSWORD, false))

        val verification = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        // The code the server recorded for this phone.
        verification.mBinding.pinViewVerification.setText(StandIn.smsCode(phone))
        verification.mBinding.btnSendCode.performClick()
        waitFor { verification.isFinishing }
        val next = shadowOf(verification).nextStartedActivity
        assertEquals(NewPasswordActivity::class.java.name, next.component!!.className)

        val newPassword = Robolectric.buildActivity(NewPasswordActivity::class.java, next).setup().get()
        newPassword.mBinding.edtPassword.setText("password2")
        newPassword.mBinding.edtRepeatPassword.setText("password2")
        newPassword.mBinding.btnCreatePassword.performClick()
        waitFor { newPassword.isFinishing }
        // A resultCode of 0 from logging in with password2 shows the new password is in effect.
        assertEquals(0L, StandIn.api().login(Services.LoginRequest.newBuilder().setCountryCode("+7").setPhone(phone)
            .setPassword("password2").build()).resultCode)
    }

    @Test
    fun unknownPhoneOrACodeAskedTooSoonIsShownUnderThePhoneField() {
        val unknown = restore(StandIn.newPhone())
        waitFor { unknown.mBinding.viewPhone.error != null }
        // An unknown phone shows msg_user_not_found on the field.
        assertEquals(app.getString(R.string.msg_user_not_found), unknown.mBinding.viewPhone.error)
        assertNull(shadowOf(unknown).nextStartedActivity)

        val phone = StandIn.newPhone()
        StandIn.newParent(phone)
        // Registered just now, so the request falls inside the one-minute wait and is refused.
        val tooSoon = restore(phone)
        waitFor { tooSoon.mBinding.viewPhone.error != null }
        assertEquals(app.getString(R.string.msg_flood_detected_1), tooSoon.mBinding.viewPhone.error)
        assertNull(shadowOf(tooSoon).nextStartedActivity)
    }

    @Test
    fun emailRecoveryIsSentForAKnownEmail() {
        // nanoTime keeps the email unique across runs.
        val email = "ann${System.nanoTime()}@example.com"
        StandIn.api(StandIn.newParent()).updateUser(Services.User.newBuilder().setEmail(email).build())
        val activity = Robolectric.buildActivity(RecoveryPasswordActivity::class.java).setup().get()
        // Switches the form to email recovery.
        activity.mBinding.tvByEmail.performClick()
        activity.mBinding.edtEmail.setText(email)
        activity.mBinding.btnRestorePassword.performClick()
        // Only the screen closing is checked.
        waitFor { activity.isFinishing }
    }
}
