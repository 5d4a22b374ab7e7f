/*
 * Callbacks from the password-recovery logic to its screen: switching between phone and email
 * recovery, errors, back navigation, and each request's result code.
 */
package com.alnonia.android.ui.activity.recoverypassword

interface RecoveryPasswordNavigator {

    fun onRestorePassword()

    fun showError(message: String)

    fun onBack()

    fun onRestoreByPhone()

    fun onRestoreByEmail()

    fun onRecoveryPasswordByPhoneResponse(countryCode: String, phone: String, resultCode: Int)

    fun onRecoveryPasswordByEmailResponse(email: String, resultCode: Int)

}
