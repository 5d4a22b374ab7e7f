/*
 * Shows children and saved places on an osmdroid map and keeps the notification and chat badges
 * current. showMarkers redraws every marker from three inputs: the child list, home's selected
 * child and home's places. A change to any of them triggers a redraw, but only a new selection or
 * the current-location button moves the map. Badge counts are requested on resume and when a local
 * broadcast arrives. They come back through getNewCountNotification and getNewCountMessages. The
 * receiver is registered in onViewCreated and unregistered in onDestroyView.
 */
package com.alnonia.android.ui.fragment.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.alnonia.android.R
import com.alnonia.android.databinding.FragmentLocationBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.Place
import com.alnonia.android.ui.activity.chat.ChatActivity
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.activity.myplaces.detail.MyPlaceDetailActivity
import com.alnonia.android.ui.activity.notification.NotificationActivity
import com.alnonia.android.ui.base.BaseHomeFragment
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.Utils
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

/**
 * The map tab: the selected child (or every child when "all" is selected) at its last point, the
 * saved places, and the unread notification and message badges.
 */
class LocationFragment : BaseHomeFragment<FragmentLocationBinding, LocationViewModel>(), LocationNavigation {

    override val layoutRes: Int = R.layout.fragment_location

    /**
     * Each read gets this fragment's single view model through ViewModelProvider and re-attaches
     * this fragment as navigator, so the badge callbacks reach it.
     */
    override val viewModel: LocationViewModel
        get() {
            val viewModel = ViewModelProvider(this, viewModelFactory)[LocationViewModel::class.java]
            viewModel.setNavigator(this)
            return viewModel
        }

    private val home: HomeActivity? get() = activity as? HomeActivity

    private var children: List<Child> = ArrayList()
    private var places: List<Place> = ArrayList()
    /**
     * The markers this fragment added, kept so a redraw removes only its own overlays.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Switches between MAPNIK and OpenTopo tiles, and the map starts with MAPNIK.
     */
    private var isStandardMap = true

    /**
     * Each broadcast refreshes only the badge it concerns.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Constants.BROADCAST_NEW_MESSAGE -> mViewModel.getMessageCount()
                // The child's settings changed (gps or battery): home reloads the children, the
                // badge may have grown.
                Constants.BROADCAST_LOCATION_DISABLE_FROM_KID -> mViewModel.getNotificationCount()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mViewModel
        setUpMap()
        addListeners()

        mViewModel.reloadChildList {
            if (this@LocationFragment.view == null) return@reloadChildList
            // Observed only inside reloadChildList's callback and only while the view exists,
            // since viewLifecycleOwner needs a view.
            mViewModel.childrenList.observe(viewLifecycleOwner) {
                children = it
                showMarkers(false)
            }
        }
        // A change of selection recentres the map, while changes to the child list and to the
        // places redraw without moving it.
        home?.selectedChildData?.observe(viewLifecycleOwner) {
            showMarkers(true)
        }
        home?.myPlacesData?.observe(viewLifecycleOwner) {
            places = it
            showMarkers(false)
        }

        // Registered through LocalBroadcastManager, so only broadcasts sent within this app
        // process arrive.
        val filter = IntentFilter()
        filter.addAction(Constants.BROADCAST_NEW_MESSAGE)
        filter.addAction(Constants.BROADCAST_LOCATION_DISABLE_FROM_KID)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
    }

    override fun onDestroyView() {
        // Unregistered before the view is destroyed, matching the registration in onViewCreated.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        mBinding.mapView.onDetach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        // Both badges are refreshed each time the tab resumes.
        mViewModel.getNotificationCount()
        mViewModel.getMessageCount()
    }

    override fun onPause() {
        mBinding.mapView.onPause()
        super.onPause()
    }

    private fun setUpMap() {
        Configuration.getInstance().load(requireContext(), PreferenceManager.getDefaultSharedPreferences(requireContext()))
        mBinding.mapView.setTileSource(TileSourceFactory.MAPNIK)
        mBinding.mapView.setBuiltInZoomControls(false)
        mBinding.mapView.setMultiTouchControls(true)
        mBinding.mapView.controller.setZoom(15.0)
    }

    private fun addListeners() {
        mBinding.btnSetting.setOnClickListener { home?.openDrawer() }
        mBinding.btnZoomIn.setOnClickListener { mBinding.mapView.controller.zoomIn() }
        mBinding.btnZoomOut.setOnClickListener { mBinding.mapView.controller.zoomOut() }
        mBinding.btnMapType.setOnClickListener {
            // The button shows as selected while the OpenTopo tiles are in use.
            isStandardMap = !isStandardMap
            mBinding.btnMapType.isSelected = !isStandardMap
            mBinding.mapView.setTileSource(if (isStandardMap) TileSourceFactory.MAPNIK else TileSourceFactory.OpenTopo)
        }
        // Centre on the child and ask its phone for a fresh point
        mBinding.btnCurrentLocation.setOnClickListener {
            showMarkers(true)
            // The map recentres even with no selection. A selected id of 0 or less asks no phone
            // for a new point.
            val child = home?.selectedChild ?: return@setOnClickListener
            if (child.id > 0) home?.requestUpdateLocation(child)
        }
        mBinding.btnAddPlace.setOnClickListener {
            val intent = Intent(requireContext(), MyPlaceDetailActivity::class.java)
            intent.putExtra(MyPlaceDetailActivity.EXTRA_FROM_MAIN, true)
            // Started through the activity, so the result for REQUEST_CODE_ADD_PLACE goes to the
            // activity's onActivityResult, not to this fragment.
            requireActivity().startActivityForResult(intent, REQUEST_CODE_ADD_PLACE)
        }
        mBinding.btnChat.setOnClickListener {
            val intent = Intent(requireContext(), ChatActivity::class.java)
            // 0 is sent when no child is selected.
            intent.putExtra(ChatActivity.EXTRA_KID_ID, home?.selectedChild?.id ?: 0L)
            startActivity(intent)
        }
        mBinding.btnNotification.setOnClickListener {
            val intent = Intent(requireContext(), NotificationActivity::class.java)
            val child = home?.selectedChild
            // The child goes into the extra only when a child with a positive id is selected;
            // otherwise the extra is left out.
            if (child != null && child.id > 0) intent.putExtra(NotificationActivity.EXTRA_KID, child)
            startActivity(intent)
        }
    }

    /**
     * Draws the places and the children's last points. center moves the map onto them.
     */
    private fun showMarkers(center: Boolean) {
        if (!isBindingRead) return
        val mapView = mBinding.mapView
        // Removes only the markers this method added before.
        mapView.overlays.removeAll(markers)
        markers.clear()

        for (place in places) {
            // Places without a location get no marker.
            val location = place.location ?: continue
            val marker = Marker(mapView)
            marker.position = location
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            marker.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_place)
            marker.title = place.title
            marker.snippet = place.address
            markers.add(marker)
        }

