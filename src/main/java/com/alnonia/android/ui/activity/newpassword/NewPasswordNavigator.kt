/*
 * Callbacks for password visibility toggles, errors, the create-password result and going back.
 */
package com.alnonia.android.ui.activity.newpassword

interface NewPasswordNavigator {

    fun onShowPassword()

    fun onShowRepeatPassword()

    fun showError(message: String)

    fun onCreatePassword(resultCode: Int, accessToken: String)

    fun onBack()

}
