/*
 * Room stores this class as rows of "conversations" and reads and writes the private fields
 * through the getters and setters. id is the primary key without auto-generation, so the caller
 * must set it; an unset id is 0. The three String fields are NOT NULL columns, and their ""
 * defaults let a newly built object be inserted before every setter has run.
 */
package com.alnonia.android.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored chat dialog: id is the server's dialog id, conversationWith the other participant's
 * user id. The lastMessage* fields describe the newest message when the dialog was stored;
 * lastMessageTimeStamp is in seconds, as the server sends it.
 */
@Entity(tableName = "conversations")
public class Conversation {

    @PrimaryKey
    private long id;

    private long conversationWith;

    private long lastMessageSenderId;

    @NonNull
    private String lastMessageSenderName = "";

    @NonNull
    private String lastMessageSenderAvatar = "";

    @NonNull
    private String lastMessageText = "";

    private long lastMessageTimeStamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getConversationWith() {
        return conversationWith;
    }

    public void setConversationWith(long conversationWith) {
        this.conversationWith = conversationWith;
    }

    public long getLastMessageSenderId() {
        return lastMessageSenderId;
    }

    public void setLastMessageSenderId(long lastMessageSenderId) {
        this.lastMessageSenderId = lastMessageSenderId;
    }

    @NonNull
    public String getLastMessageSenderName() {
        return lastMessageSenderName;
    }

    public void setLastMessageSenderName(@NonNull String lastMessageSenderName) {
        this.lastMessageSenderName = lastMessageSenderName;
    }

    @NonNull
    public String getLastMessageSenderAvatar() {
        return lastMessageSenderAvatar;
    }

    public void setLastMessageSenderAvatar(@NonNull String lastMessageSenderAvatar) {
        this.lastMessageSenderAvatar = lastMessageSenderAvatar;
    }

    @NonNull
    public String getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(@NonNull String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    /**
     * The value is in seconds, so multiply by 1000 before building a Date: 90 becomes 90000 ms.
     */
    public long getLastMessageTimeStamp() {
        return lastMessageTimeStamp;
    }

    public void setLastMessageTimeStamp(long lastMessageTimeStamp) {
        this.lastMessageTimeStamp = lastMessageTimeStamp;
    }
}
