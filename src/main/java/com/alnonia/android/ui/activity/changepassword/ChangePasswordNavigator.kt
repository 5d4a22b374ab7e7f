/*
 * These are the calls ChangePasswordViewModel makes on its activity, one for each button.
 */
package com.alnonia.android.ui.activity.changepassword

interface ChangePasswordNavigator {

    fun onBack()

    fun onShowCurrentPassword()

    fun onShowNewPassword()

    fun onChangePassword()

}
