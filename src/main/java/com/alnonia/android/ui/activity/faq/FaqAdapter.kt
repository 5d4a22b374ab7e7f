/*
 * Lists the titles of a FaqObj list in a RecyclerView and passes the item of any tapped row to the
 * listener.
 */
package com.alnonia.android.ui.activity.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.android.R
import com.alnonia.android.model.FaqObj

class FaqAdapter(var data: ArrayList<FaqObj>, var listener: (FaqObj) -> Unit) : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = data[position]
        holder.tvNameFaq?.text = obj.title
    }

    /**
     * This is an inner class so the click handler can read the adapter's current data list.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is nullable, so a layout without this id leaves the row's text unset instead of
         * failing.
         */
        val tvNameFaq: TextView? = itemView.findViewById(R.id.tvNameFaq)

        init {
            itemView.setOnClickListener {
                // layoutPosition is read at tap time, so the item sent to the listener is whatever
                // data holds at that index then.
                val obj = data[layoutPosition]
                listener(obj)
            }
        }
    }
}
