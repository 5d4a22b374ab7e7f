/*
 * Callbacks SignUpViewModel uses to drive the sign-up screen.
 */
package com.alnonia.android.ui.activity.signup

interface SignUpNavigator {

    fun onBack()

    fun onGetCode(countryCode: String, phone: String, resultCode: Int)

    fun openLogin()

}
