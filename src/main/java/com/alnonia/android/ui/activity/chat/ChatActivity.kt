/*
 * Shows a chat screen where a parent picks one of their children and reads and sends that child's
 * conversation messages. initComponent wires the child selector, the message list, the input box
 * and the listeners, and loadMessage asks ChatViewModel for the newest page of a child's messages.
 * Results come back through onLoadMessageSuccess, which merges them into a per-child cache and
 * sets the paging cursor and the hasMoreMessage flag that the scroll listener reads before it
 * fetches older pages. A local broadcast about a new message triggers a refetch for the open
 * conversation, and onResume/onPause record that conversation's id on the application object.
 */
package com.alnonia.android.ui.activity.chat

import android.app.NotificationManager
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
import com.alnonia.android.app.AlnoNiaApplication
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityChatBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.Conversation
import com.alnonia.android.ui.activity.home.ChildSelectorAdapter
import com.alnonia.android.ui.activity.support.ChatSupportAdapter
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Constants
import javax.inject.Inject

class ChatActivity : BaseActivity<ActivityChatBinding, ChatViewModel>(), ChatNavigator {
    /**
     * Stays null until initComponent runs; the broadcast receiver checks it before reading the
     * selected child.
     */
    private var mChildrenAdapter: ChildSelectorAdapter? = null
    private lateinit var mChatAdapter: ChatSupportAdapter
    /**
     * Set only from a successful load for the selected child; the receiver and onResume read its
     * id.
     */
    private var mConversation: Conversation? = null
    private var mSelectedChild: Child? = null

    @Inject
    lateinit var sharedPreferenceHelper: SharedPreferenceHelper

    /**
     * Cache of each child's messages keyed by child id, newest first, so index 0 is the latest
     * message; onLoadMessageSuccess edits these lists in place and then calls notifyDataSetChanged
     * without reassigning the adapter data.
     */
    private val mMessages = HashMap<Long, ArrayList<Services.Message>>()
    /**
     * Per-child cursor sent with the next request for older messages.
     */
    private val mCursors = HashMap<Long, String>()
    private var isKeyboardShowing = false
    /**
     * Blocks overlapping older-page requests: the scroll listener clears it before fetching, and
     * onLoadMessageSuccess or a child change sets it again.
     */
    private var hasMoreMessage = true

