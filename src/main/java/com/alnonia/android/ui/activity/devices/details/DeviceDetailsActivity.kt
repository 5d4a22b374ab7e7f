/*
 * Shows the add-device screen for either a GPS watch or a tracker, chosen by the
 * EXTRA_IS_ADD_WATCH boolean, and lists bound devices through BoundDeviceAdapter. The activity and
 * the adapter share one data list. A delete goes through a confirm dialog, then removes the item
 * from that list, refreshes the adapter and toggles the empty-state view. initComponent must run
 * before the adapter is built, because the adapter receives the isAddWatch value at construction.
 */
package com.alnonia.android.ui.activity.devices.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityDeviceDetailsBinding
import com.alnonia.android.model.DeviceObj
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.views.CustomDialogNotification

class DeviceDetailsActivity : BaseActivity<ActivityDeviceDetailsBinding, DeviceDetailsViewModel>(), DeviceDetailsNavigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.viewModel = mViewModel
        // This call sets isAddWatch from the intent; the adapter below needs that value to choose
        // its row icon.
        initComponent()
        addListener()
        mAdapter = BoundDeviceAdapter(ArrayList<DeviceObj>(), isAddWatch) {
            // Nothing is deleted until the confirm button fires onClickListenerRight. Cancelling
            // leaves the list unchanged.
            var notification = CustomDialogNotification(this, onClickListenerRight = {
                data.remove(it)
                mAdapter?.notifyDataSetChanged()

                if(data.size == 0){
                    mBinding.viewNoData.visibility = View.VISIBLE
                }else {
                    mBinding.viewNoData.visibility = View.GONE
                }
            })
            notification.setTitle(getString(R.string.title_delete_device))
            notification.titleLeft = getString(R.string.cancel)
            notification.titleRight = getString(R.string.delete)

            notification.show()
        }
        mBinding.rcBindedDevice.setAdapter(mAdapter)
        // Swapping in the activity's own list, in place of the empty one passed at construction,
        // makes data.remove in the delete callback change what the adapter shows.
        mAdapter?.data = data
        mAdapter?.notifyDataSetChanged()
        mBinding.navigation.navTvTitle.text = getString(R.string.devices)
    }
    override fun getViewModel(): DeviceDetailsViewModel
        = ViewModelProvider(this, viewModelFactory).get(DeviceDetailsViewModel::class.java)
            .apply { setNavigator(this@DeviceDetailsActivity) }
    private var isAddWatch: Boolean = false

    var mAdapter: BoundDeviceAdapter? = null
    private fun initComponent() {
        // Without the extra, isAddWatch keeps its default false, so the tracker title and icon are
        // shown. Both branches call updateUI.
        if (intent.hasExtra("EXTRA_IS_ADD_WATCH")) {
            isAddWatch = intent.getBooleanExtra("EXTRA_IS_ADD_WATCH", false)
            updateUI()
        } else {
            updateUI()
        }
    }
    var data: ArrayList<DeviceObj> = arrayListOf(DeviceObj("GPS-часы","112750151"), DeviceObj("GPS-часы", "122750152"))
    private fun addListener() {
        mBinding.navigation.navBtnBack.setOnClickListener {
            finish()
        }
    }
    /**
     * Sets the header text and image to match the chosen variant. The rows get their icon from the
     * adapter's own flag instead.
     */
    private fun updateUI(){
        if(isAddWatch){
            mBinding.tvTitleDevice.setText(R.string.connect_with_gps_watch)
            mBinding.imgFindDevice.setImageResource(R.mipmap.ic_watch_plus)
        }else {
            mBinding.tvTitleDevice.setText(R.string.connect_with_tracker)
            mBinding.imgFindDevice.setImageResource(R.mipmap.ic_location_plus)
        }
    }
    override fun getLayoutRes(): Int
        = R.layout.activity_device_details
}
