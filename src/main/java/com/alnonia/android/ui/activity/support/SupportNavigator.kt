package com.alnonia.android.ui.activity.support

import api.v1.Services

import com.alnonia.android.model.Conversation

interface SupportNavigator {
    /**
     * A null cursor marks the newest page; otherwise messageList is the older page asked for.
     */
    fun onLoadMessageSuccess(childId: Long,
                             conversation: Conversation,
                             messageList: Services.Dialog,
                             cursor: String?,
                             isSendingMessage: Boolean)

    fun onAttachmentTapped()
    fun onMic()
    fun onBack()
    fun showHideTip()
}
