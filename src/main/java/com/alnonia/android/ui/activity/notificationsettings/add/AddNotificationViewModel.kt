/*
 * Backs the add/edit notification screen, combining locally stored children with locations and
 * fencing rules fetched over a gRPC coroutine stub. Each remote call runs inside launchAsync, maps
 * protobuf responses into app models (Place, FencingObj) and hands the results to the attached
 * navigator. Failures are caught and turned into text on errorMessage, usually chosen by checking
 * connectivity after the call has failed. If no navigator is attached, results are dropped without
 * notice.
 */
package com.alnonia.android.ui.activity.notificationsettings.add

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
import org.osmdroid.util.GeoPoint
import javax.inject.Inject

class AddNotificationViewModel @Inject constructor(
    val localDataManager: LocalDataManager,
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    private val application: Application
) : BaseViewModel<AddNotificationNavigator>() {

    /**
     * lateinit, so reading it before reloadChildList's block has run throws
     * UninitializedPropertyAccessException; callers should read it only after the callback fires.
     */
    lateinit var childrenList: LiveData<List<Child>>
    /**
     * The count is read first, but the callback runs only after childrenList has been assigned, so
     * the callback can safely observe the list.
     */
    fun reloadChildList(callback: (Int) -> Unit) = launchAsync {
        val count = localDataManager.getAvailableChildrenCount()
        childrenList = localDataManager.getAvailableChildren()
        callback.invoke(count)
    }

    fun getAllLocation() = launchAsync {
        try {
            isLoading.postValue(true)
            val request = Services.LocationRequest.newBuilder()
                .build()

            val response = apiService.getLocations(request)

            val locationList = response.locationsList.map {
                // Coordinates arrive as strings and are parsed only when both are non-empty;
                // otherwise the Place gets a null point. A non-numeric string throws
                // NumberFormatException, which the catch below reports like any other failure.
                if (it.toponim.geoLon != "" && it.toponim.geoLat != "") {
                    Place(
                        it.id,
                        it.name,
                        it.toponim.humanName,
                        it.toponimId,
                        GeoPoint(it.toponim.geoLat.toDouble(), it.toponim.geoLon.toDouble())
                    )
                } else {
                    Place(
                        it.id,
                        it.name,
                        it.toponim.humanName,
                        it.toponimId,
                        null
                    )
                }
            }
            // The mapped list is copied into an ArrayList, the type passed to getLocationComplete.
            val allLocation = ArrayList(locationList)
            mNavigator?.run { getLocationComplete(allLocation) }
        } catch (err: Exception) {
            when {
                // Connectivity is tested only after the failure: offline gives network_error, and
                // any other cause, including a parse error, gives the generic location_not_found
                // text.
                !NetworkUtil.isConnected(application) -> errorMessage.postValue(application.getString(R.string.network_error))
                else -> errorMessage.postValue(application.getString(R.string.location_not_found))
            }
        }
        isLoading.postValue(false)
    }

    /**
     * Creation sends userId but no id. A null locationId makes the !! throw inside the try, so it
     * ends up on errorMessage rather than crashing.
     */
    fun createFencing(fencingObj: FencingObj) = launchAsync {
        try {
            val request = Services.Fencing.newBuilder()
                .setUserId(fencingObj.userId)
                .setKidId(fencingObj.kidId)
                .setIsActive(fencingObj.isActive)
                .setOnEntrace(fencingObj.onEntrance)
                .setOnExit(fencingObj.onExit)
                .setEntranceStartAt(fencingObj.entranceStartAt)
                .setEntranceFinishAt(fencingObj.entranceFinishAt)
                .setEntranceMode(fencingObj.entranceMode)
                .setDay0(fencingObj.day0)
                .setDay1(fencingObj.day1)
                .setDay2(fencingObj.day2)
                .setDay3(fencingObj.day3)
                .setDay4(fencingObj.day4)
                .setDay5(fencingObj.day5)
                .setDay6(fencingObj.day6)
                .setExitStartAt(fencingObj.exitStartAt)
                .setExitFinishAt(fencingObj.exitFinishAt)
                .setExitMode(fencingObj.exitMode)
                .setLocationId(fencingObj.locationId!!)
                .build()
            val response = apiService.createFencing(request)
            // resultCode is narrowed to Int before being passed; the navigator decides what each
            // code means.
            mNavigator?.run { createFencing(response.resultCode.toInt()) }
        } catch (err: Exception) {
            when {
                !NetworkUtil.isConnected(application) -> errorMessage.postValue(application.getString(R.string.network_error))
                else -> errorMessage.postValue(err.localizedMessage)
            }
        }
    }

    /**
     * Unlike creation, this sends the existing id, which must be non-null, and does not send
     * userId.
     */
    fun updateFencing(fencingObj: FencingObj) = launchAsync {
        try {
            val request = Services.Fencing.newBuilder()
                .setId(fencingObj.id!!)
                .setKidId(fencingObj.kidId)
                .setIsActive(fencingObj.isActive)
                .setOnEntrace(fencingObj.onEntrance)
                .setOnExit(fencingObj.onExit)
                .setEntranceStartAt(fencingObj.entranceStartAt)
                .setEntranceFinishAt(fencingObj.entranceFinishAt)
                .setEntranceMode(fencingObj.entranceMode)
                .setDay0(fencingObj.day0)
                .setDay1(fencingObj.day1)
                .setDay2(fencingObj.day2)
                .setDay3(fencingObj.day3)
                .setDay4(fencingObj.day4)
                .setDay5(fencingObj.day5)
                .setDay6(fencingObj.day6)
                .setExitStartAt(fencingObj.exitStartAt)
                .setExitFinishAt(fencingObj.exitFinishAt)
                .setExitMode(fencingObj.exitMode)
                .setLocationId(fencingObj.locationId!!)
                .build()
            val response = apiService.updateFencing(request)
            mNavigator?.run { updateFencing(response.resultCode.toInt()) }
        } catch (err: Exception) {
            // Every failure here, whatever its cause, is reported as network_error without
            // checking connectivity.
            errorMessage.postValue(application.getString(R.string.network_error))
        }
    }

    /**
     * Pure pass-through so a layout binding can trigger the navigator's save handler.
     */
    fun onSaveFencing() {
        mNavigator?.run { onSaveFencing() }
    }

    fun getAllFencing() = launchAsync {
        try {
            val request = Services.FencingRequest.newBuilder()
                .build()
            val response = apiService.getFencings(request)
            // Arguments are positional, so this order must match FencingObj's constructor exactly;
            // swapping two same-typed fields such as the start and finish times would compile
            // silently.
            val fencing = response.fencingsList.map {
                FencingObj(
                    it.id,
                    it.userId,
                    it.kidId,
                    it.onEntrace,
                    it.onExit,
                    it.entranceMode,
                    it.entranceStartAt,
                    it.entranceFinishAt,
                    it.exitStartAt,
                    it.exitFinishAt,
                    it.exitMode,
                    it.day0,
                    it.day1,
                    it.day2,
                    it.day3,
                    it.day4,
                    it.day5,
                    it.day6,
                    it.locationId
                )
            }
            val allFencing = ArrayList(fencing)
            mNavigator?.run { getAllFencing(response.resultCode.toInt(), allFencing) }
        } catch (err: Exception) {
            // When online, the raw exception message is shown; when offline, a different string
            // resource (msg_error_network) is used than in the other methods. No loading flag is
            // toggled here.
            if (NetworkUtil.isConnected(application)) {
                errorMessage.postValue(err.message)
            } else {
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            }
        }
    }
}
