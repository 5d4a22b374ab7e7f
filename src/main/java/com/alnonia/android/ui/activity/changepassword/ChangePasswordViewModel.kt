/*
 * Turns each button of the change-password layout into a navigator call. The calls use a safe
 * call, so a tap made while no navigator is set does nothing.
 */
package com.alnonia.android.ui.activity.changepassword

import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor() : BaseViewModel<ChangePasswordNavigator>() {

    fun back() {
        mNavigator?.onBack()
    }

    fun showCurrentPassword() {
        mNavigator?.onShowCurrentPassword()
    }

    fun showNewPassword() {
        mNavigator?.onShowNewPassword()
    }

    fun changePassword() {
        mNavigator?.onChangePassword()
    }

}
