/*
 * Room access to the conversations table: lookups by row id or by the conversationWith column, an
 * insert that replaces any existing row, and a full clear.
 */
package com.alnonia.android.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alnonia.android.model.Conversation;

import java.util.List;

@Dao
public interface ConversationDao {

    /**
     * Returns a list, so an id with no row gives an empty list.
     */
    @Query("SELECT * FROM conversations WHERE id = :id")
    List<Conversation> getById(long id);

    @Query("SELECT * FROM conversations WHERE conversationWith = :userId")
    List<Conversation> getByUserId(long userId);

    /**
     * REPLACE removes the row whose key clashes and inserts this one, so saving the same
     * conversation again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(Conversation conversation);

    @Query("DELETE FROM conversations")
    void deleteAll();
}
