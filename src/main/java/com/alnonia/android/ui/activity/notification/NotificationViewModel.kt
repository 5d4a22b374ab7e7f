/*
 * Loads and clears a child's notifications over a gRPC coroutine stub, marks single notifications
 * as viewed, and exposes the locally stored children list. Each network method follows the same
 * path: it posts a loading flag, builds a request, awaits the stub, then clears the flag and
 * reports through mNavigator. On failure it posts a message to errorMessage, using the no-network
 * string when the device is offline and the exception message otherwise.
 */
package com.alnonia.android.ui.activity.notification

import android.app.Application
import androidx.lifecycle.LiveData
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.NetworkUtil
import javax.inject.Inject

class NotificationViewModel @Inject constructor(
    val localDataManager: LocalDataManager, var apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub, val application: Application
) : BaseViewModel<NotificationNavigator>() {

    /**
     * Assigned only inside reloadChildList, so reading it before that call's callback runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childrenList: LiveData<List<Child>>

    /**
     * The count is read before the list is assigned, and the callback fires only after assignment,
     * so callers can read childrenList inside the callback.
     */
    fun reloadChildList(callback : (Int) -> Unit) =
        launchAsync {
            val count = localDataManager.getAvailableChildrenCount()
            childrenList = localDataManager.getAvailableChildren()
            callback(count)
        }

    fun onBack() {
        mNavigator?.onBack()
    }

    fun onDeleteAll(kidId: Long) = launchAsync {
        isLoading().postValue(true)
        try {
            val request: Services.NotificationsRequest =
                Services.NotificationsRequest.newBuilder().setKidId(kidId).build()
            apiService.removeNotifications(request)
            // The loading flag is cleared before the navigator is told, so the screen is no longer
            // busy when it reacts.
            isLoading().postValue(false)
            mNavigator?.onDeleteAll()
        } catch (e: Exception) {
            isLoading().postValue(false)
            if (!NetworkUtil.isConnected(application.applicationContext)) {
                errorMessage.postValue(application.resources.getString(R.string.no_network))
            } else {
                // The exception message can be null, and it is posted as is.
                errorMessage.postValue(e.message)
            }
            mNavigator?.onError()
        }
    }

    fun getNotificationById(kidId: Long) = launchAsync {
        isLoading().postValue(true)
        try {
            val request: Services.NotificationsRequest =
                Services.NotificationsRequest.newBuilder().setKidId(kidId).setPerPage(100L).build()
            val response = apiService.getNotifications(request)
            isLoading().postValue(false)
            mNavigator?.onGetNotificationById(response.notificationsList)
        } catch (e: Exception) {
            isLoading().postValue(false)
            if (!NetworkUtil.isConnected(application.applicationContext)) {
                errorMessage.postValue(application.resources.getString(R.string.no_network))
            } else {
                errorMessage.postValue(e.message)
            }
            mNavigator?.onError()
        }
    }

    fun setNotificationViewed(id: Long, kidId: Long) = launchAsync {
        try {
            val request: Services.NotificationsIsViewedRequest =
                Services.NotificationsIsViewedRequest.newBuilder().setKidId(kidId).setId(id).build()
            val response = apiService.setNotificationsIsViewed(request)
            isLoading().postValue(false)
            mNavigator?.onSetNotificationIsViewed(response)
        } catch (e: Exception) {
            isLoading().postValue(false)
            if (!NetworkUtil.isConnected(application.applicationContext)) {
                errorMessage.postValue(application.resources.getString(R.string.no_network))
            } else {
                errorMessage.postValue(e.message)
            }
        }
    }

}
