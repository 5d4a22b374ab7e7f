/*
 * These are the calls the edit-child view model makes on its screen: one for an uploaded avatar's
 * response, and one with a child and a list of children.
 */
package com.alnonia.android.ui.activity.childaccountsettings.editchild

import com.alnonia.android.model.Child
import com.alnonia.android.model.UploadImageResponse

interface EditChildNavigator {
    fun onUpdateAvatar(response: UploadImageResponse)
    fun onUpdateKids(kids: Child, childrenList: ArrayList<Child>)
}
