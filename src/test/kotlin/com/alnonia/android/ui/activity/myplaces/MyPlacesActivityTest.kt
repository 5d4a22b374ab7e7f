/*
 * Checks the saved-places screen end to end. A place created on the server through StandIn.api
 * appears in the adapter and in the first row. The map tab shows it as the only Marker and hides
 * the list, and the list tab brings the list back. The test then checks what each tap starts: a
 * row opens MyPlaceDetailActivity for editing with the Place as an extra, while the add button
 * asks for a new place with no extra.
 */
package com.alnonia.android.ui.activity.myplaces

import android.view.View
import android.widget.TextView
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.model.Place
import com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyPlacesActivityTest {
    @Before
    fun start() = startHost()

    @Test
    fun placesAreListedAndPinnedOnTheMap() {
        val token = storeSession(StandIn.newPhone())
        val api = StandIn.api(token)
        // The toponim is looked up by name and the first match is used; the new location links to
        // it only by its id.
        val square = api.getToponims(Services.ToponimRequest.newBuilder().setName("Red Square").build()).getToponims(0)
        api.createLocation(Services.Location.newBuilder().setName("School").setToponimId(square.id).build())

        val activity = Robolectric.buildActivity(MyPlacesActivity::class.java).setup().get()
        val adapter = activity.mBinding.rcPlaces.adapter as MyPlacesAdapter
        // The places load asynchronously, so the adapter is polled until data arrives before its
        // contents are checked.
        waitFor { adapter.data.isNotEmpty() }
        assertEquals(listOf("School"), adapter.data.map { it.title })
        assertEquals("Moscow, Red Square, 1", adapter.data[0].address)
        val list = activity.mBinding.rcPlaces
        assertEquals("School", rows(list)[0]
            .findViewById<TextView>(R.id.tvTitle).text.toString())

        activity.mBinding.tabMap.performClick()
        assertEquals(View.VISIBLE, activity.mBinding.mapView.visibility)
        assertEquals(View.GONE, activity.mBinding.rcPlaces.visibility)
        // single() also fails when more than one Marker is on the map, so a duplicated pin is
        // caught as well as a missing one.
        val pin = activity.mBinding.mapView.overlays.filterIsInstance<Marker>().single()
        assertEquals(55.75393, pin.position.latitude, 1e-6)
        assertEquals(37.620795, pin.position.longitude, 1e-6)
        activity.mBinding.tabList.performClick()
        assertEquals(View.VISIBLE, activity.mBinding.rcPlaces.visibility)

        // a row opens the place; the add button opens an empty form
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MyPlaceDetailActivity::class.java.name, open.intent.component!!.className)
        // Each start is told apart by its request code, since editing and adding open the same
        // detail screen.
        assertEquals(MyPlacesActivity.REQUEST_CODE_EDIT_PLACE, open.requestCode)
        assertEquals("School", (open.intent.getSerializableExtra(MyPlaceDetailActivity.EXTRA_PLACE) as Place).title)
        activity.mBinding.navBtnRight.performClick()
        val add = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MyPlacesActivity.REQUEST_CODE_ADD_PLACE, add.requestCode)
        assertFalse(add.intent.hasExtra(MyPlaceDetailActivity.EXTRA_PLACE))
    }
}
