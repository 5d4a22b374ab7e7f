package com.alnonia.android.ui.activity.chat

import api.v1.Services

import com.alnonia.android.model.Conversation

interface ChatNavigator {
    /**
     * messageList and cursor are nullable, so implementers must handle a load with neither
     * present.
     */
    fun onLoadMessageSuccess(childId: Long,
                             conversation: Conversation,
                             messageList: Services.Dialog?,
                             cursor: String?,
                             isSendingMessage: Boolean)

    fun onAttachmentTapped()
    fun onMic()
    fun onBack()
}
