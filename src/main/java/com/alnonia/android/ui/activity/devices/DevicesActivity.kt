/*
 * Shows the devices screen with a titled navigation bar whose back button closes the activity. Its
 * two add handlers both open DeviceDetailsActivity and differ only in the EXTRA_IS_ADD_WATCH flag.
 * That screen uses the flag to pick the watch or tracker title and icon.
 */
package com.alnonia.android.ui.activity.devices

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityDevicesBinding
import com.alnonia.android.ui.activity.devices.details.DeviceDetailsActivity
import com.alnonia.android.ui.base.BaseActivity

class DevicesActivity : BaseActivity<ActivityDevicesBinding, DevicesViewModel>(), DeviceNavigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.viewModel = mViewModel
        addListener()
        mBinding.navigation.navTvTitle.text = getString(R.string.devices)
    }
    /**
     * Each call re-attaches this activity as navigator on the ViewModel that survives
     * recreation.
     */
    override fun getViewModel(): DevicesViewModel
        = ViewModelProvider(this, viewModelFactory).get(DevicesViewModel::class.java)
            .apply { setNavigator(this@DevicesActivity) }


    private fun addListener() {
        // Back finishes this activity, returning to whatever started it.
        mBinding.navigation.navBtnBack.setOnClickListener {
            finish()
        }
    }
    fun onClickAddWatch(view: View) {
        val intent = Intent(this@DevicesActivity, DeviceDetailsActivity::class.java)
        intent.putExtra("EXTRA_IS_ADD_WATCH", true)
        startActivity(intent)
    }

    fun onClickAddTracker(view: View) {
        val intent = Intent(this@DevicesActivity, DeviceDetailsActivity::class.java)
        // false selects the tracker variant. DeviceDetailsActivity also falls back to that variant
        // when the extra is absent.
        intent.putExtra("EXTRA_IS_ADD_WATCH", false)
        startActivity(intent)
    }
    override fun getLayoutRes(): Int
        = R.layout.activity_devices
}
