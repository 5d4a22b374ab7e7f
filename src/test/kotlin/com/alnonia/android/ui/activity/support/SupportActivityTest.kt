package com.alnonia.android.ui.activity.support

import android.text.Spanned
import android.text.style.ClickableSpan
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.testing.StandIn
import com.alnonia.android.testing.startHost
import com.alnonia.android.testing.storeSession
import com.alnonia.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupportActivityTest {
    @Before
    fun start() = startHost()

    @Test
    fun messagesAndQuickRepliesGoToSupport() {
        val token = storeSession(StandIn.newPhone())
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val adapter = activity.mBinding.rcChat.adapter as ChatSupportAdapter
        waitFor { activity.mViewModel.conversation != null }

        activity.mBinding.edtChat.setText("Where is my child?")
        activity.mBinding.btnSend.performClick()
        waitFor { adapter.data.map { it.payload } == listOf("Where is my child?") }

        // a quick reply sends its own text
        val quick = activity.resources.getStringArray(R.array.quick_chat_support_items)
        val text = activity.mBinding.tvQuickChat.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)[1].onClick(activity.mBinding.tvQuickChat)
        waitFor { adapter.data.size == 2 }
        assertEquals(listOf(quick[1], "Where is my child?"), adapter.data.map { it.payload })

        val dialog = StandIn.api(token).getDialog(Services.DialogRequest.newBuilder()
            .setDialogId(activity.mViewModel.conversation!!.id).build())
        assertEquals(listOf(quick[1], "Where is my child?"), dialog.messagesList.map { it.payload })
        // the conversation is the one with the support account (user 1)
        assertEquals(StandIn.api(token).openPrivateDialog(Services.OpenPrivateDialogRequest.newBuilder()
            .setOtherUserId(1).build()).id, activity.mViewModel.conversation!!.id)
    }
}
