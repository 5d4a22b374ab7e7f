/*
 * Tests the edit-child screen, which opens with a Child built from the server's only recipient.
 * The @Before step stores a session for a parent with one bound child named Masha and captures
 * that child; open() launches the screen with it as EXTRA_CHILD. One test edits the name and phone
 * and checks both the result intent and the server record. The other checks that a short phone
 * number is flagged and keeps Save disabled.
 */
package com.alnonia.android.ui.activity.childaccountsettings.editchild

import android.app.Activity
import android.content.Intent
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.model.Child
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditChildActivityTest {
    private lateinit var token: String
    private lateinit var child: Child

    @Before
    fun start() {
        startHost()
        val phone = StandIn.newPhone()
        token = StandIn.newParent(phone)
        StandIn.bindChild(token, "Masha")
        storeSession(phone)
        // kid() has to run after bindChild and storeSession, and single() fails unless there is
        // exactly one recipient.
        child = Child(kid())
    }

    private fun kid() = StandIn.api(token).getRecipients(Services.RecipientRequest.getDefaultInstance()).usersList.single()

    private fun open() = Robolectric.buildActivity(EditChildActivity::class.java,
        Intent().putExtra(EditChildActivity.EXTRA_CHILD, child)).setup().get()

    @Test
    fun nameAndPhoneAreSaved() {
        val activity = open()
        assertEquals("Masha", activity.mBinding.edtName.text.toString())
        // With the loaded values unchanged, Save is disabled.
        assertFalse(activity.mBinding.btnAddChild.isEnabled)
        activity.mBinding.edtName.setText("Maria")
        activity.mBinding.edtPhone.setText("+79161234567")
        assertTrue(activity.mBinding.btnAddChild.isEnabled)
        activity.mBinding.btnAddChild.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getSerializableExtra(EditChildActivity.EXTRA_CHILD) as Child
        assertEquals("Maria", result.name)
        assertEquals("Maria", kid().name)
        // The entered "+79161234567" is stored split into the country code "+7" and the ten digits
        // "9161234567".
        assertEquals("9161234567", kid().phone)
        assertEquals("+7", kid().countryCode)
    }

    @Test
    fun aMalformedPhoneIsRefused() {
        val activity = open()
        activity.mBinding.edtPhone.setText("+7916")
        assertEquals(activity.getString(R.string.validate_phone), activity.mBinding.viewPhone.error)
        assertFalse(activity.mBinding.btnAddChild.isEnabled)
    }
}
