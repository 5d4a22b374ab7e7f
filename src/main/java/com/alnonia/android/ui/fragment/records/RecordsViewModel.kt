package com.alnonia.android.ui.fragment.records

import android.app.Application

import androidx.lifecycle.LiveData

import api.v1.ApiServiceGrpcKt
import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.NetworkUtil

import javax.inject.Inject

import kotlinx.coroutines.Job

/**
 * No RPC of its own exists for recordings: recording and listening are commands to the child's
 * device (createCommand with the Constants' texts), and a recording comes back as one of the
 * child's commands whose fileUrl is set (getCommands).
 */
class RecordsViewModel @Inject constructor(
    val application: Application,
    val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    val localDataManager: LocalDataManager
) : BaseViewModel<RecordsNavigator>() {

    lateinit var childrenList: LiveData<List<Child>>

    fun reloadChildList(callback: (count: Int) -> Unit): Job = launchAsync {
        val count = localDataManager.getAvailableChildrenCount()
        childrenList = localDataManager.getAvailableChildren()
        callback(count)
    }

    // Bound to btnRecordSoundAroundBaby by FragmentRecordsBindingImpl
    fun startRecording() {
        mNavigator?.onStartRecording()
    }

    // Bound to btnOnlineRecording by FragmentRecordsBindingImpl
    fun startOnlineRecording() {
        mNavigator?.onStartOnlineRecording()
    }

    /**
     * Sends one command to the child's device. duration (seconds) tells the device how long to
     * record; 0 leaves it to the stop command.
     */
    fun sendCommand(kidId: Long, text: String, inProgress: Boolean, duration: Long = 0) = launchAsync {
        try {
            val requestCommand = Services.Command.newBuilder()
                .setKidId(kidId)
                .setUserId(sharedPreferenceHelper.getUserInfo()?.id ?: 0L)
                .setText(text)
                .setNotifyMode(1)
                .setInProgress(inProgress)
                .setIsFinished(!inProgress)
                .setDuration(duration)
                .build()
            val responseCommand = apiService.createCommand(requestCommand)
            mNavigator?.onCommandSent(text, responseCommand)
        } catch (e: Exception) {
            mNavigator?.onCommandSent(text, null)
            postErrorMessage(e)
        }
    }

    fun getRecords(kidId: Long) = launchAsync {
        try {
            val commands = apiService.getCommands(
                Services.GetCommandRequest.newBuilder().setKidId(kidId).build()
            ).commandsList
            val records = commands.filter { it.fileUrl.isNotEmpty() }.sortedByDescending { it.createdAt }
            // A listening the child has started and not yet finished
            val listening = commands.lastOrNull {
                it.text == Constants.COMMAND_START_LISTENING && it.inProgress && !it.isFinished && !it.isRejected
            }
            mNavigator?.onGetRecords(records, listening)
        } catch (e: Exception) {
            mNavigator?.onErrorGetRecords()
            postErrorMessage(e)
        }
    }

    /**
     * slugname is one of the OnlineMinutePackages values.
     */
    fun getPayLink(slugname: String) = launchAsync {
        try {
            isLoading().postValue(true)
            val payLink = apiService.getPayLinkToGood(
                Services.PayRequest.newBuilder()
                    .setUserId(sharedPreferenceHelper.getUserInfo()?.id ?: 0L)
                    .setSlugname(slugname)
                    .build()
            )
            isLoading().postValue(false)
            mNavigator?.onGetPayLink(payLink.url)
        } catch (e: Exception) {
            isLoading().postValue(false)
            postErrorMessage(e)
        }
    }

    private fun postErrorMessage(e: Exception) {
        if (!NetworkUtil.isConnected(application)) {
            errorMessage.postValue(application.getString(R.string.msg_error_network))
        } else if (e.localizedMessage?.contains(Constants.UNABLE_HOST) == true) {
            errorMessage.postValue(application.getString(R.string.msg_error_network))
        } else {
            errorMessage.postValue(e.message)
        }
    }
}
