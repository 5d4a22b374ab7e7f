package com.alnonia.android.ui.activity.chat

import api.v1.Services

import com.alnonia.android.model.Conversation

interface ChatNavigator {
    /**
     * cursor is nullable, so implementers must handle a first-page load with no cursor.
     */
    fun onLoadMessageSuccess(childId: Long,
                             conversation: Conversation,
                             messageList: Services.Dialog,
                             cursor: String?,
                             isSendingMessage: Boolean)

    fun onAttachmentTapped()
    fun onMic()
    fun onBack()
}
