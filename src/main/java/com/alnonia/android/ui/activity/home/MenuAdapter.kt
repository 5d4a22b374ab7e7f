/*
 * Lists menu entries by title and passes the tapped MenuItem to listener.
 */
package com.alnonia.android.ui.activity.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.android.R
import com.alnonia.android.model.MenuItem

/**
 * Assigning data does not notify the RecyclerView; the caller must do that after replacing the
 * list.
 */
class MenuAdapter(
    var data: ArrayList<MenuItem>,
    var listener: (MenuItem) -> Unit
): RecyclerView.Adapter<MenuAdapter.ViewHolder>() {
    inner class ViewHolder(item: View): RecyclerView.ViewHolder(item) {
        val tvTitleMenu: TextView? = item.findViewById(R.id.tvTitleMenu)
        init {
            item.setOnClickListener {
                // The item is looked up by layoutPosition when tapped, so the listener gets
                // whatever sits at that row in data at that moment.
                listener(data[layoutPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = data[position]
        holder.tvTitleMenu?.text = obj.title
    }
}
