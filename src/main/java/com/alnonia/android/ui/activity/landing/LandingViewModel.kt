/*
 * Forwards the landing screen's sign-up and login taps to its navigator; with no navigator set,
 * taps do nothing.
 */
package com.alnonia.android.ui.activity.landing

import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject

class LandingViewModel @Inject constructor() : BaseViewModel<LandingNavigator>() {

    fun onSignUp() {
        mNavigator?.openSignUp()
    }

    fun onLogin() {
        mNavigator?.openLogin()
    }

}
