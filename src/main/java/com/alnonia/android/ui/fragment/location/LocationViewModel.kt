/*
 * Supplies a location screen with the locally stored children and with unread notification and
 * message counts fetched over the gRPC stub. Each operation runs through launchAsync. Results go
 * to the navigator, or to the caller's callback for the child count. Failed remote calls post a
 * no-network message only when the device is offline.
 */
package com.alnonia.android.ui.fragment.location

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

class LocationViewModel @Inject constructor(
    val localDataManager: LocalDataManager,
    var apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val application: Application
) : BaseViewModel<LocationNavigation>() {

    /**
     * This is only assigned inside the reload coroutine, so reading it before reloadChildList has
     * run throws.
     */
    lateinit var childrenList: LiveData<List<Child>>

    /**
     * The callback receives the count read before the list is assigned.
     */
    fun reloadChildList(callback: (count: Int) -> Unit): Job = launchAsync {
        val count = localDataManager.getAvailableChildrenCount()
        childrenList = localDataManager.getAvailableChildren()
        callback(count)
    }

    fun getNotificationCount() = launchAsync {
        try {
            val request = Services.NotificationsCountRequest.newBuilder().build()
            val response = apiService.getNewNotificationsCount(request)
            mNavigator?.getNewCountNotification(response.counter.toInt())
        } catch (ex: Exception) {
            // Errors while connected are swallowed, so the navigator receives nothing and no
            // message is shown.
            if (!NetworkUtil.isConnected(application.applicationContext)) {
                errorMessage.postValue(application.resources.getString(R.string.no_network))
            }
        }
    }

    fun getMessageCount() = launchAsync {
        try {
            val builder = Services.MessagesCountRequest.newBuilder()
            val userInfo = sharedPreferenceHelper.getUserInfo()
            // With no stored user info this throws. The catch below handles it like a network
            // failure, so the count is simply not delivered.
            builder.userId = userInfo!!.id
            val request = builder.build()
            val response = apiService.getNewMessagesCount(request)
            mNavigator?.getNewCountMessages(response.counter.toInt())
        } catch (ex: Exception) {
            if (!NetworkUtil.isConnected(application.applicationContext)) {
                errorMessage.postValue(application.resources.getString(R.string.no_network))
            }
        }
    }
}
