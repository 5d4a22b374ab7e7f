package com.alnonia.android.ui.activity.notificationsettings.add

import android.app.Activity
import android.content.Intent
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.model.Child
import com.alnonia.android.model.FencingObj
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.views.MessageDialog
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
    private lateinit var token: String
    private lateinit var child: Child

    @Before
    fun start() {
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

    private fun fencings() = StandIn.api(token).getFencings(Services.FencingRequest.getDefaultInstance()).fencingsList

    private fun school() = StandIn.api(token).getLocations(Services.LocationRequest.getDefaultInstance()).getLocations(0).id

    private fun Services.Fencing.obj() = FencingObj(id, userId, kidId, onEntrace, onExit, entranceMode, entranceStartAt,
        entranceFinishAt, exitStartAt, exitFinishAt, exitMode, day0, day1, day2, day3, day4, day5, day6, locationId)

    /** The form editing [f] of [kid]. */
    private fun edit(f: Services.Fencing, kid: Child = child) = Robolectric.buildActivity(AddNotificationActivity::class.java,
        Intent().putExtra(AddNotificationActivity.EXTRA_KID, kid).putExtra(AddNotificationActivity.FENCING_OBJ, f.obj()))
        .setup().get()

    /** The form for [child] with the alert on arrival at School chosen. */
    private fun arrivalAtSchool(): AddNotificationActivity {
        val activity = Robolectric.buildActivity(AddNotificationActivity::class.java,
            Intent().putExtra(AddNotificationActivity.EXTRA_KID, child)).setup().get()
        val fencingsLoaded = activity.mViewModel.getAllFencing()
        waitFor { activity.mBinding.mTagContainerLayout.tags == listOf("School") && fencingsLoaded.isCompleted }
        activity.mBinding.btnEntering.performClick()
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
        assertTrue(created.day0 && created.day3 && created.day6)

        val again = arrivalAtSchool()
        again.mBinding.btnSaveNotification.performClick()
        assertEquals(again.getString(R.string.this_notification_already_exists),
            (ShadowDialog.getLatestDialog() as MessageDialog).message)
        assertFalse(again.isFinishing)
        assertEquals(1, fencings().size)
    }

    @Test
    fun anAlertIsEdited() {
        val school = StandIn.api(token).getLocations(Services.LocationRequest.getDefaultInstance()).getLocations(0).id
        StandIn.api(token).createFencing(Services.Fencing.newBuilder().setKidId(child.id).setLocationId(school)
            .setOnEntrace(true).setDay1(true).build())
        val f = fencings().single()
        val obj = FencingObj(f.id, f.userId, f.kidId, f.onEntrace, f.onExit, f.entranceMode, f.entranceStartAt,
            f.entranceFinishAt, f.exitStartAt, f.exitFinishAt, f.exitMode, f.day0, f.day1, f.day2, f.day3, f.day4,
            f.day5, f.day6, f.locationId)

        val activity = Robolectric.buildActivity(AddNotificationActivity::class.java, Intent()
            .putExtra(AddNotificationActivity.EXTRA_KID, child).putExtra(AddNotificationActivity.FENCING_OBJ, obj))
            .setup().get()
        waitFor { activity.mBinding.tvChoosePlaces.text.toString() == "School" && activity.kidId == child.id }
        assertTrue(activity.mBinding.btnEntering.isSelected)
        assertTrue(activity.mBinding.tvMon.isSelected)
        assertFalse(activity.mBinding.tvSu.isSelected)
        activity.mBinding.btnExit.performClick()
        activity.mBinding.btnSaveNotification.performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val updated = fencings().single()
        assertEquals(f.id, updated.id)
        assertTrue(updated.onEntrace && updated.onExit && updated.day1)
        assertEquals(school, updated.locationId)
    }

    @Test
    fun anEditMatchingAnotherAlertOfTheChildAtThePlaceIsRefused() {
        val api = StandIn.api(token)
        api.createFencing(Services.Fencing.newBuilder().setKidId(child.id).setLocationId(school())
            .setOnEntrace(true).setDay1(true).build())
        api.createFencing(Services.Fencing.newBuilder().setKidId(child.id).setLocationId(school())
            .setOnEntrace(true).setOnExit(true).setDay1(true).build())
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
        assertFalse(fencings().first { it.id == first.id }.onExit)
    }

    @Test
    fun anAlertOfAChildNotOnThisDeviceOpens() {
        // bound after the session was stored, so the device's list of children does not hold it
        val other = StandIn.bindChild(token, "Vasya")
        StandIn.api(token).createFencing(Services.Fencing.newBuilder().setKidId(other).setLocationId(school())
            .setOnEntrace(true).setDay1(true).build())
        val activity = edit(fencings().single(), Child(StandIn.api(token).getRecipients(
            Services.RecipientRequest.getDefaultInstance()).usersList.first { it.userId == other }))
        waitFor { activity.mBinding.tvChoosePlaces.text.toString() == "School" && activity.kidId == other }
        assertTrue(activity.mBinding.btnEntering.isSelected)
    }

    @Test
    fun anAlertWhosePlaceIsGoneOpensWithoutAnError() {
        val api = StandIn.api(token)
        val arbat = api.getToponims(Services.ToponimRequest.newBuilder().setName("Arbat").build()).getToponims(0)
        api.createLocation(Services.Location.newBuilder().setName("Park").setToponimId(arbat.id).build())
        val park = api.getLocations(Services.LocationRequest.getDefaultInstance()).locationsList.first { it.name == "Park" }
        api.createFencing(Services.Fencing.newBuilder().setKidId(child.id).setLocationId(park.id).setOnEntrace(true).build())
        val f = fencings().single()
        // the place (and with it the alert) is deleted after the list of alerts was loaded
        api.deleteLocation(park)
        val activity = edit(f)
        waitFor { activity.mBinding.mTagContainerLayout.tags == listOf("School") }
        waitFor { activity.mViewModel.isLoading.value == false }
        assertNull(activity.mViewModel.errorMessage.value)
        assertEquals(activity.getString(R.string.txt_chose), activity.mBinding.tvChoosePlaces.text.toString())
    }
}
