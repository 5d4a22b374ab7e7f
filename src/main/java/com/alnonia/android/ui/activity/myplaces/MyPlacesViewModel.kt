/*
 * Backs the places screen by forwarding UI actions to the navigator, loading the child list from
 * local storage and fetching locations over gRPC as Place objects. Results go back through
 * mNavigator, and loading state and failures go through isLoading and errorMessage. childrenList
 * is lateinit and only reloadChildList assigns it, so reading it before that coroutine has run
 * throws.
 */
package com.alnonia.android.ui.activity.myplaces

import android.app.Application

import androidx.lifecycle.LiveData

import api.v1.ApiServiceGrpcKt
import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.model.Child
import com.alnonia.android.model.Place
import com.alnonia.android.ui.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job

import org.osmdroid.util.GeoPoint

class MyPlacesViewModel @Inject constructor(
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    val localDataManager: LocalDataManager,
    private val application: Application
) : BaseViewModel<MyPlacesNavigator>() {

    lateinit var childrenList: LiveData<List<Child>>

    /**
     * The callback runs after childrenList is assigned, so it can read the list. The count and the
     * list come from two separate local queries.
     */
    fun reloadChildList(callback: (Int) -> Unit): Job = launchAsync {
        val count = localDataManager.getAvailableChildrenCount()
        childrenList = localDataManager.getAvailableChildren()
        callback.invoke(count)
    }

    fun onBack() {
        // When no navigator is attached, these actions are dropped.
        mNavigator?.onBack()
    }

    fun onOpenMap() {
        mNavigator?.onOpenMap()
    }

    fun onOpenList() {
        mNavigator?.onOpenList()
    }

    fun onAddPlace() {
        mNavigator?.onAddPlace()
    }

    fun getAllLocation(): Job = launchAsync {
        isLoading.postValue(true)
        try {
            // An empty request with no fields set.
            val request = Services.LocationRequest.newBuilder().build()
            val grpcReply = apiService.getLocations(request)
            val locations = grpcReply.locationsList
            val places = arrayListOf<Place>()
            locations.forEach { location ->
                // Places without coordinates get no map point
                val place = if (location.toponim.geoLon != "" && location.toponim.geoLat != "") {
                    // GeoPoint takes latitude first, then longitude.
                    val geoPoint = GeoPoint(
                        location.toponim.geoLat.toDouble(), location.toponim.geoLon.toDouble()
                    )
                    Place(
                        id = location.id, location.name,
                        location.toponim.humanName, location.toponimId, geoPoint
                    )
                } else {
                    Place(
                        id = location.id, location.name, location.toponim.humanName, location.toponimId, null
                    )
                }
                places.add(place)
            }
            isLoading.postValue(false)
            // The navigator receives a new ArrayList holding the built places.
            mNavigator?.onGetLocationsComplete(ArrayList(places))
        } catch (e: Exception) {
            // Any exception, parse errors included, clears loading and posts the network_error
            // text without calling the navigator.
            isLoading.postValue(false)
            errorMessage.postValue(application.getString(R.string.network_error))
        }
    }
}
