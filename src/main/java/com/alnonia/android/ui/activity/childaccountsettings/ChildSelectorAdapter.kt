/*
 * Shows each child as a thumbnail and marks one as selected, reporting taps that change the
 * selection. Binding compares each row's child id with selectedChild to choose which of two image
 * views to show. A tap in the ViewHolder assigns selectedChild, whose setter rebinds every row,
 * then passes the tapped child to the listener. Only ids are compared, so children sharing an id
 * would all appear selected.
 */
package com.alnonia.android.ui.activity.childaccountsettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alnonia.android.R
import com.alnonia.android.model.Child
import com.alnonia.android.utils.Utils

import java.util.ArrayList

import org.osmdroid.util.GeoPoint

class ChildSelectorAdapter(
    var data: ArrayList<Child>,
    var itemSelectedChangeListener: (Child) -> Unit
) :
    RecyclerView.Adapter<ChildSelectorAdapter.ViewHolder>() {
    /**
     * Starts as a child with id 0, so the row with id 0 appears selected until another child is
     * chosen.
     */
    var selectedChild: Child = Child(0L, "", "", location = GeoPoint(16.031874, 108.212897))
        set(value) {
            field = value
            // Rebinding the whole list also lets the previously selected row switch back to its
            // plain thumbnail.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_children_selector, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(data[position]) {
            // Selection swaps visibility between two image views rather than restyling one, so
            // exactly one of the pair shows per row.
            if (selectedChild.id == this.id) {
                holder.imvChildThumb?.visibility = View.GONE
                holder.imvSelectedChildThumb?.visibility = View.VISIBLE
            } else {
                holder.imvChildThumb?.visibility = View.VISIBLE
                holder.imvSelectedChildThumb?.visibility = View.GONE
            }

            // Ids 0, 1 and 2 set their own image; any other id gets the empty placeholder.
            if (this.id == 0L) {
                holder.imvChildThumb?.setImageResource(R.mipmap.ic_all_user)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.ic_all_user)
            } else if (this.id == 1L) {
                holder.imvChildThumb?.setImageResource(R.mipmap.temp_photo1)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.temp_photo1)
            } else if (this.id == 2L) {
                holder.imvChildThumb?.setImageResource(R.mipmap.temp_photo2)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.temp_photo2)
            } else {
                holder.imvChildThumb?.setImageResource(R.mipmap.empty)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.empty)
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imvChildThumb: ImageView? = view.findViewById(R.id.imvChildThumb)
        val imvSelectedChildThumb: ImageView? = view.findViewById(R.id.imvSelectedChildThumb)

        init {
            Utils.setSingleClickListener(view) {
                val child = data[this.layoutPosition]
                // Taps on the already-selected child are ignored, so the listener fires only on a
                // real change. selectedChild is set first, so the adapter is already updated when
                // the listener runs.
                if (child.id != selectedChild.id) {
                    selectedChild = child
                    itemSelectedChangeListener(child)
                }
            }
        }
    }
}
