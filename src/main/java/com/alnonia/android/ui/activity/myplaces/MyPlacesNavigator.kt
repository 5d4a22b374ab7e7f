/*
 * Callbacks the places view model uses for navigation and to deliver the loaded places.
 */
package com.alnonia.android.ui.activity.myplaces

import com.alnonia.android.model.Place

interface MyPlacesNavigator {
    fun onBack()
    fun onOpenMap()
    fun onOpenList()
    fun onAddPlace()
    fun onGetLocationsComplete(places: ArrayList<Place>)
}
