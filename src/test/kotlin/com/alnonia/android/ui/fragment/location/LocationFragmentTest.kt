/*
 * Covers LocationFragment, the map tab of the home screen. It checks child markers at their latest
 * reported points, the unread badges for alerts and chat, the request to refresh a child's
 * location and the loud-signal dialog. Server state is set up through StandIn console commands.
 * What the app sends toward the child's phone is read back through p.commands(), each command with
 * its text and inProgress flag.
 */
package com.alnonia.android.ui.fragment.location

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.Parent
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.tab
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.home.HomeActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LocationFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startHost()

    /** The children's markers on the map: name to "lat,lon". */
    private fun childMarkers(loc: LocationFragment) = loc.mBinding.mapView.overlays.filterIsInstance<Marker>()
        .filter { it.title == "Anna" || it.title == "Boris" }
        .associate { it.title to "${it.position.latitude},${it.position.longitude}" }

    /** Home with Anna selected in the child selector. */
    private fun homeWithAnna(p: Parent): HomeActivity {
        val home = p.openHome()
        // Both children must be in the selector before row 0 is tapped, or the row lookup would
        // find an empty list.
        waitFor { home.mBinding.rcChildren.adapter!!.itemCount == 2 }
        rows(home.mBinding.rcChildren)[0].performClick()
        assertEquals(p.kids[0], home.selectedChild.id)
        return home
    }

    @Test
    fun childrenAtTheirLastPointAndUnreadBadges() {
        val p = Parent("Anna", "Boris")
        StandIn.console("point ${p.kids[0]} 55.75 37.61 School")
        StandIn.console("point ${p.kids[1]} 55.76 37.62")
        // One alert for Anna and one chat message from Boris are expected to light the
        // notification and chat badges.
        StandIn.console("alert ${p.kids[0]} Low battery")
        StandIn.console("say ${p.kids[1]} Hello")
        val loc = p.openHome().tab<LocationFragment>()

        // Markers appear after an asynchronous load, so their count is awaited before the
        // positions are compared.
        waitFor { childMarkers(loc).size == 2 }
        assertEquals(mapOf("Anna" to "55.75,37.61", "Boris" to "55.76,37.62"), childMarkers(loc))
        waitFor { loc.mBinding.imgDotNotification.visibility == View.VISIBLE && loc.mBinding.imgDotChat.visibility == View.VISIBLE }
    }

    @Test
    fun updateLocationAsksTheChildsPhoneAndShowsItsAnswer() {
        val p = Parent("Anna")
        StandIn.console("point ${p.kids[0]} 55.75 37.61")
        val home = homeWithAnna(p)
        val loc = home.tab<LocationFragment>()

        loc.mBinding.btnCurrentLocation.performClick()
        // The button sends request_update_location as a command still in progress, and a toast
        // confirms that it was sent.
        waitFor { p.commands().any { it.text == "request_update_location" && it.inProgress } }
        assertEquals(app.getString(R.string.home_txt_update_location_sent), ShadowToast.getTextOfLatestToast())
        // The child's phone answers with a new point; Home reads the children again a little later
        StandIn.console("point ${p.kids[0]} 55.8 37.7")
        // Sixteen seconds of looper time let Home's delayed reload of the children run, which
        // moves Anna's marker to the new point.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        waitFor { childMarkers(loc) == mapOf("Anna" to "55.8,37.7") }
    }

    @Test
    fun loudSignalStartsAndStops() {
        val p = Parent("Anna")
        val home = homeWithAnna(p)
        // The signal menu opens a dialog whose button toggles between starting and stopping the
        // sound.
        home.findViewById<View>(R.id.menuSignal).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val button = dialog.findViewById<View>(R.id.btnSoundSignal)

        button.performClick()
        waitFor { p.commands().any { it.text == "start_loud_sound" && it.inProgress } }
        button.performClick()
        // A second press sends stop_loud_sound. After it, no start command is still in progress
        // and the dialog has closed.
        waitFor { p.commands().any { it.text == "stop_loud_sound" } }
        assertFalse(p.commands().any { it.text == "start_loud_sound" && it.inProgress })
        assertFalse(dialog.isShowing)
    }
}
