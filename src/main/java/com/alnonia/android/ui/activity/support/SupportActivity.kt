/*
 * Runs a support chat screen that shows messages from SupportViewModel in a reversed list, sends
 * typed text or quick-chat items, and pages in older history. The list mMessages is handed to the
 * adapter once in loadMessage, so later changes to it are drawn after each notifyDataSetChanged.
 * Results come back through the navigator callback onLoadMessageSuccess. A null cursor there means
 * a refresh, which is merged at the front, while a non-null cursor means an older page, which is
 * appended at the end; either way the callback stores the paging cursor. A local broadcast for the
 * current conversation triggers a refresh, and a global layout listener tracks the soft keyboard
 * to hide the tips panel.
 */
package com.alnonia.android.ui.activity.support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivitySupportBinding
import com.alnonia.android.model.Conversation
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Constants
import com.alnonia.android.views.QuickActionTextView

import javax.inject.Inject

class SupportActivity : BaseActivity<ActivitySupportBinding, SupportViewModel>(), SupportNavigator {

    @Inject
    lateinit var localDataManager: LocalDataManager

    @Inject
    lateinit var sharedPreferenceHelper: SharedPreferenceHelper

    // check keyboard
    private var isKeyboardShowing = false

    /**
     * Created in initComponent; loadMessage then sets its data to mMessages, so both names refer
     * to one list.
     */
    private lateinit var mChatAdapter: ChatSupportAdapter
    /**
     * Index 0 holds the newest message; refreshes add to the front and older pages go to the end.
     */
    private var mMessages: ArrayList<Services.Message> = arrayListOf()
    /**
     * Cursor for the next older page; it stays empty until a load succeeds and is left unchanged
     * when a refresh merges into existing history.
     */
    private var mCursor = ""
    /**
     * Cleared when a page request starts, so repeated scroll events send only one request;
     * onLoadMessageSuccess recomputes it.
     */
    private var hasMoreMessage = true

