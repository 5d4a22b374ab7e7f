package com.alnonia.android.data.local;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.alnonia.android.data.local.dao.ConversationDao;
import com.alnonia.android.data.local.dao.KidDao;
import com.alnonia.android.data.local.entity.KidEntity;
import com.alnonia.android.model.Child;
import com.alnonia.android.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the local cache. The calls are synchronous; the database allows main-thread
 * queries (AppModule), where the view models call them from.
 * Written in Java so that getAvailableChildren() is also readable as availableChildren, with
 * either element nullability.
 */
public class LocalDataManager {

    private final KidDao kidDao;

    private final ConversationDao conversationDao;

    public LocalDataManager(AlnoNiaDatabase database) {
        kidDao = database.kidDao();
        conversationDao = database.conversationDao();
    }

    /**
     * Replaces the stored children with the given list, keeping its order.
     */
    public void insertChildren(List<Child> children) {
        List<KidEntity> entities = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            entities.add(KidEntity.fromChild(children.get(i), i));
        }
        kidDao.replaceAll(entities);
    }

    public List<Child> getAll() {
        return toChildren(kidDao.getAll());
    }

    /**
     * All stored children, updated whenever the table changes.
     */
    public LiveData<List<Child>> getAvailableChildren() {
        MediatorLiveData<List<Child>> children = new MediatorLiveData<>();
        children.addSource(kidDao.getAllLive(), entities -> children.setValue(toChildren(entities)));
        return children;
    }

    public int getAvailableChildrenCount() {
        return kidDao.count();
    }

    public void deleteAllKid() {
        kidDao.deleteAll();
    }

    public void deleteKidById(long id) {
        kidDao.deleteById(id);
    }

    /**
     * Overwrites the stored child with the same id; a child that is not stored is ignored.
     */
    public void updateKid(Child child) {
        KidEntity stored = kidDao.getById(child.getId());
        if (stored == null) return;
        kidDao.update(KidEntity.fromChild(child, stored.position));
    }

    public List<Conversation> getConversationById(long id) {
        return conversationDao.getById(id);
    }

    public List<Conversation> getConversationByUserId(long userId) {
        return conversationDao.getByUserId(userId);
    }

    public void insertOrUpdate(Conversation conversation) {
        conversationDao.insertOrUpdate(conversation);
    }

    public void removeAllConversations() {
        conversationDao.deleteAll();
    }

    private static List<Child> toChildren(List<KidEntity> entities) {
        List<Child> children = new ArrayList<>();
        if (entities == null) return children;
        for (KidEntity entity : entities) {
            children.add(entity.toChild());
        }
        return children;
    }
}
