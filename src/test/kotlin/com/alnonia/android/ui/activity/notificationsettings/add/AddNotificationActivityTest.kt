/*
 * Drives the form that creates or edits one arrival or leaving alert for a child, against the
 * server reached through StandIn. start seeds a parent, the child Petya and the place School,
 * stores the session, and keeps the token and child for the helpers. fencings and school read the
 * server's current state, while edit and arrivalAtSchool open the form on an existing alert or
 * fresh with School chosen for arrival. shown, tickX and touch lay out a RulerView, find where a
 * tick is on screen and replay timed touches, so tests can set times by tapping. Each test saves
 * and then compares the server's alerts, including refused duplicates, a child bound after the
 * session and a deleted place.
 */
package com.alnonia.android.ui.activity.notificationsettings.add

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.model.Child
import com.alnonia.android.model.FencingObj
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.views.MessageDialog
import com.alnonia.android.views.RulerView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddNotificationActivityTest {
    /**
     * Set in start from a new parent; every StandIn.api call in the helpers uses it.
     */
    private lateinit var token: String
    private lateinit var child: Child

    @Before
    fun start() {
        // Must run before the StandIn calls that follow.
        startHost()
        val phone = StandIn.newPhone()
        token = StandIn.newParent(phone)
        val api = StandIn.api(token)
        val kid = StandIn.bindChild(token, "Petya")
        val square = api.getToponims(Services.ToponimRequest.newBuilder().setName("Red Square").build()).getToponims(0)
        api.createLocation(Services.Location.newBuilder().setName("School").setToponimId(square.id).build())
        storeSession(phone)
        child = Child(api.getRecipients(Services.RecipientRequest.getDefaultInstance()).usersList.first { it.userId == kid })
    }

    /**
     * Asks the server on every call, so the result reflects saves made by the form.
     */
    private fun fencings() = StandIn.api(token).getFencings(Services.FencingRequest.getDefaultInstance()).fencingsList

    /**
     * start creates School as the only location, so index 0 is School unless a test adds another
     * location first.
     */
    private fun school() = StandIn.api(token).getLocations(Services.LocationRequest.getDefaultInstance()).getLocations(0).id

    /**
     * Copies each protobuf field into FencingObj, in the order of its constructor (days 0 to 6
     * then locationId), so an alert can be passed as FENCING_OBJ.
     */
    private fun Services.Fencing.obj() = FencingObj(id, userId, kidId, onEntrace, onExit, entranceMode, entranceStartAt,
        entranceFinishAt, exitStartAt, exitFinishAt, exitMode, day0, day1, day2, day3, day4, day5, day6, locationId)

    /** The form editing [f] of [kid]. */
    private fun edit(f: Services.Fencing, kid: Child = child) = Robolectric.buildActivity(AddNotificationActivity::class.java,
        Intent().putExtra(AddNotificationActivity.EXTRA_KID, kid).putExtra(AddNotificationActivity.FENCING_OBJ, f.obj()))
        .setup().get()

    /** The form for [child] with the alert on arrival at School chosen. */
    private fun arrivalAtSchool(): AddNotificationActivity {
        // Without FENCING_OBJ the form starts as a new alert.
        val activity = Robolectric.buildActivity(AddNotificationActivity::class.java,
            Intent().putExtra(AddNotificationActivity.EXTRA_KID, child)).setup().get()
        // The handle from getAllFencing is polled until complete, so a save cannot run before the
        // child's existing alerts are loaded; the duplicate refusal later depends on them.
        val fencingsLoaded = activity.mViewModel.getAllFencing()
        waitFor { activity.mBinding.mTagContainerLayout.tags == listOf("School") && fencingsLoaded.isCompleted }
        activity.mBinding.btnEntering.performClick()
        // School is the only tag, so tag 0 is School.
        activity.mBinding.mTagContainerLayout.getTagView(0).performClick()
        assertEquals("School", activity.mBinding.tvChoosePlaces.text.toString())
        return activity
    }

    @Test
    fun anAlertIsCreatedAndAnIdenticalOneIsRefused() {
        val activity = arrivalAtSchool()
        activity.mBinding.btnSaveNotification.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val created = fencings().single()
        assertEquals(child.id, created.kidId)
        assertTrue(created.onEntrace)
        assertFalse(created.onExit)
        // The days are never touched, so a new alert saved as is has at least days 0, 3 and 6 set.
        assertTrue(created.day0 && created.day3 && created.day6)

        // A second fresh form with the same choices as the alert just saved.
        val again = arrivalAtSchool()
        again.mBinding.btnSaveNotification.performClick()
        // The refusal appears as a MessageDialog, the form stays open and the server still holds
        // one alert.
        assertEquals(again.getString(R.string.this_notification_already_exists),
            (ShadowDialog.getLatestDialog() as MessageDialog).message)
        assertFalse(again.isFinishing)
        assertEquals(1, fencings().size)
    }

    /** [ruler] laid out across the screen and drawn, as its picker shows it. */
    private fun shown(ruler: RulerView): RulerView {
        val w = ruler.resources.displayMetrics.widthPixels
        // Exactly the screen's width, as in the picker; the height is left unspecified so the
        // ruler sizes itself.
        ruler.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        ruler.layout(0, 0, w, ruler.measuredHeight)
        // The ruler is drawn once, as it would be on screen, before any touch is replayed.
        ruler.draw(Canvas())
        return ruler
    }

    /** Where tick [pos] (a quarter of an hour each) is on screen: half a marker label in, then one tick every 7 dp. */
    private fun tickX(ruler: RulerView, pos: Float): Float {
        val label = ContextCompat.getDrawable(ruler.context, R.mipmap.bg_frame_ruler)!!.intrinsicWidth
        // Worked: with density 1, tick 72 lies at label/2 + 72.5 × 7 − scrollX. The +0.5 aims at
        // the middle of the tick's 7 dp cell, and subtracting scrollX turns content position into
        // view position after the ruler has been dragged.
        return label / 2f + (pos + 0.5f) * 7 * ruler.resources.displayMetrics.density - ruler.scrollX
    }

    /**
     * Shared by all gestures and moved a second forward after each, so successive gestures never
     * overlap in time.
     */
    private var clock = SystemClock.uptimeMillis()

    /** One finger on [v]: down at the first x, through the others, held still, up; low on the ruler unless [y] says. */
    private fun touch(v: View, vararg xs: Float, y: Float = v.height - 2f) {
        // A single x gives no moves, so it becomes a tap: down, then up 100 ms later at the same
        // point.
        val down = clock
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xs[0], y, 0))
        // Each move comes 100 ms after the previous event at the same y.
        xs.forEachIndexed { i, x -> if (i > 0) v.dispatchTouchEvent(MotionEvent.obtain(down, down + 100L * i, MotionEvent.ACTION_MOVE, x, y, 0)) }
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 100L * xs.size, MotionEvent.ACTION_UP, xs.last(), y, 0))
        clock += 1000
    }

    /**
     * at is whole seconds since the epoch as a decimal string, shown in the default time zone with
     * an unpadded hour, for example "18:00" or "0:00".
     */
    private fun time(at: String) = Calendar.getInstance().apply { timeInMillis = at.toLong() * 1000 }
        .let { "%d:%02d".format(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }

    @Test
    fun exactTimesAreTappedOnTheRulers() {
        val activity = arrivalAtSchool()
        activity.mBinding.btnExactTime.performClick()
        val arrival = shown(activity.mBinding.rulerViewExact)
        // Drag the ruler to its end, tap 18:00, then tap past the last tick (24:00), which sets nothing
        repeat(2) { touch(arrival, arrival.width - 20f, 20f) }
        // 72 ticks × 15 min = 18:00.
        touch(arrival, tickX(arrival, 72f))
        // 97 ticks would be 24:15, one past the last tick at 96 (24:00), so the arrival time stays
        // 18:00.
        touch(arrival, tickX(arrival, 97f))
        // On leaving: pressing the outer half of the label of the marker at 0:00 keeps 0:00
        activity.mBinding.btnExit.performClick()
        activity.mBinding.btnExactTimeExit.performClick()
        val leaving = shown(activity.mBinding.rulerViewExit)
        // −1.5 ticks lies left of tick 0, over the outer half of the 0:00 marker's label; y 5 is
        // high on the ruler, where the labels are.
        touch(leaving, tickX(leaving, -1.5f), y = 5f)

        activity.mBinding.btnSaveNotification.performClick()
        waitFor { activity.isFinishing }
        val created = fencings().single()
        assertEquals("18:00", time(created.entranceStartAt))
        assertEquals("0:00", time(created.exitStartAt))
    }

    @Test
    fun anIntervalOnARulerEndingAtNoonEndsAtNoon() {
        val activity = arrivalAtSchool()
        activity.mBinding.btnInterval.performClick()
        val ruler = activity.mBinding.rulerViewInterval
        // 48 quarter-hours, so the ruler ends at 12:00.
        ruler.setMax(48)
        shown(ruler)
        // Tap 2:00; drag to the end and press the outer half of the end marker's label
        touch(ruler, tickX(ruler, 8f))
        touch(ruler, ruler.width - 20f, 20f)
        // Redrawn after the drag so the tap below is read against the scrolled ruler.
        ruler.draw(Canvas())
        // 49.5 is one and a half ticks past the last tick at 48, over the outer half of the end
        // marker's label; the expected end is 12:00.
        touch(ruler, tickX(ruler, 49.5f), y = 5f)

        activity.mBinding.btnSaveNotification.performClick()
        waitFor { activity.isFinishing }
        val created = fencings().single()
        assertEquals("2:00-12:00", time(created.entranceStartAt) + "-" + time(created.entranceFinishAt))
    }

    @Test
    fun anAlertIsEdited() {
        val school = StandIn.api(token).getLocations(Services.LocationRequest.getDefaultInstance()).getLocations(0).id
        // Arrival only, with just day1 set, which the form shows as Monday.
        StandIn.api(token).createFencing(Services.Fencing.newBuilder().setKidId(child.id).setLocationId(school)
            .setOnEntrace(true).setDay1(true).build())
        val f = fencings().single()
        val obj = FencingObj(f.id, f.userId, f.kidId, f.onEntrace, f.onExit, f.entranceMode, f.entranceStartAt,
            f.entranceFinishAt, f.exitStartAt, f.exitFinishAt, f.exitMode, f.day0, f.day1, f.day2, f.day3, f.day4,
            f.day5, f.day6, f.locationId)

        val activity = Robolectric.buildActivity(AddNotificationActivity::class.java, Intent()
            .putExtra(AddNotificationActivity.EXTRA_KID, child).putExtra(AddNotificationActivity.FENCING_OBJ, obj))
            .setup().get()
        // Both the place name and the child taken from the intent arrive asynchronously.
        waitFor { activity.mBinding.tvChoosePlaces.text.toString() == "School" && activity.kidId == child.id }
        assertTrue(activity.mBinding.btnEntering.isSelected)
        assertTrue(activity.mBinding.tvMon.isSelected)
        assertFalse(activity.mBinding.tvSu.isSelected)
        activity.mBinding.btnExit.performClick()
        activity.mBinding.btnSaveNotification.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val updated = fencings().single()
        // The same id shows the save updated the alert instead of creating a new one.
        assertEquals(f.id, updated.id)
        assertTrue(updated.onEntrace && updated.onExit && updated.day1)
        assertEquals(school, updated.locationId)
    }

    @Test
    fun anEditMatchingAnotherAlertOfTheChildAtThePlaceIsRefused() {
        val api = StandIn.api(token)
        // The two alerts differ only in onExit.
        api.createFencing(Services.Fencing.newBuilder().setKidId(child.id).setLocationId(school())
            .setOnEntrace(true).setDay1(true).build())
        api.createFencing(Services.Fencing.newBuilder().setKidId(child.id).setLocationId(school())
            .setOnEntrace(true).setOnExit(true).setDay1(true).build())
        // The alert without exit is the one opened for editing.
        val first = fencings().first { !it.onExit }
        val activity = edit(first)
        val fencingsLoaded = activity.mViewModel.getAllFencing()
        waitFor { activity.mBinding.tvChoosePlaces.text.toString() == "School" && fencingsLoaded.isCompleted }
        // adding the exit makes it the same as the second alert
        activity.mBinding.btnExit.performClick()
        activity.mBinding.btnSaveNotification.performClick()
        assertEquals(activity.getString(R.string.this_notification_already_exists),
            (ShadowDialog.getLatestDialog() as MessageDialog).message)
        assertFalse(activity.isFinishing)
        // The refused edit left the stored alert without exit.
        assertFalse(fencings().first { it.id == first.id }.onExit)
    }

    @Test
    fun anAlertOfAChildNotOnThisDeviceOpens() {
        // bound after the session was stored, so the device's list of children does not hold it
        val other = StandIn.bindChild(token, "Vasya")
        StandIn.api(token).createFencing(Services.Fencing.newBuilder().setKidId(other).setLocationId(school())
            .setOnEntrace(true).setDay1(true).build())
        // The Child comes from the server's recipients, since the device does not hold it.
        val activity = edit(fencings().single(), Child(StandIn.api(token).getRecipients(
            Services.RecipientRequest.getDefaultInstance()).usersList.first { it.userId == other }))
        waitFor { activity.mBinding.tvChoosePlaces.text.toString() == "School" && activity.kidId == other }
        assertTrue(activity.mBinding.btnEntering.isSelected)
    }

    @Test
    fun anAlertWhosePlaceIsGoneOpensWithoutAnError() {
        val api = StandIn.api(token)
        // A second place, so deleting it leaves School in place.
        val arbat = api.getToponims(Services.ToponimRequest.newBuilder().setName("Arbat").build()).getToponims(0)
        api.createLocation(Services.Location.newBuilder().setName("Park").setToponimId(arbat.id).build())
        // Picked by name, because two locations now exist.
        val park = api.getLocations(Services.LocationRequest.getDefaultInstance()).locationsList.first { it.name == "Park" }
        api.createFencing(Services.Fencing.newBuilder().setKidId(child.id).setLocationId(park.id).setOnEntrace(true).build())
        val f = fencings().single()
        // the place (and with it the alert) is deleted after the list of alerts was loaded
        api.deleteLocation(park)
        // f was read before the deletion, so the form opens on an alert whose place no longer
        // exists.
        val activity = edit(f)
        // Only School remains as a choice.
        waitFor { activity.mBinding.mTagContainerLayout.tags == listOf("School") }
        waitFor { activity.mViewModel.isLoading.value == false }
        assertNull(activity.mViewModel.errorMessage.value)
        // No place is chosen, so the prompt txt_chose stays in the field.
        assertEquals(activity.getString(R.string.txt_chose), activity.mBinding.tvChoosePlaces.text.toString())
    }
}
