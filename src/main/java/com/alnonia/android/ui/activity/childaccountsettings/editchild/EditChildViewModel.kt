/*
 * Edits a child account from the parent's side. One call uploads a new avatar image through the
 * REST client. The other sends the edited profile over gRPC, fetches the recipient list again,
 * stores it locally, and hands both the updated child and that list to the navigator. Both calls
 * report progress and failures through the isLoading and errorMessage values of the base view
 * model.
 */
package com.alnonia.android.ui.activity.childaccountsettings.editchild

import android.app.Application
import android.content.Context
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.network.AlnoNiaApi
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.Utils
import java.io.File
import java.util.ArrayList
import java.util.TimeZone
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * The application is used only to look up the localized network error string.
 */
class EditChildViewModel @Inject constructor(
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val alnoNiaApi: AlnoNiaApi,
    private val application: Application,
    private val localDataManager: LocalDataManager
) :
    BaseViewModel<EditChildNavigator>() {

    /**
     * The upload needs an access token from shared preferences; without one, the loading flag is
     * cleared and no request is sent.
     */
    fun updateAvatarChild(context: Context, child: Child, avatar: File) = launchAsync {
        isLoading.postValue(true)
        try {
            // The file's bytes are sent with the image/jpeg media type.
            val file = RequestBody.create("image/jpeg".toMediaType(), avatar)
            val token = SharedPreferenceHelper.getInstance(context).accessToken
                ?: return@launchAsync isLoading.postValue(false)
            val response = alnoNiaApi.uploadImage(user = child.id, image = file, token = token)
            // The navigator hears of a successful response only when its body is non-null; on
            // failure, the error body's text becomes the error message.
            if (response.isSuccessful) {
                val user = response.body()
                user?.run {
                    mNavigator?.onUpdateAvatar(user)
                }
            } else {
                errorMessage.postValue(response.errorBody()?.string())
                isLoading.postValue(false)
            }
        } catch (e: Exception) {
            with(e.localizedMessage.orEmpty()) {
                // A host-resolution failure is recognised by the text of its message and shown as
                // the localized network error; any other exception shows its raw message.
                if (contains("Unable to resolve host")) {
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
                } else {
                    errorMessage.postValue(e.message)
                }
            }
            isLoading.postValue(false)
        }
    }

    fun updateKids(kids: Child) = launchAsync {
        try {
            // The time zone id and offset come from the device at send time, not from the child.
            val updateRequest = Services.User.newBuilder()
                .setUserId(kids.id)
                .setName(kids.name)
                .setEmail(kids.email)
                .setThumbUrl(kids.thumbUrl)
                .setPhone(kids.nationalNumber)
                .setCountryCode(kids.countryCode)
                .setTimeZone(TimeZone.getDefault().id)
                .setTimeZoneOffset(Utils.getTimeZone())
                .build()
            val data = apiService.updateUser(updateRequest)
            val request = Services.RecipientRequest.newBuilder().build()
            // After the update succeeds, the whole recipient list is fetched again.
            val reply = apiService.getRecipients(request)
            val original: ArrayList<Child> = ArrayList()
            // the recipient with id 1 is left out
            reply.usersList.forEach {
                if (it.userId != Constants.SUPPORT_USER_ID) {
                    original.add(Child(it))
                }
            }
            isLoading.postValue(false)
            // Local storage is written before the navigator is called.
            localDataManager.insertChildren(original)
            // The child passed on is rebuilt from the server's reply rather than the input, and
            // the list is passed as a new copy.
            mNavigator?.onUpdateKids(
                Child(
                    data.userId,
                    data.name,
                    data.email,
                    data.phone,
                    data.thumbUrl,
                    data.timeZone,
                    data.timeZoneOffset
                ),
                ArrayList(original)
            )
        } catch (e: Exception) {
            // This uses the same error handling as the avatar upload.
            with(e.localizedMessage.orEmpty()) {
                if (contains("Unable to resolve host")) {
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
                } else {
                    errorMessage.postValue(e.message)
                }
                isLoading.postValue(false)
            }
        }
    }
}
