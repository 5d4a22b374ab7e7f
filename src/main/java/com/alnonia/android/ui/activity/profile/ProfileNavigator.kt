/*
 * Callbacks the profile logic uses to hand its view a new avatar, updated parent data, account
 * deletion and logout.
 */
package com.alnonia.android.ui.activity.profile

import api.v1.Services
import com.alnonia.android.model.Child
import com.alnonia.android.model.UploadImageResponse

interface ProfileNavigator {

    fun onUpdateAvatar(response: UploadImageResponse)

    fun onUpdateParent(parent: Child)

    fun onDeleteAccount(response: Services.DeleteUserResponse)

    fun onLogout()

}
