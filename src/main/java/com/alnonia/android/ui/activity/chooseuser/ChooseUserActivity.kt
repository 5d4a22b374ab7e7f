/*
 * Shows a choice between parent and child and opens LandingActivity with the choice in the boolean
 * extra EXTRA_IS_PARENT. On creation it binds the ViewModel into the layout and starts its network
 * request. Results come back through onFAQSync, which works because getViewModel registers this
 * activity as navigator before sendReq runs.
 */
package com.alnonia.android.ui.activity.chooseuser

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityChooseUserBinding
import com.alnonia.android.ui.activity.landing.LandingActivity
import com.alnonia.android.ui.base.BaseActivity

class ChooseUserActivity : BaseActivity<ActivityChooseUserBinding, ChooseUserViewModel>(),
    ChooseUserNavigator {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.chooseUserViewModel = mViewModel
        // statusBarColor exists only from API 21 (Lollipop), so older devices keep their default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this ,R.color.transparent )
        }

        mViewModel.sendReq()
    }
    override fun getViewModel(): ChooseUserViewModel
        = ViewModelProvider(this, viewModelFactory).get(ChooseUserViewModel::class.java)
            .apply { setNavigator(this@ChooseUserActivity) }
    override fun onFAQSync(body: String) {
    }
    fun onChooseParent(view: View){
        // This handler differs from onChooseChild only in the extra's value: true here, false
        // there.
        val intent = Intent(this@ChooseUserActivity, LandingActivity::class.java)
        intent.putExtra("EXTRA_IS_PARENT", true)
        startActivity(intent)
    }
    fun onChooseChild(view: View){
        val intent = Intent(this@ChooseUserActivity, LandingActivity::class.java)
        intent.putExtra("EXTRA_IS_PARENT", false)
        startActivity(intent)
    }

    override fun getLayoutRes(): Int
        = R.layout.activity_choose_user
}
