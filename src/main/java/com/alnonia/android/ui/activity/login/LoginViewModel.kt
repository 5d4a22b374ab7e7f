/*
 * Drives the login screen: button handlers forward to the navigator, and requestLogin sends the
 * country code, phone and password through the gRPC coroutine stub. On a zero result code it
 * stores the token and credentials in shared preferences before reporting to the navigator.
 * getUserInfo then fetches recipients, caches them locally as children, and hands the current user
 * to the navigator. getDeviceToken fetches a Firebase messaging token once and keeps it in
 * preferences. Network calls run as jobs from launchAsync, and failures surface through
 * errorMessage.
 */
package com.alnonia.android.ui.activity.login

import android.app.Application
import android.util.Log
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.NetworkUtil
import com.google.firebase.messaging.FirebaseMessaging
import io.grpc.Metadata
import javax.inject.Inject
import kotlinx.coroutines.Job

class LoginViewModel @Inject constructor(
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val localDataManager: LocalDataManager,
    private val application: Application
) : BaseViewModel<LoginNavigator>() {

    fun onShowPassword() {
        mNavigator?.onShowPassword()
    }

    fun onForgotPassword() {
        mNavigator?.onForgotPassword()
    }

    fun onBack() {
        mNavigator?.onFinish()
    }

    fun requestLogin(countryCode: String, phone: String, password: String): Job = launchAsync {
        try {
            isLoading.postValue(true)
            val request =
                Services.LoginRequest.newBuilder()
                    .setCountryCode(countryCode)
                    .setPhone(phone)
                    .setPassword(password)
                    .build()
            val answer = apiService.login(request)
            // A result code of 0 is the only case in which the token and credentials are saved.
            if (answer.resultCode == 0L) {
                sharedPreferenceHelper.accessToken = answer.token
                sharedPreferenceHelper.phonePassword = Pair(phone, password)
                sharedPreferenceHelper.countryCode = countryCode
                // Joins the two parts with a space, so country code "1" and phone "5550100" give
                // "1 5550100".
                sharedPreferenceHelper.phoneNumberFormat = "$countryCode $phone"
                attachHeader()
            }
            // Reached for every result code, so the navigator decides what a non-zero code means.
            mNavigator?.onLogin(answer.resultCode, answer.token)
        } catch (e: Exception) {
            isLoading.postValue(false)

            // The exception message is shown only when a connection exists; otherwise the
            // no_network string replaces it.
            if (NetworkUtil.isConnected(application.applicationContext))
                errorMessage.postValue(e.message)
            else errorMessage.postValue(application.resources.getString(R.string.no_network))
        }
    }

    fun getUserInfo(): Job = launchAsync {
        try {
            val usersRequest = Services.RecipientRequest.newBuilder().build()
            val users = apiService.getRecipients(usersRequest)
            val children = mutableListOf<Child>()
            users.usersList.forEach {
                // Recipients whose id equals the support user id are left out of the cached
                // children.
                if (it.userId != Constants.SUPPORT_USER_ID)
                    children.add(Child(it))
            }
            localDataManager.insertChildren(children)
            val request = Services.UserRequest.newBuilder().build()
            val user = apiService.getUser(request)
            var parent: Child? = null
            // A userId of 0 counts as no user, so the navigator then receives null.
            if (user.userId != 0L) {
                parent = Child(user)
            }
            mNavigator?.onGetUserInfo(parent)
        } catch (e: Exception) {
            errorMessage.postValue(e.message)
            e.printStackTrace()
        } finally {
            // Clears the loading flag on both success and failure.
            isLoading.postValue(false)
        }
    }

    private fun attachHeader() {
        val token = sharedPreferenceHelper.accessToken
        val headers = Metadata()
        val tokenKey = Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER)
        // Pairs the Authorization key with "Bearer " followed by the stored token.
        headers.put(tokenKey, "Bearer $token")
    }

    fun getDeviceToken() {
        // A token is requested only when none is stored; after a failed task the value stays null,
        // so a later call asks again.
        if (sharedPreferenceHelper.deviceToken == null) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.d("FirebaseMessaging", "device token received")
                    sharedPreferenceHelper.deviceToken = it.result
                }
            }
        }
    }
}
