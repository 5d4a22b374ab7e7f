/*
 * Shows one saved place for viewing or editing, with a title field, an address field that opens an
 * address chooser, a horizontal list of children and an osmdroid map with a single pin. A Place
 * read from the launching intent decides the mode: with one, the fields are filled and Save is
 * wired to an update; without one, the chooser opens at once. Coordinates and address text come
 * back through onActivityResult, and a toponim id arrives by local broadcast, which rewires Save
 * to create or update. The view model reports each server outcome through the navigator callbacks
 * as an integer code, and code 0 sets RESULT_OK and finishes.
 */
package com.alnonia.android.ui.activity.myplaces.detail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityMyPlaceDetailBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.Place
import com.alnonia.android.ui.activity.myplaces.ChildMultiSelectorAdapter
import com.alnonia.android.ui.activity.myplaces.MyPlacesActivity
import com.alnonia.android.ui.activity.myplaces.chooseaddress.ChooseAddressActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Utils
import com.alnonia.android.views.CustomDialogNotification
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

/**
 * Acts as its own navigator: getViewModel hands this instance to the view model, so
 * onCreateLocation, onUpdateLocation and onDeleteLocation receive its results here.
 */
class MyPlaceDetailActivity :
    BaseActivity<ActivityMyPlaceDetailBinding, MyPlaceDetailViewModel>(),
    MyPlaceDetailNavigator {

    companion object {
        const val EXTRA_PLACE = "place"
        const val EXTRA_FROM_MAIN = "EXTRA_FROM_MAIN"
        const val EXTRA_TOPONIM_ID = "EXTRA_TOPONIM_ID"

        /**
         * Only EXTRA_PLACE is put, so screens opened through this helper keep isFromMain false,
         * and cancelling the chooser does not close them.
         */
        fun startActivity(activity: Activity, place: Place) {
            val intent = Intent(activity, MyPlaceDetailActivity::class.java)
            intent.putExtra(EXTRA_PLACE, place)
            // The caller receives REQUEST_CODE_EDIT_PLACE together with the result set here on
            // success.
            activity.startActivityForResult(intent, MyPlacesActivity.REQUEST_CODE_EDIT_PLACE)
        }
    }

    /**
     * When true, cancelling the address chooser also finishes this screen.
     */
    private var isFromMain: Boolean = false
    /**
     * Null means a new place is being created; non-null means an existing one is being edited or
     * deleted.
     */
    internal var place: Place? = null
    internal val children = ArrayList<Child>()
    private var currentMarker: Marker? = null
    /**
     * Point the pin is drawn at; it starts as the place's location and is replaced by coordinates
     * returned from the chooser.
     */
    private var currentPosition: GeoPoint? = null
    internal lateinit var childrenAdapter: ChildMultiSelectorAdapter
    /**
     * Set by the adapter callback to whether any child is checked, and set to true again inside
     * the Save handlers.
     */
    internal var selected = false

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_place_detail
    }

    /**
     * Registers this activity as navigator on every call, so the view model always reports to the
     * current instance.
     */
    override fun getViewModel(): MyPlaceDetailViewModel {
        val vm =
            ViewModelProvider(this, viewModelFactory).get(MyPlaceDetailViewModel::class.java)
        vm.setNavigator(this)
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel

        intent?.apply {
            // The safe cast leaves place null when the extra is absent, which switches the screen
            // into create mode.
            this@MyPlaceDetailActivity.place = getSerializableExtra(EXTRA_PLACE) as Place?
            this@MyPlaceDetailActivity.isFromMain = getBooleanExtra(EXTRA_FROM_MAIN, false)
        }

        mBinding.navigation.navBtnBack.setOnClickListener { onBackPressed() }
        mBinding.navigation.navTvTitle.text = place?.title ?: getString(R.string.new_address)

        mBinding.rcChildren.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Observation starts only once reloadChildList invokes its callback. Each emission then
        // refills the shared children list in place and redraws the adapter.
        mViewModel.reloadChildList {
            mViewModel.childrenList.observe(this@MyPlaceDetailActivity, Observer { items ->
                children.clear()
                children.addAll(items)
                childrenAdapter.data = children

                // When editing, every loaded child is added to the selection, so an existing place
                // opens with all children checked; a new place starts with none.
                place?.let { childrenAdapter.selectedItems.addAll(children) }
                childrenAdapter.notifyDataSetChanged()
            })
        }

        // With a place, the fields are filled and Save is wired to an update that keeps the stored
        // toponimId; without one, the chooser opens straight away.
        place?.let { updateUI(it.title, it.address); updateLocationNoToponimId() }
            ?: openChooseAddressScreen()

        // The callback marks selected true as soon as one child is checked, for example one of
        // three, and false when all are cleared.
        childrenAdapter = ChildMultiSelectorAdapter(children) { selectedItems, child, selected ->
            this.selected = selectedItems.size > 0
        }.apply {
            mBinding.rcChildren.adapter = this
        }

        Utils.setSingleClickListener(mBinding.edtAddress) {
            openChooseAddressScreen()
        }

        mBinding.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Save is enabled only for a non-blank title, so a title of only spaces disables
                // it.
                mBinding.btnSave.isEnabled = !mBinding.edtTitle.text!!.isBlank()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })

        mBinding.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // This watcher only ever enables Save and never disables it, so a filled address
                // enables Save even while the title is blank, until the title is edited again.
                if (mBinding.edtAddress.text!!.isNotEmpty()) mBinding.btnSave.isEnabled = true
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })

        // Null for a new place, so no pin is shown until the chooser returns coordinates.
        currentPosition =
            place?.location

        setUpMap()
        showMarkers()

        // Uses the in-process LocalBroadcastManager, so only senders inside the app reach this
        // receiver; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastCreateLocation,
            IntentFilter("com.alnonia.parent.ACTION_CREATE_LOCATION")
        )
    }

    /**
     * Save handler for an existing place: it sends the place id, the edited title and the place's
     * current toponimId. The broadcast receiver installs its own handler on the same button when a
     * new toponim id arrives.
     */
    private fun updateLocationNoToponimId() {
        selected = true
        Utils.setSingleClickListener(mBinding.btnSave) {
            this.selected = true
            if (!selected) {
                CustomDialogNotification(this@MyPlaceDetailActivity) {}.apply {
                    setTitle(getString(R.string.popup_place))
                    titleLeft = ""
                    titleRight = getString(R.string.ok)
                }.show()
            } else {
                // place is non-null here because this method is called only from the place-present
                // branch in onCreate.
                mViewModel.updateLocation(
                    this@MyPlaceDetailActivity.place!!.id,
                    mBinding.edtTitle.text.toString(),
                    place!!.toponimId
                )
            }
        }
    }

    /**
     * Loads the osmdroid configuration from the default shared preferences, then uses Mapnik tiles
     * with pinch zoom and no zoom buttons.
     */
    private fun setUpMap() {
        // setup map
        (Configuration.getInstance())
            .load(
                this,
                PreferenceManager.getDefaultSharedPreferences(this)
            )
        mBinding.mapView.setTileSource(TileSourceFactory.MAPNIK)
        mBinding.mapView.setBuiltInZoomControls(false)
        mBinding.mapView.setMultiTouchControls(true)


        // Centering waits for the first layout, when the view has a size. It prefers the place's
        // location, then currentPosition, then the last saved location, always at zoom level 17.
        mBinding.mapView.addOnFirstLayoutListener { v, left, top, right, bottom ->
            (place?.location ?: currentPosition)?.let {
                mBinding.mapView.controller.animateTo(it, 17.0, 10)
            } ?: run {
                // fall back to the last known location, if one was saved
                val pair = SharedPreferenceHelper.getInstance(this@MyPlaceDetailActivity).getLatestLocation()
                // A saved pair of (0.0, 0.0) is treated as nothing stored, so the map keeps its
                // default view.
                if (pair.first != 0.0 || pair.second != 0.0) {
                    mBinding.mapView.controller.animateTo(
                        GeoPoint(pair.first, pair.second),
                        17.0,
                        10
                    )
                }
            }
        }
    }

    /**
     * display the current position as a marker
     */
    fun showMarkers() {
        // The marker is created and added as an overlay once; later calls only move it, so
        // repeated chooser results never stack pins.
        if (currentPosition != null) {
            if (currentMarker == null) {
                currentMarker = Marker(mBinding.mapView)
                currentMarker?.position = currentPosition
                currentMarker?.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                currentMarker?.icon = resources.getDrawable(R.mipmap.ic_pin_black)
                // Returning false reports the click as not consumed by this listener.
                currentMarker?.setOnMarkerClickListener { _, _ ->

                    return@setOnMarkerClickListener false
                }

                mBinding.mapView.overlays.add(currentMarker)
            } else {
                // ko tao moi nua
                currentMarker?.position = currentPosition
            }
        }
    }

    /**
     * The osmdroid MapView relies on the activity's pause and resume being forwarded to it.
     */
    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastCreateLocation)
    }

    /**
     * Receives a toponim id produced elsewhere and replaces the Save handler. With no place it
     * creates a new location; with a place it updates that place using the new id instead of the
     * stored one.
     */
    private val broadcastCreateLocation = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.alnonia.parent.ACTION_CREATE_LOCATION") {
                // A missing extra yields 0L, and that value is passed on as the toponim id.
                val toponimId = intent?.getLongExtra(EXTRA_TOPONIM_ID, 0L)
                Utils.setSingleClickListener(mBinding.btnSave) {
                    selected = true
                    if (place != null) {
                        if (!selected) {
                            CustomDialogNotification(this@MyPlaceDetailActivity) {}.apply {
                                setTitle(getString(R.string.popup_place))
                                titleLeft = ""
                                titleRight = getString(R.string.ok)
                            }.show()
                        } else {
                            mViewModel.updateLocation(
                                this@MyPlaceDetailActivity.place!!.id,
                                mBinding.edtTitle.text.toString(), toponimId!!
                            )
                        }
                    } else {
                        if (!selected) {
                            CustomDialogNotification(this@MyPlaceDetailActivity) {}.apply {
                                setTitle(getString(R.string.popup_place))
                                titleLeft = ""
                                titleRight = getString(R.string.ok)
                            }.show()
                        } else {
                            mViewModel.createLocation(
                                mBinding.edtTitle.text.toString(), toponimId!!
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Request code 100 must match the check in onActivityResult.
     */
    override fun openChooseAddressScreen() {
        startActivityForResult(Intent(this, ChooseAddressActivity::class.java), 100)
        overridePendingTransition(
            R.anim.slide_enter_in,
            R.anim.slide_enter_out
        )
    }

    /**
     * Code 0 returns RESULT_OK to the caller and closes the screen; codes 1, 2, 3 and 5 each show
     * a one-button dialog, and any other code, such as 4, does nothing.
     */
    override fun onCreateLocation(resultCode: Int) {
        when (resultCode) {
            0 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            1 -> CustomDialogNotification(this@MyPlaceDetailActivity, {}).apply {
                setTitle(getString(R.string.wrong_params_update))
                titleLeft = ""
                titleRight = getString(R.string.ok)
            }.show()
            2 -> CustomDialogNotification(this@MyPlaceDetailActivity, {}).apply {
                setTitle(getString(R.string.unauth))
                titleLeft = ""
                titleRight = getString(R.string.ok)
            }.show()
            3 -> CustomDialogNotification(this@MyPlaceDetailActivity, {}).apply {
                setTitle(getString(R.string.toponim_not_found))
                titleLeft = ""
                titleRight = getString(R.string.ok)
            }.show()
            5 -> CustomDialogNotification(this@MyPlaceDetailActivity, {}).apply {
                setTitle(getString(R.string.name_or_address_already_exist))
                titleLeft = ""
                titleRight = getString(R.string.ok)
            }.show()
        }
    }

    /**
     * Only success is handled; any other code leaves the screen open with no message.
     */
    override fun onDeleteLocation(resultCode: Int) {
        when (resultCode) {
            0 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Mirrors the create handler but has no case for code 5 and uses the wrong_params text for
     * code 1.
     */
    override fun onUpdateLocation(resultCode: Int) {
        when (resultCode) {
            0 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            1 -> CustomDialogNotification(this@MyPlaceDetailActivity, {}).apply {
                setTitle(getString(R.string.wrong_params))
                titleLeft = ""
                titleRight = getString(R.string.ok)
            }.show()
            2 -> CustomDialogNotification(this@MyPlaceDetailActivity, {}).apply {
                setTitle(getString(R.string.unauth))
                titleLeft = ""
                titleRight = getString(R.string.ok)
            }.show()
            3 -> CustomDialogNotification(this@MyPlaceDetailActivity, {}).apply {
                setTitle(getString(R.string.toponim_not_found))
                titleLeft = ""
                titleRight = getString(R.string.ok)
            }.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Setting the field texts fires both text watchers, so Save becomes enabled for a place with a
     * non-blank title. It also shows the delete icon, which asks for confirmation first.
     */
    private fun updateUI(name: String?, address: String?) {
        mBinding.navigation.navTvTitle.text = name
        mBinding.edtTitle.setText(name)
        mBinding.edtAddress.setText(address)

        mBinding.navigation.navBtnRight.visibility = View.VISIBLE
        mBinding.navigation.navBtnRight.setImageResource(R.mipmap.ic_delete_black)

        mBinding.navigation.navBtnRight.setOnClickListener {
            CustomDialogNotification(this@MyPlaceDetailActivity) {
                deleteLocation()
            }.apply {
                setTitle(getString(R.string.msg_confirm_delete_place))
                titleLeft = getString(R.string.cancel)
                titleRight = getString(R.string.delete)
                isCanDismissDialog = true
            }.show()
        }
    }

    /**
     * place is non-null here because the delete button is set up only in updateUI, which runs for
     * an existing place.
     */
    internal fun deleteLocation() {
        mViewModel.deleteLocation(place!!.id)
    }

    /**
     * The chooser returns latitude and longitude as strings, for example "21.03" and "105.85",
     * which become GeoPoint(21.03, 105.85), move the pin and recenter the map.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        currentPosition = GeoPoint(
                            data.getStringExtra("EXTRA_LATITUDE")!!.toDouble(),
                            data.getStringExtra("EXTRA_LONGITUDE")!!.toDouble()
                        )
                        showMarkers()

                        mBinding.mapView.controller.animateTo(currentPosition, 17.0, 10)
                    } catch (e: Exception) {
                        currentMarker?.let {
                            mBinding.mapView.overlays.remove(it)
                        }
                        currentMarker = null
                    }
                    mBinding.edtAddress.setText(data.getStringExtra("EXTRA_ADDRESS"))
                }
            } else if (isFromMain)
                finish()
        }
    }
}
