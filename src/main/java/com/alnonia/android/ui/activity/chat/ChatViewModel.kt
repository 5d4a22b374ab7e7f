/*
 * Runs the chat screen with one child user. It looks up the stored conversation with that child,
 * and if none is stored it asks the server to open a private dialog and saves the result. It then
 * fetches or posts messages through the gRPC coroutine stub and hands the results to the
 * navigator. getMessages and sendMessage repeat the same find-or-open step, and sendMessage calls
 * getMessages after writing so the newest page is reloaded. Failures are caught and reported
 * through errorMessage and isLoading instead of being thrown.
 */
package com.alnonia.android.ui.activity.chat

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData

import api.v1.ApiServiceGrpcKt
import api.v1.Services.DialogRequest
import api.v1.Services.Message
import api.v1.Services.MessageRequest
import api.v1.Services.OpenPrivateDialogRequest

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

class ChatViewModel @Inject constructor(
    val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    val localDataManager: LocalDataManager,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    val application: Application
) :
    BaseViewModel<ChatNavigator>() {
    /**
     * Reading this before the coroutine started by reloadChildList has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childrenList: LiveData<List<Child>>
    fun reloadChildList(callback: (Int) -> Unit): Job {
        return launchAsync {
            val childCount = localDataManager.getAvailableChildrenCount()
            childrenList = localDataManager.availableChildren
            // The callback runs after childrenList is assigned, so a caller can safely read the
            // list from inside it.
            callback(childCount)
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

    fun getCurrentUserId(): Long {
        // userInfo is force-unwrapped, so this throws NullPointerException when no user info is
        // stored.
        return sharedPreferenceHelper.userInfo!!.id
    }

    fun getDialogMessage(
        dialogId: Long
    ): Job {
        return launchAsync {
            val conversation = localDataManager.getConversationById(dialogId)
            // An unknown dialogId loads nothing and reports no error; the empty cursor asks for
            // the first page.
            if (conversation.isNotEmpty()) {
                getMessages(conversation[0].conversationWith, "")
            }
        }
    }

    fun getMessages(childId: Long, cursor: String?, isSendingMessage: Boolean = false) = launchAsync {
        try {
            var conversationResponse: Conversation
            // A stored conversation is reused; otherwise the server opens one, and the response is
            // converted with childId so the local record is tied to this child.
            val privateDialog = localDataManager.getConversationByUserId(childId)
            if (privateDialog.isNotEmpty()) {
                conversationResponse = privateDialog[0]
            } else {
                var conv =
                    OpenPrivateDialogRequest.newBuilder().setUserId(sharedPreferenceHelper.userInfo!!.id)
                        .setOtherUserId(childId).build()
                conversationResponse =
                    ModelConverter.convertConversation(apiService.openPrivateDialog(conv), childId)
            }

            // Only a freshly opened conversation is saved, so later calls find it locally and skip
            // openPrivateDialog.
            if (privateDialog.isEmpty()) {
                localDataManager.insertOrUpdate(
                    conversationResponse
                )
            }

            // A null cursor is sent as an empty string, meaning the first page, newest first, with
            // at most MAX_ITEM_PER_REQUEST items.
            val dialog = DialogRequest.newBuilder()
                .setCursor(cursor ?: "")
                .setUserId(childId)
                .setSortBy("DESC")
                .setPerPage(Constants.MAX_ITEM_PER_REQUEST.toLong()).setDialogId(conversationResponse.id).build()

            val getDialog = apiService.getDialog(dialog)
            // cursor and isSendingMessage are passed through unchanged, so the navigator can tell
            // a first load from a later page or from a reload after sending.
            mNavigator?.onLoadMessageSuccess(childId,conversationResponse, getDialog, cursor,isSendingMessage)
        } catch (e: Exception) {
            // Connected but failing with "Unable to resolve host" shows the network message, other
            // errors while connected show the raw exception message, and offline always shows the
            // network message. Loading is cleared only here; on success the navigator is left to
            // clear it.
            if (NetworkUtil.isConnected(application)) {
                if (e.localizedMessage?.contains("Unable to resolve host") == true)
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
                else
                    errorMessage.postValue(e.message)
            } else {
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            }
            isLoading().postValue(false)
        }
    }

    fun sendMessage(childId: Long, text: String) = launchAsync {
        try {
            var conversationResponse: Conversation
            val privateDialog = localDataManager.getConversationByUserId(childId)
            if (privateDialog.isNotEmpty()) {
                conversationResponse = privateDialog[0]
            } else {
                var conv =
                    OpenPrivateDialogRequest.newBuilder().setUserId(sharedPreferenceHelper.userInfo!!.id)
                        .setOtherUserId(childId).build()
                conversationResponse =
                    ModelConverter.convertConversation(apiService.openPrivateDialog(conv), childId)
            }

            if (privateDialog.isEmpty()) {
                localDataManager.insertOrUpdate(
                    conversationResponse
                )
            }

            val msg = MessageRequest.newBuilder()
                .setDialogId(conversationResponse.id)
                .setRecipientId(childId)
                .setMessage(
                    Message.newBuilder().setPayload(text).setUserId(sharedPreferenceHelper.userInfo!!.id)
                ).build()
            apiService.writeMessage(msg)
            // This launches a separate job, so a failure while reloading is reported by
            // getMessages' own catch, not by the catch below.
            getMessages(childId,null,true)
        } catch (e: Exception) {
            if (NetworkUtil.isConnected(application)) {
                if (e.localizedMessage?.contains("Unable to resolve host") == true)
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
                else
                    errorMessage.postValue(e.message)
            } else {
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            }
            isLoading().postValue(false)
        }
    }

    /**
     * Unlike the other loaders, this sets loading itself and clears it on both paths. The opened
     * dialog is only logged: it is neither stored locally nor passed to the navigator.
     */
    fun createOpenPrivateConversation(userId: Long, otherId: Long) = launchAsync {
        isLoading().postValue(true)
        try {
            val request: OpenPrivateDialogRequest =
                OpenPrivateDialogRequest.newBuilder().setUserId(userId).setOtherUserId(otherId).build()
            Log.d("ParentApp", request.toString())
            val response = apiService.openPrivateDialog(request)
            Log.d("ParentApp", "updateToken: " + response.id)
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

    /**
     * Marks the dialog as viewed for the current user. Any exception is swallowed, including the
     * one thrown when no user info is stored.
     */
    fun updateReadMessage(conversationId: Long) = launchAsync {
        try {
            val dialog = DialogRequest.newBuilder()
                .setDialogId(conversationId).setUserId(sharedPreferenceHelper.userInfo!!.id).build()
            val getDialog = apiService.setViewedDialog(dialog)
            Log.d("ParentApp", getDialog.toString())

        } catch (e: Exception) {
            // Failing to mark the dialog as viewed is ignored.
        }
    }

}
