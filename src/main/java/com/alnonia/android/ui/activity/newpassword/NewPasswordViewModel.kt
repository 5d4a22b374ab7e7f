/*
 * Sends a set-password request over the gRPC coroutine stub and hands the reply to the navigator;
 * the other methods forward view events to it. Loading is raised before the call. On success the
 * activity hides it, while on failure the exception message goes to errorMessage and loading is
 * cleared here.
 */
package com.alnonia.android.ui.activity.newpassword

import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

class NewPasswordViewModel @Inject constructor(
var apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub
) : BaseViewModel<NewPasswordNavigator>()  {

    fun createPassword(token: String, password: String, passwordConfirm: String): Job {
        return launchAsync {
            try {
                this@NewPasswordViewModel.isLoading().postValue(true)
                val request = Services.SetPasswordRequest.newBuilder()
                    .setPassword(password)
                    .setPasswordConfirmation(passwordConfirm)
                    .setToken(token)
                    .build()
                // Suspends until the server replies. resultCode is converted to Int for the
                // activity's when branches.
                val answer = apiService.setPassword(request)
                this@NewPasswordViewModel.mNavigator?.onCreatePassword(answer.resultCode.toInt(), answer.token)
            } catch (ex: Exception) {
                this@NewPasswordViewModel.errorMessage.postValue(ex.message)
                this@NewPasswordViewModel.isLoading().postValue(false)
            }
        }
    }

    fun showPassword() {
        mNavigator?.onShowPassword()
    }

    fun showRepeatPassword() {
        mNavigator?.onShowRepeatPassword()
    }

    fun finish() {
        mNavigator?.onBack()
    }

}
