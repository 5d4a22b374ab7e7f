/*
 * Lets the user pick an address either by searching place names or by choosing a point on an
 * osmdroid map, then returns it as the activity result and asks the view model to save it. Each
 * edit of the search field posts a delayed query to the view model, whose results come back
 * through onQueryComplete into the adapter; picking a result switches to the map panel, places a
 * marker and fills the address text. A map tap reverse-geocodes the tapped point and places a
 * marker there, and a scroll re-geocodes the map center while the center pin is visible. The
 * fields selectedToponim, currentMarker, valueLatitude, valueLongitude and checkPosition are
 * shared by these paths and record which source is current, and onSave reads them to choose
 * between the picked place's coordinates and the map-chosen ones.
 */
package com.alnonia.android.ui.activity.myplaces.chooseaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager

import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityChooseAddressBinding
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.NetworkUtil
import com.alnonia.android.views.CustomDialogNotification

import org.osmdroid.config.Configuration
import org.osmdroid.events.DelayedMapListener
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker

class ChooseAddressActivity : BaseActivity<ActivityChooseAddressBinding, ChooseAddressViewModel>(),
    ChooseAddressNavigator {

    /**
     * Keys for the extras of the returned result intent and of the create-location broadcast.
     */
    companion object {
        const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
        const val EXTRA_LATITUDE = "EXTRA_LATITUDE"
        const val EXTRA_LONGITUDE = "EXTRA_LONGITUDE"
        const val EXTRA_TOPONIM_ID = "EXTRA_TOPONIM_ID"
    }

    /**
     * Gates updateAddress: onScroll geocodes only if this was already true, so the first scroll
     * event after a search pick resets nothing and only later scrolls move the address to the map
     * center.
     */
    private var scrollMap = false
    /**
     * The one marker overlay this screen manages; the paths that place a marker remove the
     * previous overlay from the map before replacing or clearing this reference.
     */
    private var currentMarker: Marker? = null
    private lateinit var placesAdapter: SearchPlacesAdapter
    /**
     * Coordinates chosen on the map by a tap or a scroll; null until then, and onSave sends them
     * through toString, so a null is sent as the text "null".
     */
    private var valueLatitude: Double? = null
    private var valueLongitude: Double? = null
    /**
     * Set by each search pick; stays true until a tap or scroll picks a point on the map.
     */
    private var checkPosition = true
    /**
     * Only assigned by the search adapter callback, so once a place is picked it stays non-null
     * for the rest of the activity.
     */
    private var selectedToponim: Services.Toponim? = null

    /**
     * Registers this activity as the navigator, so the view model's callbacks such as
     * onQueryComplete and onGetToponimCreateLocation reach it.
     */
    override fun getViewModel(): ChooseAddressViewModel
        {
            val model = ViewModelProvider(this, viewModelFactory).get(
                    ChooseAddressViewModel::class.java)
            model.setNavigator(this)
            return model
        }

    override fun getLayoutRes(): Int {
        return R.layout.activity_choose_address
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        showKeyBoardSearchPlace()
        // Runs when a search result is picked: it switches to the map panel, which disables save
        // and clears the address, and the code below then shows the place again with save enabled.
        placesAdapter = SearchPlacesAdapter {
            selectedToponim = it
            checkPosition = true
            showMap()
            try {
                val latitude = it.geoLat.toDouble()
                val longitude = it.geoLon.toDouble()
                currentMarker?.let { mBinding.mapView.overlays.remove(it) }
                currentMarker = Marker(mBinding.mapView)
                currentMarker?.position = GeoPoint(latitude, longitude)
                currentMarker?.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                currentMarker?.icon = resources.getDrawable(R.drawable.pin_view)
                mBinding.mapView.overlays.add(currentMarker)
                mBinding.imgMarker.visibility = View.VISIBLE
                mBinding.tvAddress.visibility = View.VISIBLE
                updateTextInEditTextNavi(it.humanName.trim())
                mBinding.btnSave.isEnabled = true
                // Moves the map to the place at zoom 16 with a 10 ms animation.
                mBinding.mapView.controller.animateTo(
                        GeoPoint(latitude, longitude),
                        16.0,
                        10
                )
                // The animation fires a scroll event; with this false, the first onScroll only
                // sets the flag, so the picked name is not replaced by a geocoded address.
                scrollMap = false
            } catch (e: NumberFormatException) {
                if (currentMarker != null) {
                    mBinding.mapView.overlays.remove(currentMarker)
                    mBinding.imgMarker.visibility = View.GONE
                    mBinding.tvAddress.visibility = View.VISIBLE
                    updateTextInEditTextNavi(
                            it.humanName.trim()
                    )
                    currentMarker = null
                } else {
                    mBinding.imgMarker.visibility = View.GONE
                    mBinding.tvAddress.visibility = View.VISIBLE
                    updateTextInEditTextNavi(it.humanName.trim())
                }
                currentMarker = null
            }
        }
        mBinding.rcAddresses.adapter = placesAdapter
        // Any editor action only hides the keyboard and is consumed; the search itself is driven
        // by the text watcher.
        mBinding.navEdtSearch.setOnEditorActionListener { v, actionId, event ->
            hideKeyBoard()
            true
        }
        mBinding.navEdtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each change posts its own task, and the task reads the field when it runs, not
                // the text from the time it was posted; three quick keystrokes therefore send up
                // to three queries, all with the latest text.
                Handler().postDelayed({
                    if (!mBinding.navEdtSearch.text.isNullOrBlank())
                        mViewModel.getToponims(
                                mBinding.navEdtSearch.text.toString()
                        )
                    else {
                        // A blank field empties the result list and does not query.
                        placesAdapter.data.clear()
                        placesAdapter.notifyDataSetChanged()
                    }
                }, 250)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // The map is configured before its listeners are attached; offline, the map is never
        // configured and the dialog finishes the activity.
        showDataMap()
        addListener()
    }

    /**
     * Empty text leaves both views unchanged; setText on the search field also triggers the text
     * watcher, so a pick starts another query 250 ms later.
     */
    private fun updateTextInEditTextNavi(address: String) {
        if(address.isNotEmpty()) {
            mBinding.tvAddress.text = address
            mBinding.navEdtSearch.setText(address)
            mBinding.navEdtSearch.setSelection(address.length)
        }
    }

    private fun showDataMap() {
        if (NetworkUtil.isConnected(this)) {
            setUpMap()
            showMarkers()
        } else {
            // The dialog's callback finishes the activity; the left title is emptied and the right
            // one is set to OK.
            val dialogNotification = CustomDialogNotification(this
            ) { finish() }
            dialogNotification.setTitle(getString(R.string.network_error))
            dialogNotification.titleLeft = ""
            dialogNotification.titleRight = getString(R.string.ok)
            dialogNotification.show()
        }
    }

    private fun addListener() {
        // DelayedMapListener groups bursts of scroll and zoom events and delivers them after a
        // delay, so the map center is geocoded after scrolling settles and not for every frame.
        mBinding.mapView.setMapListener(
                DelayedMapListener(object : MapListener {
                    // updateAddress runs before the flag is set, which is what lets the scroll
                    // caused by a search pick pass without geocoding.
                    override fun onScroll(event: ScrollEvent?): Boolean {
                        updateAddress()
                        scrollMap = true
                        return false
                    }

                    override fun onZoom(event: ZoomEvent?): Boolean {
                        return false
                    }
                })
        )
        // Center on the chosen place, otherwise on the last known location if there is one
        mBinding.mapView.addOnFirstLayoutListener { v: View?, left: Int, top: Int, right: Int, bottom: Int ->
            if (selectedToponim != null) {
                selectedToponim?.let {
                    try {
                        val latitude = it.geoLat.toDouble()
                        val longitude = it.geoLon.toDouble()
                        mBinding.mapView.controller.animateTo(
                                GeoPoint(
                                        latitude,
                                        longitude
                                ), 17.0, 1000
                        )
                    } catch (e : Exception) {
                        // This runs when the picked place's coordinates do not parse; a stored
                        // pair of exactly 0.0, 0.0 is treated as no location, and the map keeps
                        // its default view.
                        val position = SharedPreferenceHelper.getInstance(this).getLatestLocation()
                        if(position.first != 0.0 || position.second != 0.0) {
                            mBinding.mapView.controller.animateTo(
                                GeoPoint(
                                    position.first,
                                    position.second
                                ), 16.0, 10
                            )
                        }
                    }

                }
            } else {
                val position = SharedPreferenceHelper.getInstance(this).getLatestLocation()
                if(position.first != 0.0 || position.second != 0.0) {
                    mBinding.mapView.controller.animateTo(
                        GeoPoint(
                            position.first,
                            position.second
                        ), 16.0, 10
                    )
                }
            }
        }
    }

    /**
     * Needs both an earlier scroll and the center pin to be visible; it reads the map center,
     * geocodes it on the calling thread, and clears checkPosition so onSave returns the center and
     * not the picked place; the marker overlay is left where it is.
     */
    private fun updateAddress() {
        if (scrollMap && mBinding.imgMarker.visibility == View.VISIBLE) {
            val position = mBinding.mapView.mapCenter
            valueLatitude = position.latitude
            valueLongitude = position.longitude
            val address = getCompleteAddressString(valueLatitude!!, valueLongitude!!)
            mBinding.tvAddress.text = address.trim()
            checkPosition = false
        }
    }

    /**
     * Resets the map panel to an empty state with save disabled; every caller in this file then
     * fills in the address and enables save again if it has one.
     */
    override fun showMap() {
        mBinding.btnSave.isEnabled = false
        mBinding.tvAddress.visibility = View.GONE
        mBinding.imgMarker.visibility = View.GONE
        mBinding.tvAddress.text = ""
        mBinding.rcAddresses.visibility = View.GONE
        mBinding.layoutMap.visibility = View.VISIBLE
        mBinding.navLayoutSearch.visibility = View.GONE
        mBinding.navBtnBack.visibility = View.VISIBLE
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.navEdtSearch.windowToken, 0)
    }

    /**
     * SHOW_IMPLICIT only asks for the keyboard, and the system may choose not to show it.
     */
    private fun showKeyBoardSearchPlace() {
        mBinding.navEdtSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.navEdtSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Goes back to the result list; the adapter keeps its old data, so earlier results show again.
     */
    private fun showSearch() {
        showKeyBoardSearchPlace()
        mBinding.rcAddresses.visibility = View.VISIBLE
        mBinding.layoutMap.visibility = View.GONE
        mBinding.navLayoutSearch.visibility = View.VISIBLE
        mBinding.navBtnBack.visibility = View.GONE
    }

    /**
     * Loads osmdroid's configuration from the default shared preferences before the tile source is
     * set, then adds an event overlay that turns single taps into marker placement.
     */
    private fun setUpMap() {
        Configuration.getInstance().load(
                this,
                PreferenceManager.getDefaultSharedPreferences(
                        this
                )
        )
        mBinding.mapView.setTileSource(TileSourceFactory.MAPNIK)
        mBinding.mapView.setBuiltInZoomControls(false)
        mBinding.mapView.setMultiTouchControls(true)
        mBinding.mapView.overlays.add(
                MapEventsOverlay(object : MapEventsReceiver {
                    // Geocodes the tap first, then zooms to it at level 19. With no picked place,
                    // or with a picked place and an existing marker, the marker moves to the
                    // tapped point. With a picked place and no marker, the code tries the place's
                    // own coordinates.
                    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
                        mBinding.imgMarker.visibility = View.VISIBLE
                        p?.let {
                            val address = this@ChooseAddressActivity.getCompleteAddressString(
                                    it.latitude,
                                    it.longitude
                            )
                            mBinding.mapView.controller.animateTo(
                                    GeoPoint(
                                            it.latitude,
                                            it.longitude
                                    ), 19.0, 1000
                            )
                            if (selectedToponim == null) {
                                currentMarker?.let {
                                    mBinding.mapView.overlays.remove(currentMarker)
                                }
                                currentMarker = null
                                showMarkerNull(it.latitude, it.longitude, address)
                            } else {
                                try {
                                    if (selectedToponim != null && currentMarker == null) {
                                        selectedToponim?.let {
                                            mBinding.mapView.controller.animateTo(
                                                    GeoPoint(
                                                            it.geoLat.toDouble(),
                                                            it.geoLon.toDouble()
                                                    ), 17.0, 1000
                                            )
                                            showMap()
                                            mBinding.tvAddress.text = address.trim()
                                            mBinding.btnSave.isEnabled = true
                                            mBinding.tvAddress.visibility = View.VISIBLE
                                            mBinding.imgMarker.visibility = View.VISIBLE
                                        }
                                        showMarkers()
                                    } else {
                                        currentMarker?.let {
                                            mBinding.mapView.overlays.remove(currentMarker)
                                        }
                                        currentMarker = null
                                        showMarkerNull(it.latitude, it.longitude, address)
                                    }
                                } catch (e: Exception) {
                                    currentMarker?.let { mBinding.mapView.overlays.remove(it) }
                                    currentMarker = null
                                    showMarkerNull(it.latitude, it.longitude, address)
                                }
                            }
                        }
                        // Consuming the tap keeps it from reaching the overlays beneath.
                        return true
                    }

                    // Long presses are not consumed and are passed on.
                    override fun longPressHelper(p: GeoPoint?): Boolean {
                        return false
                    }
                })
        )
    }

    /**
     * Blocking reverse geocode for at most one result; the result's address lines are joined, each
     * followed by a newline, so lines "A" and "B" give "A\nB\n", which callers trim to "A\nB". Any
     * exception, including an empty result list failing at index 0, is printed and gives an empty
     * string.
     */
    private fun getCompleteAddressString(latitude: Double, longitude: Double): String {
        var strAdd = ""
        val geocoder = Geocoder(this, Constants.DEFAULT_LOCALE)
        try {
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null) {
                val returnedAddress = addresses[0]
                val strReturnedAddress = StringBuilder("")
                for (i in 0..returnedAddress.maxAddressLineIndex) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return strAdd
    }

    /**
     * Creates a marker at the picked place if there is none, otherwise moves the existing one; the
     * bottom anchor puts the pin's tip on the point, while the adapter callback uses a centered
     * anchor. Parse errors reach the caller, and the tap handler catches them.
     */
    fun showMarkers() {
        selectedToponim?.let {
            if (currentMarker == null) {
                currentMarker = Marker(mBinding.mapView)
                currentMarker?.position = GeoPoint(
                        it.geoLat.toDouble(),
                        it.geoLon.toDouble()
                )
                currentMarker?.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                currentMarker?.icon = resources.getDrawable(R.drawable.pin_view)
                // Returning false leaves the click to osmdroid's default marker handling.
                currentMarker?.setOnMarkerClickListener { marker, mapView -> false }
                mBinding.mapView.overlays.add(currentMarker)
            } else {
                currentMarker?.position =
                        GeoPoint(
                                it.geoLat.toDouble(),
                                it.geoLon.toDouble())
            }
        }
    }

    /**
     * Acts only when no marker exists, so callers clear currentMarker first. It stores the point
     * as the map choice and clears checkPosition, so onSave then returns these coordinates.
     */
    fun showMarkerNull(latitude: Double, longitude: Double, address: String) {
        if (currentMarker == null) {
            showMap()
            currentMarker = Marker(mBinding.mapView)
            currentMarker?.position = GeoPoint(latitude, longitude)
            currentMarker?.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            currentMarker?.icon = resources.getDrawable(R.drawable.pin_view)
            currentMarker?.setOnMarkerClickListener { marker, mapView -> false }
            mBinding.mapView.overlays.add(currentMarker)
            mBinding.tvAddress.text = address.trim()
            mBinding.btnSave.isEnabled = true
            mBinding.tvAddress.visibility = View.VISIBLE
            mBinding.imgMarker.visibility = View.VISIBLE
            valueLatitude = latitude
            valueLongitude = longitude
            checkPosition = false
        }
    }

    /**
     * Keeps results where at least one coordinate string is non-empty; if none are left, a toast
     * appears and the previous list stays, while a null result list clears it.
     */
    override fun onQueryComplete(query: String, toponims: List<Services.Toponim>?) {
        toponims?.let {
            val data = it.filter { toponim -> toponim.geoLat.isNotEmpty() || toponim.geoLon.isNotEmpty()}
            if(data.isEmpty()){
                Toast.makeText(this, getString(R.string.no_data_task), Toast.LENGTH_SHORT).show()
            } else {
                placesAdapter.data.clear()
                placesAdapter.data.addAll(data)
                placesAdapter.queryText = query
            }
        } ?: run {
            placesAdapter.data.clear()
            placesAdapter.queryText = query
        }
    }


    /**
     * From the map panel this returns to the search list; from the list it goes through
     * onBackPressed, which leaves the activity.
     */
    override fun onBack() {

        if (mBinding.layoutMap.visibility == View.VISIBLE) {
            showSearch()
        } else {
            onBackPressed()
        }
    }

    /**
     * checkPosition decides the source: a search pick not followed by a tap or qualifying scroll
     * returns the place's raw coordinate strings, and any later map choice returns valueLatitude
     * and valueLongitude. Both paths set the result before finish, return the displayed address
     * text, and need a stored user because of the non-null assertion.
     */
    override fun onSave() {
        if (selectedToponim != null && checkPosition ) {
            selectedToponim?.let {
                val returnIntent = Intent()
                returnIntent.putExtra(EXTRA_ADDRESS, mBinding.tvAddress.text.toString().trim())
                returnIntent.putExtra(EXTRA_LATITUDE, it.geoLat.toString())
                returnIntent.putExtra(EXTRA_LONGITUDE, it.geoLon.toString())
                setResult(Activity.RESULT_OK, returnIntent)
                val user = SharedPreferenceHelper.getInstance(this).getUserInfo()!!
                // The picked place is saved under its own humanName, while the result extra
                // carries the address text on screen.
                mViewModel.saveToponim(
                        user.id,
                        it.humanName,
                        it.geoLat,
                        it.geoLon)
                finish()
            }
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra(EXTRA_ADDRESS, mBinding.tvAddress.text.toString().trim())
            returnIntent.putExtra(EXTRA_LATITUDE, valueLatitude.toString())
            returnIntent.putExtra(EXTRA_LONGITUDE, valueLongitude.toString())
            setResult(Activity.RESULT_OK, returnIntent)
            val user = SharedPreferenceHelper.getInstance(this).getUserInfo()!!
            mViewModel.saveToponim(
                user.id,
                mBinding.tvAddress.text.toString().trim(),
                valueLatitude.toString(),
                valueLongitude.toString()
            )
            finish()
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this app's process get
     * the created toponim's id.
     */
    override fun onGetToponimCreateLocation(toponim: Services.Toponim) {
        val intent = Intent()
        intent.action = "com.alnonia.parent.ACTION_CREATE_LOCATION"
        intent.putExtra(EXTRA_TOPONIM_ID, toponim.id)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * osmdroid's map view has to be paused and resumed with its activity.
     */
    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    /**
     * From the map panel this restores the list together with the address text, without calling
     * showSearch, so no keyboard request is made; from the list it uses the default back behavior.
     */
    override fun onBackPressed() {
        if (mBinding.layoutMap.visibility == View.VISIBLE) {
            mBinding.tvAddress.visibility = View.VISIBLE
            mBinding.rcAddresses.visibility = View.VISIBLE
            mBinding.navLayoutSearch.visibility = View.VISIBLE
            mBinding.navBtnBack.visibility = View.GONE
            mBinding.layoutMap.visibility = View.GONE
            mBinding.layoutMap.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }
}
