/*
 * Robolectric tests of LocalDataManager over the database from AppModule. A second child insert
 * must replace the first list in the given order and keep each child's location, and deleting a
 * child must lower the count. A second insert of one conversation must update it rather than
 * duplicate it, and it must then be found by the other user's id and by its own id.
 */
package com.alnonia.android.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.di.module.AppModule
import com.alnonia.android.model.Child
import com.alnonia.android.model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner

/** The local store that later screens read: the children of the last fetch and the cached conversations. */
@RunWith(RobolectricTestRunner::class)
class LocalDataManagerTest {
    private val store = LocalDataManager(AppModule.provideAppDatabase(ApplicationProvider.getApplicationContext<Application>()))

    private fun child(id: Long, name: String) = Child().apply { this.id = id; this.name = name }

    @Test
    fun aFetchReplacesTheStoredChildrenInTheServersOrder() {
        store.insertChildren(listOf(child(3, "Ann"), child(2, "Bob").apply { location = GeoPoint(55.75, 37.61) }))
        // Ann (id 3) is not in this call, so the expected ids are 5 then 2, not 3, 5, 2.
        store.insertChildren(listOf(child(5, "Eve"), child(2, "Bob").apply { location = GeoPoint(55.75, 37.61) }))
        assertEquals(listOf(5L, 2L), store.getAll().map { it.id })
        assertEquals(55.75, store.getAll()[1].location!!.latitude, 1e-9)
        store.deleteKidById(5)
        // After 5 is deleted only Bob remains, so the count is 1.
        assertEquals(1, store.getAvailableChildrenCount())
    }

    @Test
    fun aConversationIsKeptOncePerDialogAndFoundByTheOtherUser() {
        val conversation = Conversation().apply { id = 9; conversationWith = 4; lastMessageText = "hi" }
        store.insertOrUpdate(conversation)
        // The same object is inserted twice with id 9, so a single row holding "bye" is expected.
        store.insertOrUpdate(conversation.apply { lastMessageText = "bye" })
        assertEquals(listOf("bye"), store.getConversationByUserId(4).map { it.lastMessageText })
        assertEquals(4L, store.getConversationById(9).single().conversationWith)
    }
}
