package com.alnonia.android.ui.activity.addchild

import com.alnonia.android.model.Child
import com.alnonia.android.model.UploadImageResponse

interface AddChildNavigator {
    fun onGeneratedBindCode(resultCode: Long, bindCode: String)

    /**
     * newChild is a child the server has but the local store had not, or null when none is new.
     */
    fun onRefreshChildren(newChild: Child?)
    fun onUpdateAvatar(response: UploadImageResponse)
    fun onUpdateKids(kids: Child, children: MutableList<Child>)
    fun onBack()
    fun changeAvatar()
}
