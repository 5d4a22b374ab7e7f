/*
 * Shows the done tasks in a RecyclerView. Each row shows the task's message, its reward amount,
 * the creation date, and the date and time it was done. The row's delete button passes its
 * position to the callback the owner supplies.
 */
package com.alnonia.android.ui.fragment.tasks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnonia.android.databinding.ItemArchiveBinding
import com.alnonia.android.model.TaskObj
import com.alnonia.android.utils.Utils

/**
 * Tasks the child has done; the button behind a row (swipe) deletes it.
 */
class ArchiveAdapter(
    var data: ArrayList<TaskObj>,
    var deleteClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<ArchiveAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemArchiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = data[position]
        holder.binding.tvMessage.text = task.message
        holder.binding.tvReward.text = task.amount.toString()
        // parseDayTime returns null for empty or unreadable text, and the ?: then leaves the field
        // blank rather than showing a wrong date.
        holder.binding.tvDate.text = Utils.parseDayTime(task.createdAt)?.let { Utils.getDateFromTimestamp(it.time) } ?: ""
        holder.binding.tvTimeEnd.text = Utils.parseDayTime(task.doneAt)?.let {
            Utils.getDateFromTimestamp(it.time) + " " + Utils.getTimeFromTimestamp(it.time)
        } ?: ""
    }

    inner class ViewHolder(val binding: ItemArchiveBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // layoutPosition is read when the click happens, not at bind time, so the callback
            // gets the row's current place in data.
            binding.btnDel.setOnClickListener { deleteClickListener(layoutPosition) }
        }
    }
}
