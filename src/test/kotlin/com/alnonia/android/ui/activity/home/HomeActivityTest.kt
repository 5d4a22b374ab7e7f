/*
 * Opens HomeActivity on a stored session and checks what the drawer and the child selector show.
 * openStoredSession stores the parent's session, then overwrites the access token with "expired"
 * and stores a phone and password pair, so Home must log in again before loading data. With a
 * wrong password that re-login fails, and an error dialog appears instead. Screen contents are
 * compared with what the same API reports.
 */
package com.alnonia.android.ui.activity.home

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.testing.Parent
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.myplaces.MyPlacesActivity
import com.alnonia.android.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = SharedPreferenceHelper.getInstance(app)

    @Before
    fun start() = startHost()

    /** A stored session whose token has expired: Home logs in again with the stored phone and password. */
    private fun openStoredSession(p: Parent, password: String = "password1"): HomeActivity {
        storeSession(p.phone)
        // Set after storeSession, so this is the token value Home starts with.
        prefs.accessToken = "expired"
        prefs.phonePassword = Pair(p.phone, password)
        return Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
    }

    @Test
    fun storedSessionShowsChildrenParentAndTrial() {
        val p = Parent("Anna", "Boris")
        // Renaming the parent to Olga on the server lets the drawer name prove it was fetched
        // after the re-login.
        val parentId = p.api.getUser(Services.UserRequest.getDefaultInstance()).userId
        p.api.updateUser(Services.User.newBuilder().setUserId(parentId).setName("Olga").build())
        val home = openStoredSession(p)
        val drawer = home.mBinding.drawer
        // The name and the trial plan label both arrive asynchronously, so they are awaited
        // together.
        waitFor { drawer.tvName.text.toString() == "Olga" && drawer.tvBasic.text == app.getString(R.string.home_txt_plan_trial) }

        // The silent re-login stored a token the stand-in accepts
        assertEquals(parentId, StandIn.api(prefs.accessToken).getUser(Services.UserRequest.getDefaultInstance()).userId)
        assertEquals(Utils.formatPhoneString("+7 ${p.phone}"), drawer.tvPhoneOrEmail.text.toString())
        val selector = home.mBinding.rcChildren.adapter as ChildSelectorAdapter
        waitFor { selector.data.size == 2 }
        assertEquals(listOf("Anna", "Boris"), selector.data.map { it.name })
        // The item count is one more than data.size.
        assertEquals(3, selector.itemCount) // and "all", selected on the map
        assertEquals(0L, home.selectedChild.id)
        // The trial runs: the drawer shows its end as the stand-in holds it, and the paid part is open
        val trial = p.api.getTrialFinishTime(Services.TrialRequest.getDefaultInstance())
        // finishAt is multiplied by 1000 before formatting, treating it as seconds and turning it
        // into milliseconds.
        assertEquals(app.getString(R.string.home_txt_trial_until, Utils.getDateFromTimestampWithFormat(trial.finishAt * 1000)),
            drawer.tvSubscription.text.toString())
        assertTrue(home.isPremiumAvailable)
    }

    @Test
    fun drawerMenuRowOpensItsScreen() {
        val home = Parent("Anna").openHome()
        // first throws if no drawer row carries the My places title.
        rows(home.mBinding.drawer.rcMenu).first {
            it.findViewById<TextView>(R.id.tvTitleMenu).text.toString() == app.getString(R.string.home_menu_my_places)
        }.performClick()
        assertEquals(MyPlacesActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedPasswordNoLongerValidIsReported() {
        val home = openStoredSession(Parent("Anna"), password = "changed1")
        // The dialog and its message appear after the failed re-login; the ?. calls keep the wait
        // going while no dialog exists yet.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage)?.text?.isNotEmpty() == true }
        assertEquals(app.getString(R.string.msg_user_token_not_found),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString())
        // With the login failed, the drawer name stays empty and premium stays unavailable.
        assertEquals("", home.mBinding.drawer.tvName.text.toString())
        assertFalse(home.isPremiumAvailable)
    }
}
