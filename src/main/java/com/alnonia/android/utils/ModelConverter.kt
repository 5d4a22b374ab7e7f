/*
 * Builds a Conversation from a service Dialog. The id comes from the dialog and the other party
 * from the caller. When the dialog carries messages, the sender, text and time are taken from the
 * first message in its list.
 */
package com.alnonia.android.utils

import api.v1.Services
import com.alnonia.android.model.Conversation

object ModelConverter {
    fun convertConversation(dialog: Services.Dialog, userId: Long): Conversation {
        // When messagesList is empty, every last-message field keeps the default that Conversation
        // gives it.
        val conversation = Conversation()
        conversation.id = dialog.id
        conversation.conversationWith = userId
        if (!dialog.messagesList.isEmpty()) {
            // Index 0 is treated as the latest message, so this relies on the order in which the
            // service returns messages.
            val lastMessage = dialog.messagesList[0]
            conversation.lastMessageSenderId = lastMessage.userId
            val lastUser = lastMessage.user
            // The sender's name and avatar are filled only when the message carries a user, while
            // sender id, text and time are always copied.
            if (lastUser != null) {
                conversation.lastMessageSenderName = lastUser.name
                conversation.lastMessageSenderAvatar = lastUser.thumbUrl
            }
            conversation.lastMessageText = lastMessage.payload
            conversation.lastMessageTimeStamp = lastMessage.createdAt
        }
        return conversation
    }
}
