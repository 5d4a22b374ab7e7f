/*
 * Tests the place form and its address picker against the server reached through StandIn.api. A
 * new place makes MyPlaceDetailActivity start ChooseAddressActivity at once. The picker searches
 * after a typing pause and saves the picked address as a toponim carrying a user id. It hands that
 * id back by a local broadcast and returns the address as its result, which the form then shows.
 * The form saves only with a non-blank title and an unused name, shows a CustomDialogNotification
 * when the server refuses, and edits or deletes a place passed in as EXTRA_PLACE.
 */
package com.alnonia.android.ui.activity.myplaces.detail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.model.Place
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressActivity
import com.alnonia.android.ui.activity.myplaces.chooseaddress.SearchPlacesAdapter
import com.alnonia.android.views.CustomDialogNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyPlaceDetailActivityTest {
    /**
     * The receiver in the first test and the broadcast in the blank-title test match on this
     * action string alone.
     */
    private val createLocation = "com.alnonia.parent.ACTION_CREATE_LOCATION"

    @Before
    fun start() = startHost()

    /**
     * Reads back every location of the token's user, so assertions check what the server stored
     * rather than what the screen shows.
     */
    private fun locations(token: String) =
        StandIn.api(token).getLocations(Services.LocationRequest.getDefaultInstance()).locationsList

    private fun toponim(token: String, text: String) =
        StandIn.api(token).getToponims(Services.ToponimRequest.newBuilder().setName(text).build()).getToponims(0)

    @Test
    fun aNewPlaceIsSavedWithTheAddressFoundBySearch() {
        val token = storeSession(StandIn.newPhone())
        val detail = Robolectric.buildActivity(MyPlaceDetailActivity::class.java).setup().get()
        // a new place opens the address search at once
        val chooseIntent = shadowOf(detail).nextStartedActivity
        assertEquals(ChooseAddressActivity::class.java.name, chooseIntent.component!!.className)
        // Zero means no id has arrived yet; the receiver overwrites it, and the later waitFor
        // loops until it changes.
        var toponimId = 0L
        // The receiver is registered before the picker saves, so the local broadcast sent on save
        // has a listener to reach.
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext()).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    toponimId = intent.getLongExtra(ChooseAddressActivity.EXTRA_TOPONIM_ID, 0)
                }
            }, IntentFilter(createLocation))

        val choose = Robolectric.buildActivity(ChooseAddressActivity::class.java, chooseIntent).setup().get()
        choose.mBinding.navEdtSearch.setText("Arbat")
        // the search runs after the typing pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val results = choose.mBinding.rcAddresses.adapter as SearchPlacesAdapter
        waitFor { results.data.isNotEmpty() }
        assertEquals(listOf("Moscow, Arbat Street, 10"), results.data.map { it.humanName })
        // Calling the click listener directly selects the result without laying out a row view.
        results.onItemClickListener(results.data[0])
        assertTrue(choose.mBinding.btnSave.isEnabled)
        choose.mBinding.btnSave.performClick()
        assertTrue(choose.isFinishing)
        // saveToponim hands its id back
        waitFor { toponimId != 0L }
        // Of the toponims matching the search, only the one the picker saved has a non-zero
        // userId. single() therefore picks it, and it also fails if the save stored two.
        val saved = StandIn.api(token).getToponims(Services.ToponimRequest.newBuilder().setName("Arbat").build())
            .toponimsList.single { it.userId != 0L }
        assertEquals(saved.id, toponimId)
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        assertEquals("Moscow, Arbat Street, 10", shadowOf(choose).resultIntent.getStringExtra(ChooseAddressActivity.EXTRA_ADDRESS))

        // Handing the picker's result intent to the form imitates the return from the started
        // activity.
        shadowOf(detail).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).resultIntent)
        assertEquals("Moscow, Arbat Street, 10", detail.mBinding.edtAddress.text.toString())
        detail.mBinding.edtTitle.setText("Grandma")
        detail.mBinding.btnSave.performClick()
        waitFor { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        val place = locations(token).single()
        assertEquals("Grandma", place.name)
        assertEquals(toponimId, place.toponimId)
        assertEquals("Moscow, Arbat Street, 10", place.toponim.humanName)
    }

    /** Types [text] in the address search of [choose] and picks its one result. */
    private fun pick(choose: ChooseAddressActivity, text: String) {
        choose.mBinding.navEdtSearch.setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val results = choose.mBinding.rcAddresses.adapter as SearchPlacesAdapter
        // The wait requires exactly one result containing the text, so results left over from an
        // earlier search do not count as done.
        waitFor { results.data.size == 1 && results.data[0].humanName.contains(text) }
        results.onItemClickListener(results.data[0])
    }

    @Test
    fun aPickAfterAMapTapShowsOnePinAndSavesThePickedPoint() {
        storeSession(StandIn.newPhone())
        val choose = Robolectric.buildActivity(ChooseAddressActivity::class.java).setup().get()
        val map = choose.mBinding.mapView
        pick(choose, "Red Square")
        choose.mBinding.navBtnBack.performClick()
        pick(choose, "Arbat")
        // a tap on the map moves the pin there; then back to the list and a third pick
        map.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        // The map gets an exact size and layout so that a tap at pixel 100,100 can be turned into
        // a map point.
        map.layout(0, 0, 1080, 1500)
        // The tap goes straight to the single MapEventsOverlay instead of through touch dispatch.
        map.overlays.filterIsInstance<MapEventsOverlay>().single()
            .onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, 100f, 0), map)
        choose.mBinding.navBtnBack.performClick()
        pick(choose, "Tverskaya")
        // The pins are counted before saving. After two picks and a tap only one Marker may
        // remain, and the result must carry the last pick's address and coordinates, not the
        // tapped point.
        val pins = map.overlays.filterIsInstance<Marker>().size
        choose.mBinding.btnSave.performClick()
        val result = shadowOf(choose).resultIntent
        // The latitude and longitude extras are strings with six decimals, so they are compared as
        // text.
        assertEquals(listOf<Any?>(1, "Moscow, Tverskaya Street, 7", "55.757800", "37.611700"), listOf(pins,
            result.getStringExtra(ChooseAddressActivity.EXTRA_ADDRESS), result.getStringExtra(ChooseAddressActivity.EXTRA_LATITUDE),
            result.getStringExtra(ChooseAddressActivity.EXTRA_LONGITUDE)))
    }

    @Test
    fun aBlankTitleKeepsSaveOffAndAUsedNameIsRefused() {
        val token = storeSession(StandIn.newPhone())
        StandIn.api(token).createLocation(Services.Location.newBuilder().setName("School")
            .setToponimId(toponim(token, "Red Square").id).build())
        val detail = Robolectric.buildActivity(MyPlaceDetailActivity::class.java).setup().get()
        // The broadcast takes the place of the picker handing back a toponim id, so the form gets
        // an address without opening the picker.
        LocalBroadcastManager.getInstance(detail).sendBroadcast(Intent(createLocation)
            .putExtra(MyPlaceDetailActivity.EXTRA_TOPONIM_ID, toponim(token, "Tverskaya").id))
        // Idling the main looper delivers the queued local broadcast before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        detail.mBinding.edtAddress.setText("Moscow, Tverskaya Street, 7")
        // A title of spaces only must count as blank, so Save stays off even though an address is
        // set.
        detail.mBinding.edtTitle.setText("   ")
        assertFalse(detail.mBinding.btnSave.isEnabled)

        detail.mBinding.edtTitle.setText("School")
        assertTrue(detail.mBinding.btnSave.isEnabled)
        // School is already taken by the location created above, so the server refuses the save
        // and the form stays open with a dialog.
        detail.mBinding.btnSave.performClick()
        waitFor { ShadowDialog.getLatestDialog() is CustomDialogNotification }
        assertEquals(detail.getString(R.string.name_or_address_already_exist),
            (ShadowDialog.getLatestDialog() as CustomDialogNotification).title)
        assertFalse(detail.isFinishing)
        // The server still holds only the first School, so the refused save created nothing.
        assertEquals(listOf("School"), locations(token).map { it.name })
    }

    @Test
    fun aPlaceIsRenamedAndDeleted() {
        val token = storeSession(StandIn.newPhone())
        val square = toponim(token, "Red Square")
        StandIn.api(token).createLocation(Services.Location.newBuilder().setName("School").setToponimId(square.id).build())
        val stored = locations(token).single()
        // The Place is built by hand from the server's id and name, the toponim's human name and
        // id, and a point.
        val place = Place(stored.id, stored.name, square.humanName, square.id, GeoPoint(55.75393, 37.620795))
        StandIn.api(token).createLocation(Services.Location.newBuilder().setName("Home")
            .setToponimId(toponim(token, "Tverskaya").id).build())

        val edit = Robolectric.buildActivity(MyPlaceDetailActivity::class.java,
            Intent().putExtra(MyPlaceDetailActivity.EXTRA_PLACE, place)).setup().get()
        assertEquals("School", edit.mBinding.edtTitle.text.toString())
        // the name of another place is refused (update answers 1)
        edit.mBinding.edtTitle.setText("Home")
        edit.mBinding.btnSave.performClick()
        waitFor { ShadowDialog.getLatestDialog() is CustomDialogNotification }
        assertEquals(edit.getString(R.string.wrong_params), (ShadowDialog.getLatestDialog() as CustomDialogNotification).title)
        assertFalse(edit.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        edit.mBinding.edtTitle.setText("Gymnasium")
        edit.mBinding.btnSave.performClick()
        waitFor { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Renaming keeps the place's id, so the server holds Gymnasium and Home rather than a
        // third location.
        assertEquals(listOf("Gymnasium", "Home"), locations(token).map { it.name })

        // The same Place is passed again; its id still refers to the renamed location, so the
        // delete acts on it.
        val delete = Robolectric.buildActivity(MyPlaceDetailActivity::class.java,
            Intent().putExtra(MyPlaceDetailActivity.EXTRA_PLACE, place)).setup().get()
        assertEquals(View.VISIBLE, delete.mBinding.navigation.navBtnRight.visibility)
        delete.mBinding.navigation.navBtnRight.performClick()
        val confirm = ShadowDialog.getLatestDialog() as CustomDialogNotification
        assertEquals(delete.getString(R.string.msg_confirm_delete_place), confirm.title)
        // Tapping tvAllow confirms the delete in the dialog.
        confirm.findViewById<View>(R.id.tvAllow).performClick()
        waitFor { delete.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(delete).resultCode)
        assertEquals(listOf("Home"), locations(token).map { it.name })
    }
}
