/*
 * Links the alert form's view model to its screen: it asks for the selected child and reports
 * places, alerts and save results.
 */
package com.alnonia.android.ui.activity.notificationsettings.add

import com.alnonia.android.model.Child
import com.alnonia.android.model.FencingObj
import com.alnonia.android.model.Place

interface AddNotificationNavigator {
    fun getSelectedChild(): Child
    fun getLocationComplete(place: ArrayList<Place>)
    fun createFencing(response: Int)
    fun updateFencing(response: Int)
    fun onSaveFencing()
    fun getAllFencing(response: Int, arrFencing: ArrayList<FencingObj>)
}
