/*
 * Checks the screen that lists one child's arrival and leaving alerts, against the server reached
 * through StandIn. The test seeds a parent, two children, the place School and one identical
 * arrival alert per child, and stores the session only after that. It then opens the screen for
 * the second child only and follows its adapter through loading. It checks the row and add buttons
 * that launch AddNotificationActivity, then a swipe that reveals a delete button, whose result is
 * checked both on screen and on the server.
 */
package com.alnonia.android.ui.activity.notificationsettings

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.model.Child
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetNotificationEnterExitActivityTest {
    /**
     * Runs before every test, ahead of any StandIn call.
     */
    @Before
    fun start() = startHost()


    @Test
    fun aChildsAlertsAreListedWithPlaceNamesAndDeleted() {
        val phone = StandIn.newPhone()
        val token = StandIn.newParent(phone)
        val api = StandIn.api(token)
        val masha = StandIn.bindChild(token, "Masha")
        val petya = StandIn.bindChild(token, "Petya")
        // getToponims(0) takes the first match for the name and throws if the search returns
        // nothing.
        val square = api.getToponims(Services.ToponimRequest.newBuilder().setName("Red Square").build()).getToponims(0)
        api.createLocation(Services.Location.newBuilder().setName("School").setToponimId(square.id).build())
        // School is the only location created, so index 0 is its id.
        val school = api.getLocations(Services.LocationRequest.getDefaultInstance()).getLocations(0).id
        // Both children get the same alert, so a list that is not filtered by child would show two
        // rows.
        for (kid in listOf(masha, petya)) {
            api.createFencing(Services.Fencing.newBuilder().setKidId(kid).setLocationId(school).setOnEntrace(true).build())
        }
        storeSession(phone)
        // first throws unless petya is among the parent's recipients.
        val child = Child(api.getRecipients(Services.RecipientRequest.getDefaultInstance()).usersList.first { it.userId == petya })

        // EXTRA_KID decides whose alerts the screen lists.
        val activity = Robolectric.buildActivity(SetNotificationEnterExitActivity::class.java,
            Intent().putExtra(SetNotificationEnterExitActivity.EXTRA_KID, child)).setup().get()
        val list = activity.mBinding.rcNotificationEnterExit
        val adapter = list.adapter as SetNotificationEnterExitAdapter
        // only the selected child's alert, under its place's name
        waitFor { adapter.data.size == 1 && adapter.dataNamePlaces.isNotEmpty() }
        assertEquals(petya, adapter.data[0].kidId)
        // The row shows the location's name, not the location id stored on the alert.
        assertEquals("School", rows(list)[0].findViewById<TextView>(R.id.tvName).text.toString())

        // a row opens its alert for editing; the add button opens an empty form for the child
        rows(list)[0].findViewById<View>(R.id.btnDetail).performClick()
        // nextStartedActivity removes the launch it returns, so the later read after the add click
        // sees only that click's launch.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(AddNotificationActivity::class.java.name, edit.component!!.className)
        assertEquals(adapter.data[0], edit.getSerializableExtra(AddNotificationActivity.FENCING_OBJ))
        assertEquals(petya, (edit.getSerializableExtra(AddNotificationActivity.EXTRA_KID) as Child).id)
        activity.mBinding.btnAddNotification.performClick()
        // An intent without FENCING_OBJ is how the form is opened for a new alert.
        assertEquals(null, shadowOf(activity).nextStartedActivity.getSerializableExtra(AddNotificationActivity.FENCING_OBJ))

        // swipe the row left, then tap the delete button it reveals
        val row = rows(list)[0]
        val delete = row.findViewById<View>(R.id.btnNotificationeDevice)
        assertEquals(View.INVISIBLE, delete.visibility)
        val w = row.width.toFloat()
        val t = SystemClock.uptimeMillis()
        // Every event shares downTime t and sits at y 20 inside the row; at offsets each event's
        // time, so events replay as one timed gesture.
        fun touch(action: Int, x: Float, at: Long) = row.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, x, 20f, 0))
        // A leftward drag of 330 px over 90 ms, starting 20 px from the row's right edge.
        touch(MotionEvent.ACTION_DOWN, w - 20, 0)
        touch(MotionEvent.ACTION_MOVE, w - 150, 30)
        touch(MotionEvent.ACTION_MOVE, w - 350, 60)
        touch(MotionEvent.ACTION_UP, w - 350, 90)
        // Idling the main looper for 500 ms lets the swipe settle before the button's visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, delete.visibility)
        // A separate tap a second later, 10 px from the right edge, where the revealed button
        // lies.
        touch(MotionEvent.ACTION_DOWN, w - 10, 1000)
        touch(MotionEvent.ACTION_UP, w - 10, 1050)
        // Deletion finishes asynchronously, so the empty list is polled for.
        waitFor { adapter.data.isEmpty() }
        assertEquals(View.VISIBLE, activity.mBinding.tvNoData.visibility)
        // Only masha's alert is left on the server, so the delete removed just the alert that was
        // shown.
        assertEquals(listOf(masha), api.getFencings(Services.FencingRequest.getDefaultInstance()).fencingsList.map { it.kidId })
    }
}
