/*
 * Callbacks through which home-screen logic hands results back to the screen, mostly as nullable
 * service responses or lists, plus a drawer request and read access to the selected child.
 */
package com.alnonia.android.ui.activity.home

import api.v1.Services
import com.alnonia.android.model.Child
import com.alnonia.android.model.Place

interface HomeNavigator {
    val selectedChild: Child
    fun onGetSubscriptionScreen(purchase: Services.SubscriptionResponse?)
    fun onCreateSignal(response: Services.CommandResponse?, type: String?)
    fun onStopSignal(response: Services.CommandResponse?)
    fun onRequestUpdateLocation(response: Services.CommandResponse?)
    fun onGetAllMyPlace(listAllMyPlace: ArrayList<Place>?)
    /**
     * isClickRefresh defaults to false, so callers may omit it.
     */
    fun onGetAllChild(listChild: ArrayList<Child>?, isClickRefresh: Boolean = false,)
    fun openDrawer()
    fun onGetProfile(child: Child?)
    fun onGetCommand(command: Services.CommandsResponse?)
    fun onGetTrialFinishTime(finishTimeResponse: Services.TrialFinishTimeResponse?)

}
