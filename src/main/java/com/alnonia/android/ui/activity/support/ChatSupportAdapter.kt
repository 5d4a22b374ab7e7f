/*
 * Binds a list of support chat messages to two row layouts. Rows whose userId equals currentUserId
 * use the "me" layout, and all others use the "friend" layout. getItemViewType picks the type for
 * each position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * time, the text and an optional date header. The data list is public and its owner may swap or
 * mutate it, so the owner must call a notify method afterwards; nothing here notifies.
 */
package com.alnonia.android.ui.activity.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.utils.StringUtils
import com.alnonia.android.utils.Utils

import java.text.SimpleDateFormat
import java.util.Locale

class ChatSupportAdapter(
    private val currentUserId: Long,
    var data: ArrayList<Services.Message>
) : RecyclerView.Adapter<ChatSupportAdapter.ViewHolder>() {

    companion object {
        const val TYPE_ME_TEXT = 1
        const val TYPE_FRIEND_TEXT = 2
        val TIME_FORMATTER = SimpleDateFormat("HH:mm", Locale.US)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        // Any view type other than TYPE_FRIEND_TEXT, including TYPE_ME_TEXT, gets the "me" layout.
        if (viewType == TYPE_FRIEND_TEXT) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_friend, parent, false)
            viewHolder = ViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_me, parent, false)
            viewHolder = ViewHolder(v)
        }
        return viewHolder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = data[position]
        holder.tvTime?.text = Utils.getTimeFromTimestamp(message.createdAt * 1000)
        holder.tvContent?.text = message.payload
        // Nếu tin nhắn dưới cùng cùng ngày thì ẩn ngày hiển thị
        if (position < data.size - 1 && Utils.isSameDay(message.createdAt * 1000, data[position + 1].createdAt * 1000)) {
            // The header is hidden only when the neighbour at position + 1 falls on the same day;
            // the same ×1000 scaling goes to both timestamps so they are compared alike.
            holder.tvDate?.visibility = View.GONE
        } else {
            // The last position always shows its date, since it has no neighbour, as does any row
            // whose neighbour is on another day, e.g. 23:50 next to 00:10.
            holder.tvDate?.visibility = View.VISIBLE
            holder.tvDate?.text = StringUtils.getDateChat(holder.itemView.context, message.createdAt * 1000)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Ownership rests only on userId, so a message from any id other than the current user's
        // uses the friend type.
        return if (data[position].userId == currentUserId) TYPE_ME_TEXT else TYPE_FRIEND_TEXT
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both layouts are read with the same ids once per inflated row; the ?. calls in
         * onBindViewHolder let a layout that lacks one of these ids skip that field.
         */
        val imvStatus = itemView.findViewById<ImageView>(R.id.imvStatus)
        val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
    }
}
