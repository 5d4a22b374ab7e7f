/*
 * Callbacks that open sign-up or login from the landing screen.
 */
package com.alnonia.android.ui.activity.landing

interface LandingNavigator {

    fun openSignUp()

    fun openLogin()

}
