/*
 * Callback from AboutViewModel to its screen when back is requested.
 */
package com.alnonia.android.ui.activity.about

interface AboutNavigator {

    fun onBack()

}
