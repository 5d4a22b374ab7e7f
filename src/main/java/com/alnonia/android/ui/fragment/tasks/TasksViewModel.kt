/*
 * Loads the locally stored children and calls the to-do service through gRPC coroutine stubs, with
 * each call running in launchAsync and returning its Job. Results and error messages are not
 * returned; they are passed to the navigator, whose methods are called only if it is present.
 * getAllTask can set the shared loading flag around its request, while deleteTask never does.
 */
package com.alnonia.android.ui.fragment.tasks

import android.app.Application

import androidx.lifecycle.LiveData

import api.v1.ApiServiceGrpcKt
import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.NetworkUtil

import javax.inject.Inject

import kotlinx.coroutines.Job

class TasksViewModel @Inject constructor(
    private val localDataManager: LocalDataManager,
    internal val application: Application,
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
) : BaseViewModel<TasksNavigation>() {

    /**
     * Assigned only by reloadChildList; because it is lateinit, reading it before the first reload
     * throws.
     */
    lateinit var childrenList: LiveData<List<Child>>

    fun reloadChildList(callback: (count: Int) -> Unit): Job = launchAsync {
        val count = localDataManager.getAvailableChildrenCount()
        childrenList = localDataManager.getAvailableChildren()
        // The callback runs after childrenList has been replaced, so it can observe the new
        // LiveData.
        callback(count)
    }

    fun getAllTask(kidId: Long, withLoading: Boolean = false) =
        launchAsync {
            try {
                if (withLoading) isLoading().postValue(true)
                val request = Services.TodoRequest.newBuilder().apply {
                    // Without stored user info, the request uses user id 0.
                    userId = sharedPreferenceHelper.userInfo?.id ?: 0
                    this.kidId = kidId
                }.build()

                val response = apiService.getTodos(request)
                if (withLoading) isLoading().postValue(false)
                getMNavigator()?.onGetAllTask(response)
            } catch (e: Exception) {
                // An offline device gets the network message; otherwise the exception's own
                // message is used.
                var messageError =
                    if (!NetworkUtil.isConnected(application))
                        application.getString(R.string.msg_error_network) else e.message.toString()

                // A failed host lookup also maps to the network message, even when the
                // connectivity check passed.
                if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                    messageError = application.getString(R.string.msg_error_network)
                }

                if (withLoading) isLoading().postValue(false)
                getMNavigator()?.onErrorGetTask(messageError)
            }
        }

    fun deleteTask(taskId: Long) =
        launchAsync {
            try {
                val request = Services.Todo.newBuilder().apply {
                    this.id = taskId
                    this.isArchive = true
                }.build()
                val res = apiService.deleteTodo(request)
                getMNavigator()?.onDelete(res)
            } catch (e: Exception) {
                val messageError =
                    if (!NetworkUtil.isConnected(application))
                        application.getString(R.string.msg_error_network) else e.message.toString()

                getMNavigator()?.onErrorDelete(messageError)
            }
        }
}
