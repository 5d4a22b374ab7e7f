package com.alnonia.android.ui.activity.newtask

import android.app.Application

import androidx.lifecycle.LiveData

import api.v1.ApiServiceGrpcKt
import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.model.Child
import com.alnonia.android.model.TaskObj
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.NetworkUtil

import javax.inject.Inject

class NewTaskViewModel @Inject constructor(
    private val localDataManager: LocalDataManager,
    private val application: Application,
    val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub
) : BaseViewModel<NewTaskNavigator>() {

    /**
     * Reading this before reloadChildList has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childrenList: LiveData<List<Child>>

    /**
     * The count is taken first, then childrenList is assigned, and only then does callback run, so
     * the callback can read childrenList.
     */
    fun reloadChildList(callback: (Int) -> Unit) = launchAsync {
        val dataCount = localDataManager.getAvailableChildrenCount()
        childrenList = localDataManager.getAvailableChildren()
        callback.invoke(dataCount)
    }

    /**
     * These handlers only forward to the navigator; when no navigator is attached, the call does
     * nothing.
     */
    fun onTvToday() {
        mNavigator?.onTvToday()
    }

    fun onTvTomorrow() {
        mNavigator?.onTvTomorrow()
    }

    fun onTvSelectDay() {
        mNavigator?.onTvSelectDay()
    }

    fun onSwitchDeadLine() {
        mNavigator?.onSwitchDeadLine()
    }

    fun onSwitchNotify() {
        mNavigator?.onSwitchNotify()
    }

    fun onPlus() {
        mNavigator?.onPlus()
    }

    fun onMinus() {
        mNavigator?.onMinus()
    }

    fun createTask(task: TaskObj) = launchAsync {
        isLoading().postValue(true)
        try {
            // The id, done, archive and doneAt fields are left unset here; updateTask sets them.
            val subject = Services.Todo.newBuilder()
                .setOwnerId(task.ownerId)
                .setKidId(task.kidId)
                .setMessage(task.message)
                .setAmount(task.amount)
                .setIsNotify(task.isNotify)
                .setDeadlineAt(task.deadlineAt)
                .build()
            val answer = apiService.createTodo(subject)
            isLoading().postValue(false)
            mNavigator?.onCreateTask(answer)
        } catch (e: Exception) {
            // Offline, the network message is posted whatever the exception says. Online, a
            // message containing "Incorrect string value" is replaced by fixed text, any other
            // message is posted as is, and an exception with no message posts nothing.
            if (!NetworkUtil.isConnected(application)) {
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            } else if (e.message != null) {
                if (e.message!!.contains("Incorrect string value")) {
                    errorMessage.postValue("\u0422\u0435\u043a\u0441\u0442 \u043d\u0435\u0432\u0435\u0440\u043d\u044b\u0439")
                } else {
                    errorMessage.postValue(e.message)
                }
            }
            isLoading().postValue(false)
        }
    }

    fun updateTask(task: TaskObj) = launchAsync {
        isLoading().postValue(true)
        try {
            // Unlike createTask, this sends the id and the done, archive and doneAt fields, so the
            // full task state goes to the server.
            val subject = Services.Todo.newBuilder()
                .setId(task.id)
                .setOwnerId(task.ownerId)
                .setKidId(task.kidId)
                .setMessage(task.message)
                .setAmount(task.amount)
                .setIsDone(task.isDone)
                .setIsArchive(task.isArchive)
                .setDoneAt(task.doneAt)
                .setIsNotify(task.isNotify)
                .setDeadlineAt(task.deadlineAt)
                .build()
            val answer = apiService.updateTodo(subject)
            isLoading().postValue(false)
            mNavigator?.onUpdateTask(answer)
        } catch (e: Exception) {
            if (!NetworkUtil.isConnected(application)) {
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            } else if (e.message != null) {
                if (e.message!!.contains("Incorrect string value")) {
                    errorMessage.postValue("\u0422\u0435\u043a\u0441\u0442 \u043d\u0435\u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u0435\u043d")
                } else {
                    errorMessage.postValue(e.message)
                }
            }
            isLoading().postValue(false)
        }
    }
}
