package com.alnonia.android.ui.activity.myplaces.detail

/**
 * resultCode is the server's result for the request; 0 is success.
 */
interface MyPlaceDetailNavigator {
    fun openChooseAddressScreen()
    fun onCreateLocation(resultCode: Int)
    fun onDeleteLocation(resultCode: Int)
    fun onUpdateLocation(resultCode: Int)
}
