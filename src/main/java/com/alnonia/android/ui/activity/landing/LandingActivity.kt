/*
 * Runs the landing screen. It gets its view model through the base class's factory and leaves at
 * once when a session is stored. Otherwise it shows the slides and opens sign-up or login when the
 * view model calls back.
 */
package com.alnonia.android.ui.activity.landing

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityLandingBinding
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.activity.login.LoginActivity
import com.alnonia.android.ui.activity.signup.SignUpActivity
import com.alnonia.android.ui.base.BaseActivity

/**
 * Onboarding slides with the ways to sign up or log in. With a stored session (token and user) it
 * goes straight to HomeActivity, which logs in again with the stored phone and password.
 */
class LandingActivity : BaseActivity<ActivityLandingBinding, LandingViewModel>(), LandingNavigator {

    override fun getLayoutRes(): Int {
        return R.layout.activity_landing
    }

    override fun getViewModel(): LandingViewModel {
        // ViewModelProvider returns the same LandingViewModel across configuration changes.
        // setNavigator therefore runs on each call, so the view model points at the current
        // activity.
        val viewModel = ViewModelProvider(this, viewModelFactory)[LandingViewModel::class.java]
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferenceHelper = SharedPreferenceHelper.getInstance(this)
        // Both the token and the user info must be present. If either is null, the slides are
        // shown.
        if (sharedPreferenceHelper.accessToken != null && sharedPreferenceHelper.userInfo != null) {
            startActivity(Intent(this, HomeActivity::class.java))
            // finish removes this screen, so pressing back from Home does not come here. The
            // return skips binding views that would never be shown.
            finish()
            return
        }
        mBinding.viewModel = mViewModel
        mBinding.rcLanding.adapter = LandingAdapter(
            arrayListOf(R.drawable.img_landing_1, R.drawable.img_landing_2, R.drawable.img_landing_3)
        )
        // Scrolling stops on exactly one slide at a time.
        PagerSnapHelper().attachToRecyclerView(mBinding.rcLanding)
    }

    override fun openSignUp() {
        startActivity(Intent(this, SignUpActivity::class.java))
    }

    override fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
