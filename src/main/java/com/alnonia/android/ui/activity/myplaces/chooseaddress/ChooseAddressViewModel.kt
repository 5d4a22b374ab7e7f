/*
 * Forwards back, map and save actions to the navigator and runs two gRPC calls through
 * launchAsync: a toponim search by name and a toponim save. Each new search cancels the previous
 * search job before starting. The save returns its Job and sets isLoading around the request.
 * Failures are turned into localized messages on errorMessage. A failed search reports an error
 * only when the device is offline.
 */
package com.alnonia.android.ui.activity.myplaces.chooseaddress

import android.app.Application
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class ChooseAddressViewModel @Inject constructor(
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val application: Application
) :
    BaseViewModel<ChooseAddressNavigator>() {
    /**
     * Holds the latest search job so the next getToponims call can cancel it. It is null until the
     * first search.
     */
    var currentJob: Job? = null
    fun onBack() {
        mNavigator?.onBack()
    }

    fun showMap() {
        mNavigator?.showMap()
    }

    fun onSave() {
        mNavigator?.onSave()
    }

    // Cancels any pending search and looks up toponims matching the query
    fun getToponims(query: String) {
        currentJob?.cancel()
        currentJob = launchAsync {
            try {
                val apiResponse = apiService.getToponims(
                    Services.ToponimRequest.newBuilder()
                        .setName(query)
                        .build()
                )
                mNavigator?.onQueryComplete(query, apiResponse.toponimsList)
            } catch (e: Exception) {
                // A failed search reports nothing while the device is connected. This includes the
                // CancellationException raised when a newer query cancels this one.
                if (!NetworkUtil.isConnected(application))
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
            }
        }
    }

    fun saveToponim(userId: Long, humanName: String, geoLat: String, geoLon: String): Job {
        return launchAsync {
            try {
                // Set inside the coroutine, so loading starts only once launchAsync actually runs
                // the block.
                isLoading.postValue(true)
                val toponim = Services.Toponim.newBuilder()
                    .setUserId(userId)
                    .setHumanName(humanName)
                    .setGeoLat(geoLat)
                    .setGeoLon(geoLon)
                    .build()
                val apiResponse = apiService.saveToponim(toponim)
                mNavigator?.onGetToponimCreateLocation(apiResponse.toponim)
            } catch (e: Exception) {
                // A cancelled save is no failure to report.
                if (e !is CancellationException)
                    errorMessage.postValue(application.getString(R.string.network_error))
            }

            // Sits outside the try, so loading is reset after success or after any caught
            // exception, cancellation included.
            isLoading.postValue(false)
        }
    }
}
