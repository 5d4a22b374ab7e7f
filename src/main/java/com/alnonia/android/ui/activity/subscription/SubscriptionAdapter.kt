/*
 * Shows a fixed list of strings in a RecyclerView, inflating one item_subscription row per entry.
 * Each entry is passed through toSpanned so markup inside the string resources is rendered.
 * getItemCount and onBindViewHolder both read the constructor's list directly.
 */
package com.alnonia.android.ui.activity.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.android.R
import com.alnonia.android.extensions.toSpanned

class SubscriptionAdapter(var data: ArrayList<String>) :
    RecyclerView.Adapter<SubscriptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subscription, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // tvTitle is nullable, so a row layout without that id simply shows no text instead of
        // failing.
        holder.tvTitle?.text = item.toSpanned()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView? = itemView.findViewById(R.id.tvTitle)
    }
}
