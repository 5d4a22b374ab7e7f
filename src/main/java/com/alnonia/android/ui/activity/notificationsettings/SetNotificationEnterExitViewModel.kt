/*
 * Screen state for choosing enter/exit notification settings: loads a child's available children
 * from local storage and fetches named places and fencings from the gRPC service. Each loader runs
 * through launchAsync and returns its Job. Results go to the navigator when one is attached;
 * failures post a text to errorMessage, chosen by whether the device is online.
 */
package com.alnonia.android.ui.activity.notificationsettings

import android.app.Application
import androidx.lifecycle.LiveData
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.model.Child
import com.alnonia.android.model.FencingObj
import com.alnonia.android.model.Place
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.Job

class SetNotificationEnterExitViewModel @Inject constructor(
    private val localDataManager: LocalDataManager,
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val application: Application
) :
    BaseViewModel<SetNotificationEnterExitNavigator>() {

    /**
     * Assigned only inside reloadChildList's coroutine; reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childrenList: LiveData<List<Child>>


    fun getLocalDataManager(): LocalDataManager {
        return localDataManager
    }

    /**
     * The callback receives the available-children count and runs after childrenList has been
     * replaced, so the caller can read the new list from inside it.
     */
    fun reloadChildList(callback: (Int?) -> Unit): Job {
        return launchAsync {
            val count = localDataManager.getAvailableChildrenCount()
            childrenList = localDataManager.getAvailableChildren()
            callback(count)
        }
    }


    /**
     * Sends an empty LocationRequest, so the server decides which locations to return. Each
     * location becomes a Place whose address is its toponim's humanName and whose last field is
     * null.
     */
    fun getNamePlaces(): Job = launchAsync {
        try {
            val locationRequest = Services.LocationRequest.newBuilder().build()
            val dataList = apiService.getLocations(locationRequest)
            val places = ArrayList<Place>()
            dataList.locationsList.forEach { data ->
                places.add(
                    Place(
                        id = data.id,
                        title = data.name,
                        address = data.toponim.humanName,
                        toponimId = data.toponimId,
                        null
                    )
                )
            }
            mNavigator?.getNamePlaces(places)
        } catch (e: Exception) {
            // When offline the error is network_error; any other failure, including a reachable
            // but failing server, is reported as location_not_found.
            if (!NetworkUtil.isConnected(application)) {
                errorMessage.postValue(application.getString(R.string.network_error))
            } else {
                errorMessage.postValue(application.getString(R.string.location_not_found))
            }
        }
    }

    /**
     * The request carries no kid filter, so every fencing is fetched; kidId is only passed on
     * unchanged to the navigator with the list.
     */
    fun getAllFencing(kidId: Long) =
        launchAsync {
            try {
                isLoading.postValue(true)
                val request = Services.FencingRequest.newBuilder().build()
                val response =
                    apiService.getFencings(request)
                val data: ArrayList<FencingObj> = arrayListOf()
                response.fencingsList.forEach {
                    // Inside run, bare names resolve to the fencing's fields, but a bare kidId
                    // would bind to the function parameter instead, which is why it.kidId is
                    // written out.
                    it.run {
                        data.add(
                            FencingObj(
                                id = id,
                                userId = userId,
                                // the fencing's own kid id, not the requested one
                                kidId = it.kidId,
                                locationId = locationId,
                                entranceFinishAt = entranceFinishAt,
                                entranceMode = entranceMode,
                                entranceStartAt = entranceStartAt,
                                onEntrance = onEntrace,
                                exitFinishAt = exitFinishAt,
                                exitMode = exitMode,
                                exitStartAt = exitStartAt,
                                onExit = onExit,
                                day0 = day0,
                                day1 = day1,
                                day2 = day2,
                                day3 = day3,
                                day4 = day4,
                                day5 = day5,
                                day6 = day6
                            )
                        )
                    }
                }
                mNavigator?.getAllFencing(response.resultCode.toInt(), data, kidId)
            } catch (e: Exception) {
                // When online, the exception's own message is posted, which may be null; when
                // offline, the fixed msg_error_network string is posted instead.
                if (NetworkUtil.isConnected(application)) {
                    errorMessage.postValue(e.message)
                } else {
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
                }
            }

            // Placed after the try/catch so the loading flag is cleared on both success and
            // failure.
            isLoading.postValue(false)
        }

    fun deleteFencing(id: Long) =
        launchAsync {
            try {
                // Only the id is set on the Fencing message; the server needs nothing else to
                // identify the record to delete.
                val fencing = Services.Fencing.newBuilder().setId(id).build()
                    val response = apiService.deleteFencing(fencing)
                    // Unlike getAllFencing, this call never sets isLoading, so no loading state is
                    // shown while the delete runs.
                    mNavigator?.onDeleteFencing(response.resultCode.toInt())
            } catch (e: Exception) {
                if (NetworkUtil.isConnected(application)) {
                    errorMessage.postValue(e.message)
                } else {
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
                }
            }
        }
}
