/*
 * Turns UI actions into navigator calls and sends the recovery requests over the gRPC coroutine
 * stub. Each request runs inside launchAsync, posts loading state around the call and passes the
 * numeric result code back to the navigator. Any failure becomes a network-error message instead
 * of a callback.
 */
package com.alnonia.android.ui.activity.recoverypassword

import android.app.Application
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

class RecoveryPasswordViewModel @Inject constructor(
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val application: Application
) : BaseViewModel<RecoveryPasswordNavigator>() {
    fun restorePassword() {
        getMNavigator()?.onRestorePassword()
    }

    fun back() {
        getMNavigator()?.onBack()
    }

    fun restoreByEmail() {
        getMNavigator()?.onRestoreByEmail()
    }

    fun restoreByPhone() {
        getMNavigator()?.onRestoreByPhone()
    }

    /**
     * Loading is set to false after the try/catch, so it is cleared on both success and failure.
     */
    fun sendRequestRecoveryPasswordByPhone(countryPhoneCode: String, phone: String): Job = launchAsync {
        try {
            isLoading().postValue(true)
            val request = Services.RecoveryRequest.newBuilder()
                .setCountryCode(countryPhoneCode)
                .setPhone(phone).build()
            val answer = apiService.generateRecoveryToken(request)
            // The callback runs inside the try, so an exception thrown by the navigator is also
            // reported as a network error.
            getMNavigator()?.onRecoveryPasswordByPhoneResponse(countryPhoneCode, phone, answer.resultCode.toInt())
        } catch (e: Exception) {
            getErrorMessage().postValue(application.getString(R.string.msg_error_network))
        }
        isLoading().postValue(false)
    }

    /**
     * Uses the same flow as the phone request: loading is set to true, one call is made, the
     * result code goes to the navigator, and any exception posts the network-error message.
     */
    fun sendRequestRecoveryPasswordByEmail(email: String): Job = launchAsync {
        try {
            isLoading().postValue(true)
            val request = Services.EmailRecoveryRequest.newBuilder().setEmail(email).build()
            val response = apiService.requestRecoveryByEmail(request)
            getMNavigator()?.onRecoveryPasswordByEmailResponse(email, response.resultCode.toInt())
        } catch (e: Exception) {
            getErrorMessage().postValue(application.getString(R.string.msg_error_network))
        }
        isLoading().postValue(false)
    }

}