    /**
     * Refreshes only when dialog_id equals the current conversation id compared as text; other
     * dialogs and intents without the extra are ignored.
     */
    private val receiverNewMessage = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.hasExtra("dialog_id")) {
                val dialogId = intent.getStringExtra("dialog_id")
                dialogId?.apply {
                    if (mViewModel.conversation?.id.toString() == dialogId) mViewModel.getMessages(Constants.SUPPORT_USER_ID,
                        null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        initComponent()
    }

    override fun onDestroy() {
        // Pairs with the registration in initComponent, so the receiver is active only while this
        // activity exists.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverNewMessage)
        super.onDestroy()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_support
    }

    override fun getViewModel(): SupportViewModel {
        val model = ViewModelProvider(this, viewModelFactory).get(SupportViewModel::class.java)

        // The view model reports back through this navigator, e.g. onLoadMessageSuccess and
        // showHideTip.
        model.setNavigator(this)
        return model
    }

    override fun onMic() {

    }

    override fun onAttachmentTapped() {

    }

    private fun initComponent() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiverNewMessage, IntentFilter("com.alnonia.parent.BROADCAST_NEW_MESSAGE"))

        // Adapter
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        // With the reversed vertical layout, adapter position 0 is drawn at the bottom, so the
        // newest message sits next to the input and higher positions go upward.
        linearLayoutManager.stackFromEnd = true
        mBinding.rcChat.layoutManager = linearLayoutManager
        // Starts with an empty list; loadMessage swaps in mMessages right after.
        mChatAdapter = ChatSupportAdapter(mViewModel.getCurrentUserId(), ArrayList())
        mBinding.rcChat.adapter = mChatAdapter
        loadMessage()

        // Input text change
        mBinding.edtChat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty, leaving the send button unselected.
                if (mBinding.edtChat.text.toString().trim().isEmpty()) {
                    mBinding.icBtnSend.setImageResource(R.mipmap.ic_send_msg_inactive)
                    mBinding.btnSend.isSelected = false
                } else {
                    mBinding.icBtnSend.setImageResource(R.mipmap.ic_send_msg)
                    mBinding.btnSend.isSelected = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // on SEND button click
        mBinding.btnSend.setOnClickListener {
            // isSelected serves as the enabled flag set by the text watcher, so taps on empty
            // input do nothing; the text sent is trimmed.
            if (mBinding.btnSend.isSelected) {
                val message = mBinding.edtChat.text.toString().trim()
                mViewModel.sendMessage(Constants.SUPPORT_USER_ID, message)
                mBinding.edtChat.setText("")
            }
        }

        // Keyboard, tip UI
        mBinding.rcChat.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // When the list shrinks, e.g. its bottom moves from 1800 to 1200 as the keyboard
                // opens, it scrolls by 600 px so the rows near the bottom stay in view.
                mBinding.rcChat.scrollBy(0, oldBottom - bottom)
            }
        }

        // on Paging
        mBinding.rcChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = mBinding.rcChat.layoutManager as LinearLayoutManager
                // In the reversed layout the last visible position is the topmost, oldest row on
                // screen.
                val pos: Int = layoutManager.findLastVisibleItemPosition()
                if (pos >= mChatAdapter.itemCount - 1) {
                    // Paging starts only once at least a full page is held, and the flag is
                    // cleared first so scroll events before the reply don't resend the same
                    // cursor.
                    if (hasMoreMessage && mChatAdapter.data.size >= Constants.MAX_ITEM_PER_REQUEST) {
                        hasMoreMessage = false
                        mViewModel.getMessages(Constants.SUPPORT_USER_ID, mCursor)
                    }
                }
            }
        })

        // This runs on every layout pass, so isKeyboardShowing limits hiding the tips to once per
        // keyboard opening.
        mBinding.rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            mBinding.rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = mBinding.rootView.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            // With a 2000 px root the threshold is 300 px: r.bottom at 1200 gives 800 px and
            // counts as open, while r.bottom at 1900 gives 100 px and counts as closed.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                mBinding.edtChat.requestFocus()
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    if (mBinding.tvQuickChat.visibility == View.VISIBLE) {
                        mBinding.tvQuickChat.visibility = View.GONE
                        mBinding.btnShowTip.setText(R.string.show_tip)
                    }
                }
            } else {
                // keyboard is closed
                isKeyboardShowing = false
                mBinding.edtChat.clearFocus()
            }
        }
        // Tapping a quick-chat item sends it at once, bypassing the edit box and the send button's
        // selected check.
        mBinding.tvQuickChat.items =
            resources.getStringArray(R.array.quick_chat_support_items).toList()
        mBinding.tvQuickChat.setOnItemClickListener(object : QuickActionTextView.OnItemClickListener {
            override fun onItemClick(item: String) {
                mViewModel.sendMessage(Constants.SUPPORT_USER_ID, item)
            }
        })
    }

    private fun loadMessage() {
        // The progress bar stays up until onLoadMessageSuccess hides it.
        mBinding.progressBar.visibility = View.VISIBLE
        // Assigns the same list object, so the merges and appends in onLoadMessageSuccess change
        // what the adapter shows.
        mChatAdapter.data = mMessages
        mChatAdapter.notifyDataSetChanged()
        // A null cursor asks for the newest page.
        mViewModel.getMessages(Constants.SUPPORT_USER_ID, null)
    }

    override fun onLoadMessageSuccess(childId: Long,
        conversation: Conversation,
        messageList: Services.Dialog,
        cursor: String?,
        isSendingMessage: Boolean) {
        // The cursor is taken from a refresh only when mergeMessage returns 0, i.e. on the first
        // load or when the list was replaced, so an existing paging position survives refreshes.
        if (cursor == null) {
            if (mergeMessage(mMessages, messageList.messagesList) == 0) {
                mCursor = messageList.cursor
            }
        } else {
            // An older page follows the oldest message already held.
            mMessages.addAll(messageList.messagesList)
            mCursor = messageList.cursor
        }

        mChatAdapter.notifyDataSetChanged()

        // No Data
        if (mChatAdapter.itemCount == 0) {
            mBinding.tvNoData.visibility = View.VISIBLE
        } else {
            mBinding.tvNoData.visibility = View.GONE
        }
        mBinding.progressBar.visibility = View.GONE

        // Has more: a full page of 20 suggests more history, unless the saved cursor is empty
        // because the oldest message is already held.
        hasMoreMessage = messageList.messagesList.size == Constants.MAX_ITEM_PER_REQUEST && mCursor.isNotEmpty()
        // Only a refresh jumps to the newest message; loading older pages leaves the scroll
        // position alone.
        if (cursor == null) {
            scrollToLastMessage()
        }

        // The loading indicator is cleared only for replies that followed a send.
        if (isSendingMessage) showLoading(false)
    }

    /**
     * Merges a newest-first page into the front of oldMessages by finding the held newest message
     * in it. If that message sits at index k, new items before k are inserted ahead and the old
     * size is returned. E.g. old [m5, m4, m3] and new [m7, m6, m5, m4] find m5 at 2, giving [m7,
     * m6, m5, m4, m3] and returning 3. If it is not found, the page replaces the list and 0 is
     * returned; an empty old list just takes the page and returns 0.
     */
    private fun mergeMessage(oldMessages: ArrayList<Services.Message>,
        newMessages: List<Services.Message>): Int {
        var index = 0
        if (oldMessages.isNotEmpty()) {
            val oldFirst: Services.Message = oldMessages[0]
            index = -1
            for (i in newMessages.indices) {
                if (newMessages[i].id == oldFirst.id) {
                    index = i
                    break
                }
            }
            index = if (index == -1) {
                oldMessages.clear()
                oldMessages.addAll(newMessages)
                0
            } else {
                val oldSize = oldMessages.size
                // Walking downward and inserting each item at index 0 keeps newest-first order.
                for (i in index - 1 downTo 0) {
                    oldMessages.add(0, newMessages[i])
                }
                oldSize
            }
        } else {
            //For first load time
            oldMessages.addAll(newMessages)
        }
        return index
    }

    private fun scrollToLastMessage() {
        // Position 0 is the newest message in this reversed list.
        mBinding.rcChat.scrollToPosition(0)
    }

    override fun onBack() {
        finish()
    }

    override fun showHideTip() {
        // Toggles the tips panel and keeps the button label in step; the keyboard listener uses
        // the same pair when it hides the panel.
        if (mBinding.tvQuickChat.visibility == View.VISIBLE) {
            mBinding.tvQuickChat.visibility = View.GONE
            mBinding.btnShowTip.setText(R.string.show_tip)
        } else {
            mBinding.tvQuickChat.visibility = View.VISIBLE
            mBinding.btnShowTip.setText(R.string.hide_tip)
        }
    }
}
