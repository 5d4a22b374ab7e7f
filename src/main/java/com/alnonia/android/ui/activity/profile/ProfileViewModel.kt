/*
 * Backs the profile screen with five actions: uploading a parent's avatar over the REST client,
 * updating the parent's user record over the gRPC stub, logging out, deleting the account, and
 * wiping local data. Every action except clearData runs inside launchAsync, reports results
 * through mNavigator callbacks, and reports failures through the errorMessage and isLoading values
 * it shares with BaseViewModel.
 */
package com.alnonia.android.ui.activity.profile

import android.app.Application
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.network.AlnoNiaApi
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.Utils
import java.io.File
import java.util.TimeZone
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileViewModel @Inject constructor(
    val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val alnoNiaApi: AlnoNiaApi,
    private val localDataManager: LocalDataManager,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val application: Application
) : BaseViewModel<ProfileNavigator>() {

    /**
     * Raises isLoading before the upload; the success branch leaves it unchanged and only the
     * failure paths reset it.
     */
    fun updateAvatarParent(parent: Child, avatar: File) = launchAsync {
        isLoading.postValue(true)
        try {
            // Sends the file with an image/jpeg content type, whatever its actual contents.
            val requestFile: RequestBody = avatar.asRequestBody("image/jpeg".toMediaType())
            // With no stored access token the upload is skipped silently: no error is posted and
            // isLoading is reset.
            val token = SharedPreferenceHelper.getInstance(application.applicationContext).accessToken
                ?: return@launchAsync isLoading.postValue(false)
            // the third upload parameter keeps its default value
            val answer = alnoNiaApi.uploadImage(token, parent.id, image = requestFile)
            // A non-2xx reply posts the server's raw error body text, which may be null.
            if (answer.isSuccessful) {
                // A successful reply with an empty body triggers no callback.
                answer.body()?.let {
                    mNavigator?.onUpdateAvatar(it)
                }
            } else {
                errorMessage.postValue(answer.errorBody()?.string())
                isLoading.postValue(false)
            }
        } catch (ex: Exception) {
            errorMessage.postValue(application.getString(R.string.msg_error_network))
            isLoading.postValue(false)
        }

    }

    /**
     * Builds a complete User message from the parent's fields plus the device's default time zone
     * id and the offset from Utils; this method never sets isLoading to true itself.
     */
    fun updateParent(parent: Child) = launchAsync {
        try {
            val user = Services.User.newBuilder()
                .setUserId(parent.id)
                .setName(parent.name)
                .setEmail(parent.email)
                .setThumbUrl(parent.thumbUrl)
                .setTimeZone(TimeZone.getDefault().id)
                .setOnLowBattery(parent.settingLowBattery)
                .setOnGpsOff(parent.settingGpsOff)
                .setOnIncorrectSettings(parent.settingIncorrect)
                .setFrequencyInMin(parent.settingGpsInterval)
                .setTimeZoneOffset(Utils.getTimeZone()).build()

            val result = apiService.updateUser(user)
            isLoading.postValue(false)
            // The navigator receives a Child built from the server's returned user, not the one
            // passed in.
            mNavigator?.onUpdateParent(Child(result))
        } catch (e: Exception) {
            errorMessage.postValue(e.message)
            isLoading.postValue(false)
        }
    }

    /**
     * Runs synchronously on the caller's thread: removes stored kids and conversations, the cached
     * user and token, and resets timeInApp to 0.
     */
    fun clearData() {
        localDataManager.deleteAllKid()
        localDataManager.removeAllConversations()
        sharedPreferenceHelper.userInfo = null
        sharedPreferenceHelper.accessToken = null
        sharedPreferenceHelper.timeInApp = 0L
    }

    fun logOut() = launchAsync {
        try {
            // A missing userInfo throws here and lands in the catch block, which still calls
            // onLogout.
            val request = Services.LogoutRequest.newBuilder().setCode(sharedPreferenceHelper.userInfo!!.id).build()
            apiService.logout(request)
            mNavigator?.onLogout()
        } catch (e: Exception) {
            errorMessage.postValue(e.message)
            isLoading.postValue(false)
            mNavigator?.onLogout()
        }
    }
    fun deleteAccount() = launchAsync {
        try {
            // With no stored user the request is sent with id 0.
            val request = Services.DeleteUserRequest.newBuilder().setUserId(sharedPreferenceHelper.userInfo?.id?: 0L).build()
            val answer = apiService.deleteUser(request)
            // The raw gRPC response is forwarded unchanged; on an exception the navigator is not
            // called.
            mNavigator?.onDeleteAccount(answer)
        } catch (e: Exception) {
            errorMessage.postValue(e.message)
            isLoading.postValue(false)
        }
    }
}
