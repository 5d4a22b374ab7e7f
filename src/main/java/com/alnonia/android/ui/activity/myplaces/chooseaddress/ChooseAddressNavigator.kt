package com.alnonia.android.ui.activity.myplaces.chooseaddress

import api.v1.Services

interface ChooseAddressNavigator {
    fun onBack()
    fun showMap()
    fun onSave()
    fun onQueryComplete(query: String, toponims: List<Services.Toponim>?)

    /**
     * The toponim as the server saved it, with its id.
     */
    fun onGetToponimCreateLocation(toponim: Services.Toponim)
}
