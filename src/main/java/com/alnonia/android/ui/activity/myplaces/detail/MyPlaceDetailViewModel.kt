/*
 * Backs the place-detail screen: it loads the available children from local storage and sends
 * create, update and delete requests for a location to the gRPC service. Each request shows a
 * loading flag, passes the server's result code to the navigator, and turns any failure into one
 * shared network error message.
 */
package com.alnonia.android.ui.activity.myplaces.detail

import android.app.Application
import androidx.lifecycle.LiveData
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject

class MyPlaceDetailViewModel @Inject constructor(
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    val localDataManager: LocalDataManager,
    private val application: Application
) : BaseViewModel<MyPlaceDetailNavigator>() {

    /**
     * Unset until reloadChildList assigns it, so reading it earlier throws. Each reload swaps in a
     * new LiveData, so observers of the earlier one see no later data.
     */
    lateinit var childrenList: LiveData<List<Child>>

    fun reloadChildList(callback: (Int) -> Unit) = launchAsync {
        val count = localDataManager.getAvailableChildrenCount()
        childrenList = localDataManager.getAvailableChildren()
        // Runs after childrenList is assigned, so the callback can read the new list along with
        // the count.
        callback.invoke(count)
    }

    fun openChooseAddressScreen() {
        mNavigator?.openChooseAddressScreen()
    }

    fun createLocation(name: String, toponimId: Long) = launchAsync {
        try {
            isLoading().postValue(true)
            val location = Services.Location.newBuilder()
                .setName(name)
                .setToponimId(toponimId)
                .build()

            val result = apiService.createLocation(location)
            // The result code goes to the navigator as an Int; if no navigator is attached, the
            // result is dropped.
            mNavigator?.onCreateLocation(result.resultCode.toInt())
        } catch (e: Exception) {
            getErrorMessage().postValue(application.getString(R.string.network_error))
        }

        // Runs after both success and failure, so the loading flag is always cleared.
        isLoading().postValue(false)
    }

    fun deleteLocation(id: Long) = launchAsync {
        try {
            isLoading().postValue(true)
            val location = Services.Location.newBuilder()
                .setId(id)
                .build()

            val result = apiService.deleteLocation(location)
            mNavigator?.onDeleteLocation(result.resultCode.toInt())
        } catch (e: Exception) {
            getErrorMessage().postValue(application.getString(R.string.network_error))
        }

        isLoading().postValue(false)
    }

    fun updateLocation(id: Long, name: String, toponimId: Long?) = launchAsync {
        try {
            isLoading().postValue(true)
            val location = Services.Location.newBuilder()
                .setId(id)
                .setName(name)
                .setToponimId(toponimId!!)
                .build()

            val result = apiService.updateLocation(location)
            mNavigator?.onUpdateLocation(result.resultCode.toInt())
        } catch (e: Exception) {
            getErrorMessage().postValue(application.getString(R.string.network_error))
        }

        isLoading().postValue(false)
    }
}
