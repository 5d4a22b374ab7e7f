/*
 * Callbacks a login view model uses to report results and request screen actions.
 */
package com.alnonia.android.ui.activity.login

import com.alnonia.android.model.Child

interface LoginNavigator {

    fun onLogin(code: Long, token: String)

    fun onGetUserInfo(user: Child?)

    fun onFinish()

    fun onForgotPassword()

    fun onShowPassword()

}
