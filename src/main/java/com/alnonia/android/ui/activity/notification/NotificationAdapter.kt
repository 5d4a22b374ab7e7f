/*
 * Binds notifications to rows that show their text and a date-time line, styling unread ones in
 * bold and in the selected state. Clicking an unread row switches it to the regular style right
 * away and hands that notification to the listener. Clicking a row that is already read does
 * nothing.
 */
package com.alnonia.android.ui.activity.notification

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.utils.Utils

class NotificationAdapter(var context: Context, var data: ArrayList<Services.Notification>, var itemSelectedListener: ((Services.Notification) -> Unit)) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    var typeBold: Typeface? = null
    var typeRegular: Typeface? = null

    init {
        // Resources.getFont needs API 26. On older devices both typefaces stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeBold = context.resources.getFont(R.font.bw_quinta_pro_bold)
            typeRegular = context.resources.getFont(R.font.bw_quinta_pro_regular)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = data[position]
        // The isSelected flag doubles as the unread marker that the click handler checks.
        if (!notification.isViewed) {
            holder.tvName?.typeface = typeBold
            holder.tvName?.isSelected = true
            holder.tvTime?.isSelected = true
        } else {
            holder.tvName?.typeface = typeRegular
            holder.tvName?.isSelected = false
            holder.tvTime?.isSelected = false
        }
        if (notification.createdAt > 0) {
            // createdAt is in seconds and is scaled to milliseconds, for example 1700000000
            // becomes 1700000000000. A non-positive value leaves the time blank.
            holder.tvTime?.text = "${Utils.getDateFromTimestamp(notification.createdAt * 1000L)} ${Utils.getTimeFromTimestamp(notification.createdAt * 1000L)}"
        } else {
            holder.tvTime?.text = ""
        }
        holder.tvName?.text = notification.text
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName = itemView.findViewById<TextView?>(R.id.tvName)
        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)

        init {
            itemView.setOnClickListener {
                // Only rows still marked unread react to a click. The row is restyled locally, and
                // the notification at layoutPosition is passed on.
                if (tvName?.isSelected == true) {
                    tvName?.typeface = typeRegular
                    tvName?.isSelected = false
                    tvTime?.isSelected = false
                    itemSelectedListener.invoke(data[layoutPosition])
                }
            }
        }
    }
}