        val selected = home?.selectedChild
        // A null selection, or one with an id of 0 or less, shows every child. Otherwise the
        // list's child with that id is shown, or the selected object itself if the list lacks it.
        // For example, a selection with id 9 and children [7, 9] shows child 9 as found in the
        // list.
        val shown = if (selected == null || selected.id <= 0L) children else children.filter { it.id == selected.id }.ifEmpty { listOf(selected) }
        val points = ArrayList<GeoPoint>()
        for (child in shown) {
            // Children with no last location get no marker and are not counted for centring.
            val location = child.getLastLocation() ?: continue
            points.add(location)
            val marker = Marker(mapView)
            marker.position = location
            // The bottom anchor sets the pin's tip on the child's point, while place markers are
            // centred.
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            marker.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_child)
            marker.title = child.name
            // lastLocationCreatedAt is in seconds and is multiplied by 1000 before formatting.
            marker.snippet = getString(
                R.string.home_txt_child_last_point,
                child.lastLocationDisplayName,
                Utils.getTimeFromTimestamp(child.lastLocationCreatedAt * 1000),
                child.batteryPercentage
            )
            markers.add(marker)
        }
        mapView.overlays.addAll(markers)
        mapView.invalidate()

        // The distance row shows only when exactly one child is shown. That child may have no last
        // location, which also hides the row.
        showDistance(if (shown.size == 1) shown[0].getLastLocation() else null)

        if (center && points.isNotEmpty()) {
            // The map needs its size before it can fit a box, so this waits for the layout.
            mapView.post {
                // A single point is centred at zoom 16, and several points are fitted into their
                // bounding box enlarged by a scale of 1.3.
                if (points.size == 1) {
                    mapView.controller.animateTo(points[0], 16.0, 10)
                } else {
                    mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(points).increaseByScale(1.3f), true)
                }
            }
            // points[0] belongs to the first shown child that has a location, and it is handed to
            // home whenever the map recentres.
            home?.saveLatestLocation(points[0])
        }
    }

    /**
     * Distance from one child's point to the nearest saved place.
     */
    private fun showDistance(location: GeoPoint?) {
        var nearest: Place? = null
        // Starts at the largest double so that any real distance replaces it; on a tie the earlier
        // place is kept.
        var distance = Double.MAX_VALUE
        if (location != null) {
            for (place in places) {
                val placeLocation = place.location ?: continue
                val d = Utils.distanceInMeter(location.latitude, location.longitude, placeLocation.latitude, placeLocation.longitude)
                if (d < distance) {
                    distance = d
                    nearest = place
                }
            }
        }
        if (nearest == null) {
            mBinding.viewDistance.visibility = View.GONE
        } else {
            mBinding.viewDistance.visibility = View.VISIBLE
            // The metres are truncated to a whole number, so 149.9 shows as 149.
            mBinding.tvDistance.text = getString(R.string.home_txt_distance_to_place, distance.toLong(), nearest.title)
        }
    }

    override fun getNewCountNotification(count: Int) {
        if (!isBindingRead) return
        // Any count above zero shows the dot; zero or less hides it.
        mBinding.imgDotNotification.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun getNewCountMessages(count: Int) {
        if (!isBindingRead) return
        mBinding.imgDotChat.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Request code for adding a place; the result is delivered to the hosting activity.
         */
        const val REQUEST_CODE_ADD_PLACE = 20
    }
}
