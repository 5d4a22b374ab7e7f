/*
 * The screen supplies phone and country code; the verification logic reports errors, verified and
 * resent codes.
 */
package com.alnonia.android.ui.activity.verification

interface VerificationNavigator {

    val phone: String

    val countryCode: String

    fun onSendCode()

    fun showError(message: String)

    fun onVerifiedCode(resultCode: Int, accessToken: String)

    fun onResentCode(resultCode: Int)

    fun onBack()

}
