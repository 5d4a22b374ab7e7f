package com.alnonia.android.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.alnonia.android.data.local.dao.ConversationDao;
import com.alnonia.android.data.local.dao.KidDao;
import com.alnonia.android.data.local.entity.KidEntity;
import com.alnonia.android.model.Conversation;

/**
 * The local cache: the parent's children and the chat dialogs opened so far. Built by AppModule.
 */
@Database(entities = {KidEntity.class, Conversation.class}, version = 1, exportSchema = false)
public abstract class AlnoNiaDatabase extends RoomDatabase {

    public abstract KidDao kidDao();

    public abstract ConversationDao conversationDao();
}
