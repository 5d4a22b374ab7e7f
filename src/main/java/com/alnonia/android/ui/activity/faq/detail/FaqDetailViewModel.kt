/*
 * Forwards the back button to the navigator; a tap made while no navigator is set is dropped.
 */
package com.alnonia.android.ui.activity.faq.detail

import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject

class FaqDetailViewModel @Inject constructor() : BaseViewModel<FaqDetailNavigator>() {

    fun onBack() {
        mNavigator?.onBack()
    }

}
