package com.alnonia.android.ui.activity.notificationsettings

import com.alnonia.android.model.FencingObj
import com.alnonia.android.model.Place

interface SetNotificationEnterExitNavigator {
    fun getNamePlaces(places: ArrayList<Place>)

    /**
     * data holds every fencing the server returned, for all children; kidId is the child asked for.
     */
    fun getAllFencing(resultCode: Int, data: ArrayList<FencingObj>, kidId: Long)
    fun onDeleteFencing(resultCode: Int)
}
