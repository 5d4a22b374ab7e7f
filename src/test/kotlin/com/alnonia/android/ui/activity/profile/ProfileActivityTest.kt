/*
 * Exercises the profile screen against the server reached through StandIn and the app's stored
 * preferences: editing name and email, picking and cropping a photo, logging out and deleting the
 * account. Each test stores a session for a new phone before opening the screen. It then checks
 * the server user, read with that session's token, and the copy the app keeps in
 * SharedPreferenceHelper. Logout and both deletion tests end in assertSignUpOpensAfterLogout,
 * which requires sign-up to open with the logout flag and the stored token and user info to be
 * cleared. Deletion is also checked after the screen is recreated while its confirmation is open.
 */
package com.alnonia.android.ui.activity.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.di.module.AppModule
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.signup.SignUpActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import io.grpc.StatusRuntimeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so every read fetches the helper again.
     */
    private val prefs get() = SharedPreferenceHelper.getInstance(app)

    @Before
    fun start() = startHost()

    private fun open() = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

    /**
     * Throws StatusRuntimeException once the token's session has ended, which the logout test
     * relies on.
     */
    private fun user(token: String) = StandIn.api(token).getUser(Services.UserRequest.getDefaultInstance())

    private fun assertSignUpOpensAfterLogout(activity: ProfileActivity) {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(SignUpActivity.EXTRA_LOGOUT, false))
        // Polled, because the clearing may complete after sign-up has been launched.
        waitFor { prefs.accessToken == null && prefs.userInfo == null }
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, next).setup().get()
        // Opened with the logout flag, sign-up hides its back button.
        assertEquals(View.INVISIBLE, signUp.mBinding.imgBack.visibility)
    }

    @Test
    fun nameAndEmailAreSavedButAMalformedEmailIsRefused() {
        val token = storeSession(StandIn.newPhone())
        val activity = open()
        activity.mBinding.edtName.setText("Ann Smith")
        // An email missing its domain sets the field error and disables the save button at once,
        // before any click.
        activity.mBinding.edtEmail.setText("ann@")
        assertEquals(app.getString(R.string.txt_invalid_email), activity.mBinding.viewEmail.error)
        assertFalse(activity.mBinding.btnAddChild.isEnabled)

        activity.mBinding.edtEmail.setText("ann@example.com")
        assertTrue(activity.mBinding.btnAddChild.isEnabled)
        activity.mBinding.btnAddChild.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Ann Smith", user(token).name)
        assertEquals("ann@example.com", user(token).email)
        // The locally stored user info is updated as well as the server.
        assertEquals("ann@example.com", prefs.userInfo!!.email)
    }

    @Test
    fun aMalformedEmailKeepsSavingOffWhenTheNameChangesAfterIt() {
        storeSession(StandIn.newPhone())
        val activity = open()
        // The order matters: a valid name typed after the bad email must not re-enable saving.
        activity.mBinding.edtEmail.setText("ann@")
        activity.mBinding.edtName.setText("Ann Smith")
        assertFalse(activity.mBinding.btnAddChild.isEnabled)
    }

    @Test
    fun pickedPhotoIsCroppedUploadedAndSaved() {
        val phone = StandIn.newPhone()
        // The user already has a name before the screen opens, so only the photo changes here.
        StandIn.api(StandIn.newParent(phone)).updateUser(Services.User.newBuilder().setName("Ann").build())
        val token = storeSession(phone)
        val activity = open()
        activity.mBinding.imvChildAvatar.performClick()
        // The pick request is recorded rather than run, so its result is fed back below.
        val pick = shadowOf(activity).nextStartedActivity
        val photo = File(app.cacheDir, "picked.jpg")
        // Writes a 64 × 48 JPEG into the cache to serve as the chosen photo.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val cropIntent = shadowOf(activity).nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, cropIntent.component!!.className)
        // Only created; the asserts that follow expect it to finish with RESULT_OK during
        // creation.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).create().get()
        assertTrue(crop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The crop's own result is returned to the profile screen as if the crop activity had
        // closed.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        assertTrue(activity.mBinding.btnAddChild.isEnabled)
        activity.mBinding.btnAddChild.performClick()
        waitFor { activity.isFinishing }
        val thumb = user(token).thumbUrl
        // The thumb url is passed as the failure message; it must start with the alnonia.upload
        // system property followed by "files/".
        assertTrue(thumb, thumb.startsWith(System.getProperty("alnonia.upload")!! + "files/"))
        assertEquals(thumb, prefs.userInfo!!.thumbUrl)
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheData() {
        val phone = StandIn.newPhone()
        // A bound child gives the session data for logout to clear.
        StandIn.bindChild(StandIn.newParent(phone), "Kid")
        val token = storeSession(phone)
        val activity = open()
        activity.mBinding.navigation.navBtnRight.performClick()
        // Confirms in the dialog that logout opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAllow).performClick()
        assertSignUpOpensAfterLogout(activity)
        // The old token no longer works on the server.
        assertThrows(StatusRuntimeException::class.java) { user(token) }
        // The database is opened directly to count what is left, and closed afterwards.
        val db = AppModule.provideAppDatabase(app)
        assertEquals(0, LocalDataManager(db).all.size)
        db.close()
    }

    @Test
    fun deletingTheAccountRemovesItFromTheServer() {
        val phone = StandIn.newPhone()
        storeSession(phone)
        val activity = open()
        activity.mBinding.btnDeleteAccount.performClick()
        // Gives pending work one turn so the confirmation dialog is added.
        waitFor { true }
        confirmDeleteAndCheckTheAccountIsGone(activity, phone)
    }

    @Test
    fun theDeleteConfirmationStillDeletesAfterTheScreenIsRecreated() {
        val phone = StandIn.newPhone()
        storeSession(phone)
        val controller = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        controller.get().mBinding.btnDeleteAccount.performClick()
        waitFor { true }
        // Recreated while the confirmation is open; the helper then finds it again by its tag.
        val activity = controller.recreate().get()
        confirmDeleteAndCheckTheAccountIsGone(activity, phone)
    }

    /** Taps Delete in the open confirmation of [activity]: sign up opens and [phone] can no longer log in. */
    private fun confirmDeleteAndCheckTheAccountIsGone(activity: ProfileActivity, phone: String) {
        val dialog = activity.supportFragmentManager.findFragmentByTag("AccountDeleteDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tvDelete).performClick()
        waitFor { activity.isFinishing }
        assertSignUpOpensAfterLogout(activity)
        // After deletion, logging in with this phone must answer resultCode 2 instead of
        // succeeding.
        assertEquals(2L, StandIn.api().login(Services.LoginRequest.newBuilder().setCountryCode("+7").setPhone(phone)
            .setPassword("password1").build()).resultCode)
    }
}
