/*
 * Shows the About screen. It binds AboutViewModel to the layout, fills the version line from
 * Constants.VERSION_INFO, and closes when the view model reports back.
 */
package com.alnonia.android.ui.activity.about

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityAboutBinding
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Constants

class AboutActivity : BaseActivity<ActivityAboutBinding, AboutViewModel>(), AboutNavigator {

    override fun getLayoutRes(): Int {
        return R.layout.activity_about
    }

    override fun getViewModel(): AboutViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)[AboutViewModel::class.java]
        // ViewModelProvider may return a view model kept from an earlier instance of this
        // activity, so the navigator is pointed at this activity each time.
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        mBinding.tvVersion.text = getString(R.string.txt_version_format, Constants.VERSION_INFO)
    }

    override fun onBack() {
        finish()
    }
}
