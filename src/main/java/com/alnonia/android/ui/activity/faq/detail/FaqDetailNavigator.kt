/*
 * The FAQ detail view model has only one call for its screen: going back.
 */
package com.alnonia.android.ui.activity.faq.detail

interface FaqDetailNavigator {

    fun onBack()

}