    private val receiverNewMessage = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A new message arrived, refresh the conversation if it is the one on screen
            if (intent == null) return
            if (intent.hasExtra("dialog_id")) {
                val dialogId = intent.getStringExtra("dialog_id")
                // Only the conversation on screen is refetched, with a null cursor so the newest
                // page is merged at the top.
                if (dialogId == mConversation?.id.toString() && mChildrenAdapter != null) {
                    mViewModel.getMessages(mChildrenAdapter!!.selectedChild.id, null)
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_chat

    /**
     * Registers this activity as the view model's ChatNavigator, whose callbacks such as
     * onLoadMessageSuccess and onBack are overridden below.
     */
    override fun getViewModel(): ChatViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(ChatViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
       initComponent()
    }

    override fun onDestroy() {
        // Matches the registration made in initComponent.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverNewMessage)
        super.onDestroy()
    }

    override fun onPause() {
        val application = application as AlnoNiaApplication
        application.openingDialogId = 0
        super.onPause()
    }

    override fun onResume() {
        val application = application as AlnoNiaApplication
        // Records the open conversation id, or 0 before the first load; onPause resets it to 0
        // when the screen leaves the foreground.
        application.openingDialogId = if (mConversation == null) 0 else mConversation!!.id
        val notificationManager = applicationContext
            .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification of the app, not just those for this conversation.
        notificationManager.cancelAll()
        super.onResume()
    }

    private fun initComponent() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                receiverNewMessage,
                IntentFilter("com.alnonia.parent.BROADCAST_NEW_MESSAGE")
            )

        // Children selector
        mBinding.rcChildren.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // A tap on a child switches the cache shown and re-allows paging for that child.
        mChildrenAdapter = ChildSelectorAdapter(ArrayList()) { child ->
            mSelectedChild = child
            loadMessage(mSelectedChild!!.id)
            hasMoreMessage = true
        }

        // Chat list
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        // With a reversed layout and stackFromEnd, position 0 (the newest message) sits at the
        // bottom, so higher positions are older messages further up.
        layoutManager.stackFromEnd = true
        mBinding.rcChat.layoutManager = layoutManager
        // Starts empty; loadMessage assigns the selected child's cached list.
        mChatAdapter = ChatSupportAdapter(mViewModel.getCurrentUserId(), ArrayList())
        mBinding.rcChat.adapter = mChatAdapter

   mBinding.rcChildren.adapter = mChildrenAdapter

        mViewModel.reloadChildList {
            mViewModel.childrenList.observe(this) {
                val data = ArrayList(it)
                mChildrenAdapter?.data = data
                // Select a child the first time the list arrives
                if (it.isNotEmpty() && mSelectedChild == null) {
                    // A missing extra reads as 0, which means no child was requested and the first
                    // child is used.
                    val childId = intent?.getLongExtra(EXTRA_KID_ID, 0L)
                    if (childId == null || childId == 0L) {
                        mChildrenAdapter?.selectedChild = data.first()
                        mSelectedChild = data.first()
                        loadMessage(it[0].id)
                    } else {
                        // A child that is not in the list (e.g. removed since) falls back to the
                        // first child.
                        val selectedChild = data.firstOrNull { it.id == childId } ?: data.first()
                        mChildrenAdapter?.selectedChild = selectedChild
                        mSelectedChild = selectedChild
                        loadMessage(selectedChild.id)
                    }
                }
                mChildrenAdapter?.notifyDataSetChanged()
            }
        }

        // Bind message input
        mBinding.edtChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The send button's selected state doubles as its enabled flag, which the click
            // listener checks.
            override fun afterTextChanged(p0: Editable?) {
                if (mBinding.edtChat.text.toString().trim().isEmpty()) {
                    mBinding.icBtnSend.setImageResource(R.mipmap.ic_send_msg_inactive)
                    mBinding.btnSend.isSelected = false
                } else {
                    mBinding.icBtnSend.setImageResource(R.mipmap.ic_send_msg)
                    mBinding.btnSend.isSelected = true
                }
            }
        })

        mBinding.btnSend.setOnClickListener {
            // Check if btn send is active
            if (!mBinding.btnSend.isSelected) return@setOnClickListener

            val message = mBinding.edtChat.text.toString().trim()
            val child = mSelectedChild ?: return@setOnClickListener
            // Clearing the text runs afterTextChanged, which turns the button inactive until new
            // text is typed.
            mBinding.edtChat.setText("")
            mViewModel.sendMessage(child.id, message)
        }

        // Handle scroll to get more message
        mBinding.rcChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleIndex: Int =
                    (mBinding.rcChat.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // Call get message
                if (lastVisibleIndex >= mChatAdapter.itemCount - 1 && hasMoreMessage) {
                    val messageList = mChatAdapter.data
                    // A cache smaller than one request's page cannot have older messages waiting,
                    // so no request is made.
                    if (messageList.size < Constants.MAX_ITEM_PER_REQUEST) return

                    hasMoreMessage = false
                    mSelectedChild?.let {
                        mViewModel.getMessages(
                            it.id,
                            mCursors[it.id]
                        )
                    }
                }
            }
        })


        // Keep list scrolling to bottom when keyboard showing
        mBinding.rcChat.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // Keeps the bottom rows in view when the list shrinks, e.g. bottom going from 1800
                // to 1000 scrolls the content up by 800 pixels.
                mBinding.rcChat.scrollBy(0, oldBottom - bottom)
            }
        }

        //Set listener for root view
        mBinding.rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            mBinding.rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = mBinding.rootView.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // Example: with a 2000-pixel root view and r.bottom at 1500, keypadHeight is 500,
            // above the 300 threshold, so the keyboard counts as open and the input takes focus;
            // otherwise focus is cleared.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                mBinding.edtChat.requestFocus()

                // keyboard is opened
                if (!isKeyboardShowing) {
                    isKeyboardShowing = false
                }
            } else {
                mBinding.edtChat.clearFocus()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // If this is not a launcher intent
        val childId = intent.getLongExtra(EXTRA_KID_ID, 0L)
        // Unlike the first selection in initComponent, an id not found in the current list leaves
        // the selection unchanged.
        if (childId != 0L) {
            val selectedChild = mChildrenAdapter?.data?.firstOrNull { it.id == childId }
            if (selectedChild != null) {
                mChildrenAdapter?.selectedChild = selectedChild
                mSelectedChild = selectedChild
                loadMessage(selectedChild.id)
            }
        }
    }

    fun loadMessage(id: Long) {
        // Falls back to the generic chat title when no child is selected.
        mBinding.navTvTitle.text = mSelectedChild?.name ?: getString(R.string.chat)

        // First visit to a child: an empty cache list is created and shown with the progress bar
        // while the newest page loads.
        if (!mMessages.containsKey(id)) {
            mBinding.progressBar.visibility = View.VISIBLE

            // Reset conversation
            mMessages[id] = ArrayList()
            mChatAdapter.data = mMessages[id]!!
            mChatAdapter.notifyDataSetChanged()
            mViewModel.getMessages(id, null)
        } else {
            // Hide loading
            mBinding.progressBar.visibility = View.GONE

            // Update UI
            mChatAdapter.data = mMessages[id]!!
            mChatAdapter.notifyDataSetChanged()
            mBinding.rcChat.scrollToPosition(0)

            if (mChatAdapter.itemCount == 0) mBinding.tvNoData.visibility =
                View.VISIBLE else mBinding.tvNoData.visibility = View.GONE

            // Call server to get last conversation
            mViewModel.getMessages(id, null)
        }
    }

    override fun onLoadMessageSuccess(
        childId: Long,
        conversation: Conversation,
        messageList: Services.Dialog,
        cursor: String?,
        isSendingMessage: Boolean
    ) {
        // Results for any child with a cache are stored, even if the user has since switched to
        // another child.
        if (mMessages[childId] != null) {
            if (cursor == null) {
                // A null cursor marks the newest page, which is merged at the front; the saved
                // cursor is replaced only when mergeMessage returns 0 (cache was empty or
                // replaced), so prepending new messages keeps the cursor for older pages.
                val newMessageCount = mergeMessage(mMessages[childId]!!, messageList.messagesList)
                if (newMessageCount == 0) {
                    mCursors[childId] = messageList.cursor
                }
            } else {
                // A non-null cursor marks an older page, appended after the oldest held message.
                mMessages[childId]?.addAll(ArrayList(messageList.messagesList))
                mCursors[childId] = messageList.cursor
            }

            mChatAdapter.notifyDataSetChanged()
            if (mChatAdapter.itemCount == 0) mBinding.tvNoData.visibility =
                View.VISIBLE else mBinding.tvNoData.visibility = View.GONE
        }

        // Screen state (conversation, progress bar, paging flag, scroll) changes only for the
        // child currently on screen.
        if (childId == mSelectedChild?.id) {
            mConversation = conversation
            val application = application as AlnoNiaApplication
            application.openingDialogId = conversation.id
            mBinding.progressBar.visibility = View.GONE

            // A full page of 20 means older messages may exist, unless the saved cursor is empty:
            // then the oldest message is already held.
            hasMoreMessage = messageList.messagesList.size == Constants.MAX_ITEM_PER_REQUEST && !mCursors[childId].isNullOrEmpty()
            // Only a refresh of the newest page scrolls to the bottom and marks the conversation
            // read; older pages keep the scroll position.
            if (cursor == null) {
                scrollToLastMessage()
                //mimic to read message in conversation
                mViewModel.updateReadMessage(conversation.id)
            }
        }

        if (isSendingMessage) {
            showLoading(false)
        }
    }

    /**
     * Merge the new conversation with current.
     * Find and prepend messages newer than the latest message of the current conversation.
     * If the latest message is not found, the current conversation is replaced.
     *
     * @return 0 if the current conversation was empty or replaced, otherwise its size before merging
     */
    private fun mergeMessage(current: ArrayList<Services.Message>, upcoming: List<Services.Message>): Int {
        // Example: current [m5,m4,m3], upcoming [m7,m6,m5,m4]; m5 is at index 2, so m6 then m7 are
        // inserted at the front giving [m7,m6,m5,m4,m3], and 5 - 2 = 3 is returned.
        if (current.isNotEmpty()) {
            val latest = current[0]
            val index = upcoming.indexOfFirst { it.id == latest.id }

            // The latest held message is absent from the new page, so the cache is replaced by
            // that page.
            return if (index == -1) {
                current.clear()
                current.addAll(ArrayList(upcoming))
                0
            } else {
                val messageNeedToAdd = ArrayList<Services.Message>()
                // add new message the current conversation
                for (i in index - 1 downTo 0) {
                    messageNeedToAdd.add(upcoming[i])
                    current.add(0, upcoming[i])
                }
                current.size - messageNeedToAdd.size
            }
        } else {
            current.addAll(ArrayList(upcoming))
            return 0
        }
    }

    override fun onMic() {
    }

    override fun onAttachmentTapped() {
    }

    private fun scrollToLastMessage() {
        // Position 0 is the newest message, shown at the bottom of the reversed list.
        mBinding.rcChat.scrollToPosition(0)
    }

    override fun onBack() {
        finish()
    }

    companion object {
        /**
         * Intent extra holding the child id, read on first selection and in onNewIntent; 0 or
         * absent means none.
         */
        const val EXTRA_KID_ID = "kid_id"
    }
}
