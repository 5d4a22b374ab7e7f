/*
 * Drives the phone-verification screen by turning each user action into a gRPC call on the
 * coroutine stub inside launchAsync. Each call builds its request from the given or navigator-held
 * country code and phone, then hands the numeric result code, plus a token for verification, back
 * to the attached navigator. The loading flag is posted true before each call. Any exception
 * instead posts false and a localized network error message. Navigator callbacks are skipped when
 * no navigator is attached.
 */
package com.alnonia.android.ui.activity.verification

import android.app.Application
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

class VerificationViewModel @Inject constructor(
        private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
        private val application: Application
) : BaseViewModel<VerificationNavigator>() {
    /**
     * Sends the SMS code with the country code and phone, and passes the response's result code
     * and token to onVerifiedCode.
     */
    fun verifyCode(countryCode: String, phone: String, smsCode: String): Job = launchAsync {
        try {
            isLoading().postValue(true)
            val request = Services.VerifyRequest.newBuilder().setCountryCode(countryCode).setPhone(phone).setSmsCode(smsCode).build()
            val answer = apiService.verify(request)
            mNavigator?.onVerifiedCode(answer.resultCode.toInt(), answer.token)
        } catch (e: Exception) {
            isLoading().postValue(false)
            errorMessage.postValue(application.getString(R.string.msg_error_network))
        }
    }
    /**
     * Sends the SMS code as a recovery token and logs in with it, reporting through the same
     * onVerifiedCode callback as verifyCode.
     */
    fun verifyCodeForgotPassword(countryCode: String, phone: String, smsCode: String): Job = launchAsync {
        try {
            isLoading().postValue(true)
            val token = Services.RecoveryToken.newBuilder().setCountryCode(countryCode).setPhone(phone).setSmsToken(smsCode).build()
            val answer = apiService.loginWithRecoveryToken(token)
            mNavigator?.onVerifiedCode(answer.resultCode.toInt(), answer.token)
        } catch (e: Exception) {
            isLoading().postValue(false)
            errorMessage.postValue(application.getString(R.string.msg_error_network))
        }
    }

    fun onBack() {
        mNavigator?.onBack()
    }

    fun onResendCode(): Job = launchAsync {
        try {
            isLoading().postValue(true)
            // Country code and phone are read from the navigator when the request is built, not
            // passed in; with no navigator attached, empty strings are sent.
            val request = Services.SendCodeRequest.newBuilder().setCountryCode(mNavigator?.countryCode ?: "").setPhone(mNavigator?.phone ?: "").build()
            val answer = apiService.sendCode(request)
            mNavigator?.onResentCode(answer.resultCode.toInt())
        } catch (e: Exception) {
            isLoading().postValue(false)
            errorMessage.postValue(application.getString(R.string.msg_error_network))
        }
    }

    /**
     * Builds and sends the same request as onResendCode and reports through onResentCode.
     */
    fun resendCode(): Job = launchAsync {
        try {
            isLoading().postValue(true)
            val request = Services.SendCodeRequest.newBuilder().setCountryCode(mNavigator?.countryCode ?: "").setPhone(mNavigator?.phone ?: "").build()
            val answer = apiService.sendCode(request)
            mNavigator?.onResentCode(answer.resultCode.toInt())
        } catch (e: Exception) {
            isLoading().postValue(false)
            errorMessage.postValue(application.getString(R.string.msg_error_network))
        }
    }

    fun onSendCode() {
        mNavigator?.onSendCode()
    }
}
