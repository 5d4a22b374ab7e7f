package com.alnonia.android.ui.activity.childaccountsettings

import com.alnonia.android.model.Child

interface ChildSettingsNavigator {
    fun getSelectedChild(): Child

    /**
     * totalKid is the number of children left after the unbind.
     */
    fun onUnBindKid(resultCode: Long, totalKid: Int)
    fun onUpdateSetting(resultCode: Long)
}
