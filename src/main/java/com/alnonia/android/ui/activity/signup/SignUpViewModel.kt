/*
 * Sends the sign-up request through a gRPC coroutine stub and passes the outcome to the attached
 * SignUpNavigator. It also clears stored local data and session values before sign-up, and
 * forwards back and login actions to the navigator.
 */
package com.alnonia.android.ui.activity.signup

import android.app.Application

import api.v1.ApiServiceGrpcKt
import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.Utils

import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Job

class SignUpViewModel @Inject constructor(
        private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
        private val localDataManager: LocalDataManager,
        private val sharedPreferenceHelper: SharedPreferenceHelper,
        private val application: Application) : BaseViewModel<SignUpNavigator>() {

    /**
     * Builds the request from the device's time-zone id, an offset from Utils, and the code and
     * number. The raw server result code goes to onGetCode. Any exception, including a network
     * failure, instead posts loading as false and a generic network error message. With no
     * navigator attached, the result is dropped.
     */
    fun signUpByPhone(countryPhoneCode: String, phone: String): Job = launchAsync {
        try {
            isLoading.postValue(true)
            val request = Services.SignupRequest.newBuilder()
                    .setTimeZone(TimeZone.getDefault().id)
                    .setTimeZoneOffset(Utils.getTimeZone())
                    .setCountryCode(countryPhoneCode)
                    .setPhone(phone)
                    .build()
            val response = apiService.signup(request)
            mNavigator?.onGetCode(countryPhoneCode, phone, response.resultCode.toInt())
        }catch (e: Exception){
            isLoading.postValue(false)
            errorMessage.postValue(application.getString(R.string.msg_error_network))
        }

    }

    fun onBack() {
        mNavigator?.onBack()
    }

    fun onOpenLogin() {
        mNavigator?.openLogin()
    }

    /**
     * Removes local kid and conversation records and nulls the stored user info and access token.
     */
    fun clearData(){
        localDataManager.deleteAllKid()
        localDataManager.removeAllConversations()
        sharedPreferenceHelper.setUserInfo(null)
        sharedPreferenceHelper.setAccessToken(null)
    }

}
