/*
 * Shows children as thumbnails in a RecyclerView and tracks one of them as the selected entry.
 * Tapping a row makes that row's child the selected one and reports it through
 * itemSelectedChangeListener. Any assignment to selectedChild, from a tap or from outside, redraws
 * every row. Rows are matched to the selection by id, not by object identity.
 */
package com.alnonia.android.ui.activity.newtask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alnonia.android.R
import com.alnonia.android.model.Child

import kotlin.properties.Delegates

import org.osmdroid.util.GeoPoint

class ChildSelectorAdapter(var data: ArrayList<Child>, var itemSelectedChangeListener: (Child) -> Unit) : RecyclerView.Adapter<ChildSelectorAdapter.ViewHolder>() {

    // Initially selected entry has id 0, which is shown with the "all users" icon
    var selectedChild: Child by Delegates.observable(Child(0L, "", "", location = GeoPoint(16.031874, 108.212897))) { _, _, _ ->
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_children_selector, parent, false))
    }

    /**
     * Only the row whose id equals selectedChild.id shows imvSelectedChildThumb; every other row
     * shows imvChildThumb. For example, with selectedChild id 2, the row for id 2 hides
     * imvChildThumb and shows imvSelectedChildThumb.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].let {
            if (selectedChild.id == it.id) {
                holder.imvChildThumb?.visibility = View.GONE
                holder.imvSelectedChildThumb?.visibility = View.VISIBLE
            } else {
                holder.imvChildThumb?.visibility = View.VISIBLE
                holder.imvSelectedChildThumb?.visibility = View.GONE
            }

            // Both image views get the same picture; only their visibility differs. Other ids get
            // the layout's empty picture, so a recycled row drops the previous child's.
            if (it.id == 0L) {
                holder.imvChildThumb?.setImageResource(R.mipmap.ic_all_user)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.ic_all_user)
            } else if (it.id == 1L) {
                holder.imvChildThumb?.setImageResource(R.mipmap.temp_photo1)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.temp_photo1)
            } else if (it.id == 2L) {
                holder.imvChildThumb?.setImageResource(R.mipmap.temp_photo2)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.temp_photo2)
            } else {
                holder.imvChildThumb?.setImageResource(R.mipmap.empty)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.empty)
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findViewById runs once per holder, and either view may be null if the layout lacks that
         * id, so every use goes through a safe call.
         */
        val imvChildThumb: ImageView? = view.findViewById(R.id.imvChildThumb)
        val imvSelectedChildThumb: ImageView? = view.findViewById(R.id.imvSelectedChildThumb)

        init {
            view.run {
                setOnClickListener {
                    // layoutPosition is read when the tap happens, so the tap maps to the row's
                    // current place in data. Tapping the already selected id does nothing, so the
                    // listener fires only when the selection changes, after the rows have been
                    // redrawn.
                    data[this@ViewHolder.layoutPosition].let {
                        if (it.id != selectedChild.id) {
                            this@ChildSelectorAdapter.selectedChild = it
                            itemSelectedChangeListener.invoke(it)
                        }
                    }
                }
            }
        }
    }
}
