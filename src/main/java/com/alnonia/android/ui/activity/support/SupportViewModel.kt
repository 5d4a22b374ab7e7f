/*
 * Loads and sends the messages of a private dialog with one child over gRPC, and passes UI taps on
 * to the navigator. getMessages and sendMessage first look the conversation up in local storage by
 * child id. If none is stored, they open one on the server and cache it. The result goes into the
 * shared conversation field before any dialog call uses its id. After a message is written,
 * sendMessage calls getMessages with a null cursor, so the navigator receives the first page
 * again. Errors go to errorMessage and clear the loading flag.
 */
package com.alnonia.android.ui.activity.support

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.model.Child
import com.alnonia.android.model.Conversation
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.ModelConverter
import com.alnonia.android.utils.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.Job

class SupportViewModel @Inject constructor(
    val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    val localDataManager: LocalDataManager,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    val application: Application
) : BaseViewModel<SupportNavigator>() {

    /**
     * Null until getMessages or sendMessage has resolved a dialog; each call overwrites it with
     * the dialog for the child it was given.
     */
    var conversation: Conversation? = null
        private set
    /**
     * Assigned only inside reloadChildList's coroutine, so reading it before that has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childrenList: LiveData<List<Child>>

    fun reloadChildList(callback: (count: Int) -> Unit): Job {
        return launchAsync {
            // The count and the list come from two separate queries, so the number passed to
            // callback may not match the list if the data changes in between.
            val numberChildren = localDataManager.getAvailableChildrenCount()
            childrenList = localDataManager.getAvailableChildren()
            callback.invoke(numberChildren)
        }
    }

    fun onBack() {
        mNavigator?.onBack()
    }

    fun onMic() {
        mNavigator?.onMic()
    }

    fun onAttachmentTapped() {
        mNavigator?.onAttachmentTapped()
    }

    /**
     * Throws NullPointerException when no user info is stored.
     */
    fun getCurrentUserId() = sharedPreferenceHelper.userInfo!!.id

    fun getMessages(childId: Long, cursor: String?, isSendingMessage: Boolean = false) = launchAsync {
        try {
            // When several conversations are stored for the child, only the first is used.
            val list: List<Conversation> = localDataManager.getConversationByUserId(childId)
            if (list.isNotEmpty()) {
                conversation = list[0]
            } else {
                val response = apiService.openPrivateDialog(
                    Services.OpenPrivateDialogRequest.newBuilder()
                        .setUserId(sharedPreferenceHelper.userInfo!!.id)
                        .setOtherUserId(childId)
                        .build()
                )
                conversation = ModelConverter.convertConversation(response, childId)
            }
            // Only a dialog that was just opened on the server is cached; an existing local row is
            // left as it is.
            if (list.isEmpty()) {
                localDataManager.insertOrUpdate(conversation!!)
            }
            // A null cursor is sent as an empty string. The request sorts newest first and asks
            // for at most MAX_ITEM_PER_REQUEST messages per page.
            val response = apiService.getDialog(
                Services.DialogRequest.newBuilder()
                    .setCursor(cursor ?: "")
                    .setUserId(childId)
                    .setSortBy("DESC")
                    .setPerPage(Constants.MAX_ITEM_PER_REQUEST.toLong())
                    .setDialogId(conversation!!.id)
                    .build()
            )
            // isSendingMessage is passed through so the navigator can tell a refresh after sending
            // from ordinary paging.
            mNavigator?.onLoadMessageSuccess(childId, conversation!!, response, cursor, isSendingMessage)

        } catch (e: Exception) {
            // When the device is online the exception text is shown; otherwise the generic network
            // message replaces it.
            if (NetworkUtil.isConnected(application)) {
                errorMessage.postValue(e.message)
            } else {
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            }
            isLoading().postValue(false)
        }
    }

    fun sendMessage(childId: Long, text: String) = launchAsync {
        try {
            val list: List<Conversation> = localDataManager.getConversationByUserId(childId)
            if (list.isNotEmpty()) {
                conversation = list[0]
            } else {
                val response = apiService.openPrivateDialog(
                    Services.OpenPrivateDialogRequest.newBuilder()
                        .setUserId(sharedPreferenceHelper.userInfo!!.id)
                        .setOtherUserId(childId)
                        .build()
                )
                conversation = ModelConverter.convertConversation(response, childId)
            }
            if (list.isEmpty()) {
                localDataManager.insertOrUpdate(conversation!!)
            }
            apiService.writeMessage(
                Services.MessageRequest.newBuilder()
                    .setDialogId(conversation!!.id)
                    .setRecipientId(childId)
                    .setMessage(Services.Message.newBuilder()
                        .setPayload(text)
                        .setUserId(sharedPreferenceHelper.userInfo!!.id))
                    .build()
            )
            // Starts its own coroutine, so any failure in this reload is reported by getMessages
            // rather than by the catch below.
            getMessages(childId, null, true)
        } catch (e: Exception) {
            isLoading().postValue(false)
            if (NetworkUtil.isConnected(application)) {
                errorMessage.postValue(e.message)
            } else {
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            }
            isLoading().postValue(false)
        }
    }

    /**
     * Opens a dialog between any two ids and only logs the returned id. It neither sets
     * conversation nor caches the result.
     */
    fun createOpenPrivateConversation(userId: Long, otherId: Long) = launchAsync {
        isLoading().postValue(true)
        try {
            val request = Services.OpenPrivateDialogRequest.newBuilder()
                .setUserId(userId)
                .setOtherUserId(otherId)
                .build()

            Log.d("ParentApp", request.toString())
            val response = apiService.openPrivateDialog(request)
            Log.d("ParentApp", "updateToken: ${response.id}")
            // The loading flag is cleared on success here and in the catch on failure, so it never
            // stays set.
            isLoading().postValue(false)
        } catch (e: Exception) {
            isLoading().postValue(false)
            if (NetworkUtil.isConnected(application)) {
                errorMessage.postValue(e.message)
            } else {
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            }
        }
    }

    fun showHideTip() {
        mNavigator?.showHideTip()
    }
}
