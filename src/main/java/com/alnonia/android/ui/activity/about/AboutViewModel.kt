/*
 * Passes onBack to the navigator; nothing happens while no navigator is set.
 */
package com.alnonia.android.ui.activity.about

import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject

class AboutViewModel @Inject constructor() : BaseViewModel<AboutNavigator>() {

    fun onBack() {
        mNavigator?.onBack()
    }

}
