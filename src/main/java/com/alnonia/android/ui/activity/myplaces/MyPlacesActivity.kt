/*
 * Shows the user's saved places both as a list and as pins on an osmdroid map, with two tabs
 * switching between them. onCreate wires the adapter and map, then asks the view model for all
 * places, which arrive in onGetLocationsComplete to refill the list and rebuild the pins. A row or
 * pin opens that place's detail screen, the add button opens it blank, and an OK result from
 * either reloads everything.
 */
package com.alnonia.android.ui.activity.myplaces

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityMyPlacesBinding
import com.alnonia.android.model.Place
import com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailActivity
import com.alnonia.android.ui.base.BaseActivity
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

class MyPlacesActivity : BaseActivity<ActivityMyPlacesBinding, MyPlacesViewModel>(), MyPlacesNavigator {

    companion object {
        /**
         * Request code for the detail screen opened with no place, to create one; checked in
         * onActivityResult.
         */
        const val REQUEST_CODE_ADD_PLACE = 10

        /**
         * The request code MyPlaceDetailActivity.startActivity uses for an existing place.
         */
        const val REQUEST_CODE_EDIT_PLACE = 20
    }

    private lateinit var mAdapter: MyPlacesAdapter
    /**
     * Pins now on the map, kept so a reload removes exactly these; also tells the first-layout
     * listener whether places were already drawn.
     */
    private val mMarkers = ArrayList<Marker>()

    override fun getLayoutRes(): Int = R.layout.activity_my_places

    override fun getViewModel(): MyPlacesViewModel {
        // ViewModelProvider returns the same view model after a configuration change, so the
        // navigator is set again to the current activity.
        val viewModel = ViewModelProvider(this, viewModelFactory)[MyPlacesViewModel::class.java]
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        mBinding.navTvTitle.text = getString(R.string.my_places_title)

        mBinding.rcPlaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Starts empty; onGetLocationsComplete needs mAdapter, so it is built before
        // getAllLocation is called.
        mAdapter = MyPlacesAdapter(ArrayList()) { MyPlaceDetailActivity.startActivity(this, it) }
        mBinding.rcPlaces.adapter = mAdapter

        setUpMap()
        onOpenList()
        mViewModel.getAllLocation()
    }

    private fun setUpMap() {
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this))
        mBinding.mapView.setTileSource(TileSourceFactory.MAPNIK)
        mBinding.mapView.setBuiltInZoomControls(false)
        mBinding.mapView.setMultiTouchControls(true)
        // Starts at the last known location, if one was saved; the places then move the map.
        mBinding.mapView.addOnFirstLayoutListener { _, _, _, _, _ ->
            val pair = SharedPreferenceHelper.getInstance(this).getLatestLocation()
            // (0.0, 0.0) counts as nothing saved and leaves the map alone; a saved (48.2, 16.4)
            // centers there at zoom 15 unless pins already exist.
            if (mMarkers.isEmpty() && (pair.first != 0.0 || pair.second != 0.0)) {
                mBinding.mapView.controller.animateTo(GeoPoint(pair.first, pair.second), 15.0, 10)
            }
        }
    }

    override fun onGetLocationsComplete(places: ArrayList<Place>) {
        mAdapter.data = places
        mAdapter.notifyDataSetChanged()

        // Old pins come off first; without this each reload after an edit would stack a second
        // copy of every pin.
        mMarkers.forEach { mBinding.mapView.overlays.remove(it) }
        mMarkers.clear()
        places.forEach { place ->
            val location = place.location ?: return@forEach
            val marker = Marker(mBinding.mapView)
            marker.position = location
            // Bottom-center anchor puts the pin's tip, not its middle, on the coordinate.
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            marker.icon = resources.getDrawable(R.mipmap.ic_pin_black)
            // A tap on a place's pin opens it, as a tap on its row does.
            marker.setOnMarkerClickListener { _, _ ->
                MyPlaceDetailActivity.startActivity(this, place)
                true
            }
            mMarkers.add(marker)
            mBinding.mapView.overlays.add(marker)
        }
        // Centers on the first pinned place at zoom 15; with no pins the map does not move.
        mMarkers.firstOrNull()?.let { mBinding.mapView.controller.animateTo(it.position, 15.0, 10) }
        mBinding.mapView.invalidate()
    }

    override fun onOpenList() {
        mBinding.tabList.isSelected = true
        mBinding.tabMap.isSelected = false
        mBinding.rcPlaces.visibility = View.VISIBLE
        mBinding.mapView.visibility = View.GONE
    }

    override fun onOpenMap() {
        mBinding.tabList.isSelected = false
        mBinding.tabMap.isSelected = true
        mBinding.rcPlaces.visibility = View.GONE
        mBinding.mapView.visibility = View.VISIBLE
    }

    override fun onAddPlace() {
        // No place extra, so the detail screen starts blank for a new place.
        startActivityForResult(Intent(this, MyPlaceDetailActivity::class.java), REQUEST_CODE_ADD_PLACE)
    }

    override fun onBack() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A place was created, changed or deleted.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_ADD_PLACE || requestCode == REQUEST_CODE_EDIT_PLACE)) {
            // Reloads list and pins together; a cancelled result or any other request code changes
            // nothing.
            mViewModel.getAllLocation()
        }
    }

    override fun onPause() {
        super.onPause()
        // The map view is paused and resumed with the activity, as osmdroid's MapView expects.
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }
}
