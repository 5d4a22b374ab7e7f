/*
 * Manages adding and editing child accounts. Bind-code generation, recipient refresh and profile
 * updates go through the gRPC coroutine stub, and avatar uploads go through the REST API with the
 * saved access token. Each recipient fetch drops the support user, turns the rest into Child
 * objects and stores them through LocalDataManager before results reach the navigator. The four
 * network actions run inside launchAsync and catch every exception, posting errorMessage with the
 * network string when the device is offline. Besides the local store, they write only the
 * isLoading and errorMessage values shared with BaseViewModel.
 */
package com.alnonia.android.ui.activity.addchild

import android.app.Application
import android.content.Context
import android.util.Log

import api.v1.ApiServiceGrpcKt
import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.network.AlnoNiaApi
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.NetworkUtil
import com.alnonia.android.utils.Utils

import java.io.File
import java.util.TimeZone

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class AddChildViewModel
@Inject constructor(
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val alnoNiaApi: AlnoNiaApi,
    private val application: Application,
    private val localDataManager: LocalDataManager
) : BaseViewModel<AddChildNavigator>() {

    companion object {
        private const val TAG = "LOG_FOR_DAN"
    }

    // Requests a new bind code, then refetches and stores the recipient list, so the local
    // children match the server before the code is reported. This method only clears isLoading and
    // never sets it.
    fun generateBindCode() = launchAsync {
        println("dklokdokokd   yha aaya")
        try {

            val request = Services.BindCodeRequest.newBuilder().build()
            val response = apiService.generateBindCode(request)
            val recipientRequest = Services.RecipientRequest.newBuilder().build()
            val users = apiService.getRecipients(recipientRequest)
            val saveKids = mutableListOf<Child>()
            // The support account comes back as a recipient but is not a child, so it is never
            // stored or reported.
            users.usersList.forEach {
                if (it.userId != Constants.SUPPORT_USER_ID) {
                    saveKids.add(Child(it))
                }
            }
            println("dklokdokokd  2 ${response.bindCode}")
            localDataManager.insertChildren(saveKids)
            isLoading.postValue(false)
            mNavigator?.onGeneratedBindCode(response.resultCode, response.bindCode)
        } catch (e: Exception) {
            // Offline failures show the network message; any other failure is logged and its
            // text shown.
            if (!NetworkUtil.isConnected(application))
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            else {
                Log.e(TAG, "getRecipients error ${e.message}")
                errorMessage.postValue(e.message.toString())
            }

            isLoading.postValue(false)
        }
    }

    // Refreshes the children and picks out one fetched child that is missing from the local store.
    // Example: fetched A, B, C against stored A, B gives different sizes, so the loop starts at C,
    // finds no stored match and returns C. Equal sizes skip the search entirely, so newChild stays
    // null.
    fun getAllChild() = launchAsync {
        try {
            val request = Services.RecipientRequest.newBuilder().build()
            val response = apiService.getRecipients(request)
            val saveKids = mutableListOf<Child>()
            response.usersList.forEach {
                if (it.userId != Constants.SUPPORT_USER_ID) {
                    saveKids.add(Child(it))
                }
            }
            val children = localDataManager.getAll()
            // Look for a fetched child that is not stored locally yet, starting from the end
            var newChild: Child? = null
            if (saveKids.size != children.size) {
                for (i in (saveKids.size - 1) downTo 0) {
                    var isStored = false
                    for (storedChild in children) {
                        if (saveKids[i].id == storedChild.id) {
                            isStored = true
                            break
                        }
                    }
                    if (!isStored) {
                        newChild = saveKids[i]
                        break
                    }
                }
            }
            // The fetched list is stored only when a new child was found; otherwise the navigator
            // gets null and the store is left unchanged. This method never touches isLoading.
            if (newChild != null) {
                localDataManager.insertChildren(saveKids)
            }
            mNavigator?.onRefreshChildren(newChild)
        } catch (e: Exception) {
            if (!NetworkUtil.isConnected(application))
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            else errorMessage.postValue(e.message.toString())
        }
    }

    // Uploads the file as a JPEG body for the given child. On success the navigator gets the
    // response body and this method does not clear isLoading; a null body reports nothing.
    fun updateAvatarChild(context: Context, child: Child, avatar: File) = launchAsync {
        isLoading.postValue(true)
        try {
            val body = RequestBody.create("image/jpeg".toMediaType(), avatar)
            // Without a saved access token the upload is skipped, loading is cleared and no error
            // is posted.
            val token = SharedPreferenceHelper.getInstance(context).getAccessToken()
                ?: return@launchAsync isLoading.postValue(false)
            val response = alnoNiaApi.uploadImage(token, child.id, body = body)
            if (response.isSuccessful) {
                response.body()?.let {
                    mNavigator?.onUpdateAvatar(it)
                }
            } else {
                // The server's error body text is posted as is and may be null.
                errorMessage.postValue(response.errorBody()?.string())
                isLoading.postValue(false)
            }
        } catch (e: Exception) {
            if (!NetworkUtil.isConnected(application))
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            else errorMessage.postValue(e.message.toString())
            isLoading.postValue(false)
        }
    }

    // Sends the child's editable fields with the device's time zone id and offset, then refetches
    // and stores the recipients. The navigator gets the updated user as a Child plus a new mutable
    // copy of the stored list.
    fun updateKids(kids: Child) = launchAsync {
        try {
            val request = Services.User.newBuilder()
                .setUserId(kids.id)
                .setName(kids.name)
                .setEmail(kids.email)
                .setThumbUrl(kids.thumbUrl)
                .setTimeZone(TimeZone.getDefault().id)
                .setTimeZoneOffset(Utils.getTimeZone())
                .build()

            val response = apiService.updateUser(request)
            val recipientRequest = Services.RecipientRequest.newBuilder().build()
            val users = apiService.getRecipients(
                recipientRequest
            )
            val saveKids = mutableListOf<Child>()
            users.usersList.forEach {
                if (it.userId != Constants.SUPPORT_USER_ID) {
                    saveKids.add(Child(it))
                }
            }
            localDataManager.insertChildren(saveKids)
            isLoading.postValue(false)
            mNavigator?.onUpdateKids(
                Child(response),
                saveKids.toMutableList(),
            )
        } catch (e: Exception) {
            if (!NetworkUtil.isConnected(application))
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            else errorMessage.postValue(e.message.toString())
            isLoading.postValue(false)
        }
    }

    // Both remaining actions only forward to the navigator and do nothing when it is null.
    fun onBack() {
        mNavigator?.onBack()
    }

    fun changeAvatar() {
        mNavigator?.changeAvatar()
    }

}
