/*
 * Shows the current tasks in a RecyclerView. Each row gets the message, the coin amount and a
 * deadline line. A tap on the main view hands the TaskObj to itemClickListener, and the delete
 * button hands the position to deleteClickListener.
 */
package com.alnonia.android.ui.fragment.tasks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnonia.android.R
import com.alnonia.android.databinding.ItemTaskBinding
import com.alnonia.android.model.TaskObj
import com.alnonia.android.utils.Utils

/**
 * Current tasks; the row opens the task for editing, the button behind it (swipe) deletes it.
 */
class TasksAdapter(
    var data: ArrayList<TaskObj>,
    var itemClickListener: (TaskObj) -> Unit,
    var deleteClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<TasksAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = data[position]
        val context = holder.binding.root.context
        holder.binding.tvMessage.text = task.message
        holder.binding.tvCoins.text = task.amount.toString()
        val deadline = Utils.parseDayTime(task.deadlineAt)
        // The row shows "no deadline" when the text is empty, unreadable, or parses to epoch 0 or
        // earlier. For example, "0" reads as Date(0), since 0 * 1000 = 0, so it counts as no
        // deadline.
        holder.binding.tvDate.text = if (task.deadlineAt.isEmpty() || deadline == null || deadline.time <= 0L)
            context.getString(R.string.home_txt_no_deadline)
        else context.getString(R.string.home_txt_deadline_format, Utils.getDateFromTimestamp(deadline.time))
    }

    inner class ViewHolder(val binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The task is looked up in data when the click happens, using layoutPosition, so it is
            // the task the row shows at that moment.
            binding.viewMain.setOnClickListener { itemClickListener(data[layoutPosition]) }
            binding.btnDel.setOnClickListener { deleteClickListener(layoutPosition) }
        }
    }
}
