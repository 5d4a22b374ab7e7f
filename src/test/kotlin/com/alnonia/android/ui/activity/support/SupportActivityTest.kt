/*
 * Exercises SupportActivity's chat with the support account against StandIn. It covers sending
 * typed text and quick replies, and paging older messages as the list scrolls toward the oldest
 * one. The adapter's data is newest first, so index 0 holds the latest payload. Each check
 * compares that list with the dialog held on the server, read through the session token. The first
 * test waits for the view model's conversation before sending. The paging test instead fills the
 * dialog through the API before the activity opens.
 */
package com.alnonia.android.ui.activity.support

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.rows
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportActivityTest {
    @Before
    fun start() = startHost()

    @Test
    fun messagesAndQuickRepliesGoToSupport() {
        val token = storeSession(StandIn.newPhone())
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val adapter = activity.mBinding.rcChat.adapter as ChatSupportAdapter
        // The conversation is loaded asynchronously. The test waits for it so that the send below
        // goes to an open dialog.
        waitFor { activity.mViewModel.conversation != null }

        activity.mBinding.edtChat.setText("Where is my child?")
        activity.mBinding.btnSend.performClick()
        waitFor { adapter.data.map { it.payload } == listOf("Where is my child?") }

        // a quick reply sends its own text
        val quick = activity.resources.getStringArray(R.array.quick_chat_support_items)
        // The quick replies are clickable spans inside one TextView. Span 1 is expected to carry
        // the second entry of the string array.
        val text = activity.mBinding.tvQuickChat.text as Spanned
        // onClick is called on the span itself, as a tap on that text would do.
        text.getSpans(0, text.length, ClickableSpan::class.java)[1].onClick(activity.mBinding.tvQuickChat)
        waitFor { adapter.data.size == 2 }
        // The newest message comes first, so the quick reply, sent second, sits ahead of the typed
        // one.
        assertEquals(listOf(quick[1], "Where is my child?"), adapter.data.map { it.payload })

        val dialog = StandIn.api(token).getDialog(Services.DialogRequest.newBuilder()
            .setDialogId(activity.mViewModel.conversation!!.id).build())
        // The server's copy of the dialog holds the same two payloads in the same order as the
        // adapter.
        assertEquals(listOf(quick[1], "Where is my child?"), dialog.messagesList.map { it.payload })
        // the conversation is the one with the support account (user 1)
        assertEquals(StandIn.api(token).openPrivateDialog(Services.OpenPrivateDialogRequest.newBuilder()
            .setOtherUserId(1).build()).id, activity.mViewModel.conversation!!.id)

        // opening the private dialog directly ends its loading state
        val open = activity.mViewModel.createOpenPrivateConversation(activity.mViewModel.getCurrentUserId(), 1L)
        // The returned job is awaited to completion. The main looper is then drained so that work
        // posted to it has run before isLoading is read.
        waitFor { open.isCompleted }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.mViewModel.isLoading.value)
    }

    /** Brings the oldest loaded message into view, as scrolling up to it does. */
    private fun RecyclerView.scrollToOldest() {
        // The list is newest first, so the last adapter position is the oldest loaded message.
        scrollToPosition(adapter!!.itemCount - 1)
        rows(this)
    }

    @Test
    fun scrollingUpLoadsEveryOlderPageOnce() {
        val token = storeSession(StandIn.newPhone())
        val api = StandIn.api(token)
        // This is the same private dialog with user 1 that the activity opens, so the messages
        // written here are the ones it loads.
        val dialogId = api.openPrivateDialog(Services.OpenPrivateDialogRequest.newBuilder().setOtherUserId(1).build()).id
        fun write(text: String) = api.writeMessage(Services.MessageRequest.newBuilder().setDialogId(dialogId)
            .setRecipientId(1).setMessage(Services.Message.newBuilder().setPayload(text)).build())
        (1..60).forEach { write("m$it") }
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val adapter = activity.mBinding.rcChat.adapter as ChatSupportAdapter
        // The first page holds the twenty newest, m60 down to m41. Each scroll to the oldest adds
        // the next twenty: 40, then 60.
        waitFor { adapter.data.size == 20 }
        activity.mBinding.rcChat.scrollToOldest()
        waitFor { adapter.data.size == 40 }
        activity.mBinding.rcChat.scrollToOldest()
        waitFor { adapter.data.size == 60 }

        // the third page held the first message: scrolling up again asks for nothing, so a new message is the only change
        activity.mBinding.rcChat.scrollToOldest()
        // m61 is written on the server. The broadcast that follows names this dialog, with its id
        // as a string, so the activity fetches the new message.
        write("m61")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
            Intent("com.alnonia.parent.BROADCAST_NEW_MESSAGE").putExtra("dialog_id", dialogId.toString()))
        waitFor { adapter.data.first().payload == "m61" }
        // Sixty-one payloads, newest first and none repeated, show that the extra scroll fetched
        // no page twice.
        assertEquals((61 downTo 1).map { "m$it" }, adapter.data.map { it.payload })
    }
}
