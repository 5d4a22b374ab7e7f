/*
 * Room access to the kids table. Reads come back sorted by position, either as a one-shot list or
 * as LiveData that emits again when the table changes. Writes are insert-with-replace, update and
 * delete, and replaceAll chains deleteAll and insertAll so the table ends up holding exactly the
 * given list.
 */
package com.alnonia.android.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.alnonia.android.data.local.entity.KidEntity;

import java.util.List;

@Dao
public abstract class KidDao {

    @Query("SELECT * FROM kids ORDER BY position")
    public abstract List<KidEntity> getAll();

    @Query("SELECT * FROM kids ORDER BY position")
    public abstract LiveData<List<KidEntity>> getAllLive();

    @Query("SELECT COUNT(*) FROM kids")
    public abstract int count();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM kids WHERE id = :id")
    public abstract KidEntity getById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<KidEntity> kids);

    @Update
    public abstract void update(KidEntity kid);

    @Query("DELETE FROM kids")
    public abstract void deleteAll();

    @Query("DELETE FROM kids WHERE id = :id")
    public abstract void deleteById(long id);

    /**
     * The stored list becomes exactly the given one, in one transaction.
     */
    @Transaction
    public void replaceAll(List<KidEntity> kids) {
        deleteAll();
        // The delete must come first: REPLACE only overwrites rows whose ids match, so without it
        // rows missing from the new list would survive.
        insertAll(kids);
    }
}
