/*
 * Exercises the chat screen with the StandIn helpers. Children are bound and made to write with
 * console "say" commands, and the stored session lets ChatActivity open the private dialog.
 * Assertions compare the adapter's payloads with what getDialog returns from the server. New
 * messages reach an open screen only through the local broadcast that carries the dialog id as a
 * string. Payloads are listed newest first, and the tests expect older pages of 20 to load as the
 * oldest row comes into view.
 */
package com.alnonia.android.ui.activity.chat

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.Parent
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import com.alnonia.android.ui.activity.support.ChatSupportAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @Before
    fun start() = startHost()

    /**
     * Payloads in adapter order, which the assertions show to be newest first.
     */
    private fun ChatActivity.payloads() = (mBinding.rcChat.adapter as ChatSupportAdapter).data.map { it.payload }

    /**
     * The same dialog as stored on the server, so the screen can be compared with it.
     */
    private fun serverPayloads(token: String, dialogId: Long) = StandIn.api(token).getDialog(
        Services.DialogRequest.newBuilder().setDialogId(dialogId).build()).messagesList.map { it.payload }

    /** Brings the oldest loaded message into view, as scrolling up to it does. */
    private fun RecyclerView.scrollToOldest() {
        // Because the list is newest first, the oldest loaded message sits at the last adapter
        // position; rows is called on the list after the scroll.
        scrollToPosition(adapter!!.itemCount - 1)
        rows(this)
    }

    /**
     * The dialog id goes in as a string under "dialog_id", as the inline broadcast in the first
     * test also sends it.
     */
    private fun newMessage(dialogId: Long) = LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
        .sendBroadcast(Intent("com.alnonia.parent.BROADCAST_NEW_MESSAGE").putExtra("dialog_id", dialogId.toString()))

    @Test
    fun chatWithAChildShowsReadsSendsAndReceivesMessages() {
        val phone = StandIn.newPhone()
        val token = StandIn.newParent(phone)
        val kid = StandIn.bindChild(token, "Masha")
        StandIn.console("say $kid Hello mum")
        storeSession(phone)
        val api = StandIn.api(token)
        // The child's greeting counts as new before the screen opens, so the later drop to zero
        // shows the screen marked the dialog viewed.
        assertEquals(1L, api.getNewMessagesCount(Services.MessagesCountRequest.getDefaultInstance()).counter)

        val activity = Robolectric.buildActivity(ChatActivity::class.java,
            Intent().putExtra(ChatActivity.EXTRA_KID_ID, kid)).setup().get()
        // openPrivateDialog, then the messages are shown and the dialog is marked viewed
        waitFor { activity.payloads() == listOf("Hello mum") }
        assertEquals("Masha", activity.mBinding.navTvTitle.text.toString())
        val list = activity.mBinding.rcChat
        assertEquals("Hello mum", rows(list)[0]
            .findViewById<TextView>(R.id.tvContent).text.toString())
        // Marking the dialog viewed happens asynchronously, so the count is polled.
        waitFor { api.getNewMessagesCount(Services.MessagesCountRequest.getDefaultInstance()).counter == 0L }

        // whitespace-only text keeps Send off and sends nothing
        activity.mBinding.edtChat.setText("   ")
        // Three spaces must not count as sendable text, so Send stays unselected.
        assertFalse(activity.mBinding.btnSend.isSelected)
        activity.mBinding.btnSend.performClick()
        activity.mBinding.edtChat.setText("Hi Masha")
        activity.mBinding.btnSend.performClick()
        // A third payload here would mean the whitespace click sent something.
        waitFor { activity.payloads() == listOf("Hi Masha", "Hello mum") }
        val dialogId = api.openPrivateDialog(Services.OpenPrivateDialogRequest.newBuilder().setOtherUserId(kid).build()).id
        assertEquals(listOf("Hi Masha", "Hello mum"), serverPayloads(token, dialogId))
        assertEquals("", activity.mBinding.edtChat.text.toString())

        // the child writes; the push's local broadcast with the dialog id reloads the conversation
        StandIn.console("say $kid Coming home")
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
            .sendBroadcast(Intent("com.alnonia.parent.BROADCAST_NEW_MESSAGE").putExtra("dialog_id", dialogId.toString()))
        waitFor { activity.payloads() == listOf("Coming home", "Hi Masha", "Hello mum") }

        // opening the private dialog directly ends its loading state
        val open = activity.mViewModel.createOpenPrivateConversation(activity.mViewModel.getCurrentUserId(), kid)
        // The result's isCompleted is polled; idling the main looper afterwards lets the posted
        // isLoading update run before the value is read.
        waitFor { open.isCompleted }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.mViewModel.isLoading.value)
    }

    @Test
    fun scrollingUpLoadsEveryOlderPageOnce() {
        val phone = StandIn.newPhone()
        val token = StandIn.newParent(phone)
        val kid = StandIn.bindChild(token, "Masha")
        (1..60).forEach { StandIn.console("say $kid m$it") }
        storeSession(phone)
        val activity = Robolectric.buildActivity(ChatActivity::class.java,
            Intent().putExtra(ChatActivity.EXTRA_KID_ID, kid)).setup().get()
        waitFor { activity.payloads().size == 20 }
        activity.mBinding.rcChat.scrollToOldest()
        waitFor { activity.payloads().size == 40 }
        activity.mBinding.rcChat.scrollToOldest()
        waitFor { activity.payloads().size == 60 }

        // the third page held the first message: scrolling up again asks for nothing, so a new message is the only change
        activity.mBinding.rcChat.scrollToOldest()
        StandIn.console("say $kid m61")
        newMessage(StandIn.api(token).openPrivateDialog(Services.OpenPrivateDialogRequest.newBuilder().setOtherUserId(kid).build()).id)
        waitFor { activity.payloads().first() == "m61" }
        assertEquals((61 downTo 1).map { "m$it" }, activity.payloads())
    }

    @Test
    fun aChildNoLongerOnThisDeviceOpensTheFirstChild() {
        val parent = Parent("Masha", "Sasha")
        // The second of the two bound children is unbound before the session is stored.
        val removed = parent.kids[1]
        parent.api.unbindKid(Services.UnbindRequest.newBuilder().setKidId(removed).build())
        storeSession(parent.phone)
        // e.g. an old notification of the child removed since
        val activity = Robolectric.buildActivity(ChatActivity::class.java,
            Intent().putExtra(ChatActivity.EXTRA_KID_ID, removed)).setup().get()
        // The screen falls back to the first remaining child rather than the unbound id.
        waitFor { activity.mBinding.navTvTitle.text.toString() == "Masha" }
    }
}
