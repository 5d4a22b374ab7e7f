/*
 * Shows a row of child avatars with one marked as selected, optionally followed by one extra cell
 * that means either all children or adding a child. Selection lives in selectedChild and is
 * compared by id, with id 0 standing for the extra cell. Every change to it redraws the whole
 * list. Taps on a child or on the extra cell report a Child to itemSelectedChangeListener, and
 * setData replaces the list from outside.
 */
package com.alnonia.android.ui.activity.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alnonia.android.R
import com.alnonia.android.model.Child

class ChildSelectorAdapter(
    @set:JvmName("assignData") var data: ArrayList<Child>,
    var isShowOther: Boolean = false,
    var isShowAdd: Boolean = false,
    var itemSelectedChangeListener: (Child) -> Unit
) : RecyclerView.Adapter<ChildSelectorAdapter.ViewHolder>() {

    /**
     * Starts with id 0, so before any choice the extra cell draws as selected; assigning it
     * redraws every row.
     */
    var selectedChild: Child = Child(0L, "", "")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    fun setData(data: ArrayList<Child>) { this.data = data; notifyDataSetChanged() }

    override fun getItemCount(): Int {
        // With isShowOther the extra cell is appended last: for 3 children the count is 4 and
        // position 3 is the extra cell.
        return if (isShowOther) data.size + 1 else data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_children_selector, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isShowOther && position >= data.size) {
            // for other button
            if (selectedChild.id == 0L) {
                holder.imvChildThumb?.visibility = View.GONE
                holder.imvSelectedChildThumb?.visibility = View.VISIBLE
            } else {
                holder.imvChildThumb?.visibility = View.VISIBLE
                holder.imvSelectedChildThumb?.visibility = View.GONE
            }

            if (isShowAdd) {
                holder.imvChildThumb?.setImageResource(R.mipmap.ic_add_child)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.ic_add_child)
            } else {
                holder.imvChildThumb?.setImageResource(R.mipmap.ic_user_all_inactive)
                holder.imvSelectedChildThumb?.setImageResource(R.mipmap.ic_all_user)
            }

        } else {
            // for child item
            val item = data[position]

            if (selectedChild.id == item.id) {
                holder.imvChildThumb?.visibility = View.GONE
                holder.imvSelectedChildThumb?.visibility = View.VISIBLE
            } else {
                holder.imvChildThumb?.visibility = View.VISIBLE
                holder.imvSelectedChildThumb?.visibility = View.GONE
            }
            // Both image views load the same thumbnail; only their visibility, set above, tells
            // selected from unselected.
            Glide
                .with(holder.imvSelectedChildThumb!!)
                .load(item.thumbUrl)
                .placeholder(R.mipmap.empty)
                .into(holder.imvSelectedChildThumb!!)

            Glide
                .with(holder.imvChildThumb!!)
                .load(item.thumbUrl)
                .placeholder(R.mipmap.empty)
                .into(holder.imvChildThumb!!)

        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imvChildThumb = view.findViewById<ImageView>(R.id.imvChildThumb)
        val imvSelectedChildThumb = view.findViewById<ImageView>(R.id.imvSelectedChildThumb)

        init {
            view.setOnClickListener {
                // layoutPosition is read at tap time, so the lookup uses the row's current
                // position in data.
                if (isShowOther && layoutPosition >= data.size) {
                    // if the item is other button
                    if (!isShowAdd) {
                        if (selectedChild.id != 0L) {
                            selectedChild = Child(id = 0L)
                            itemSelectedChangeListener.invoke(selectedChild)
                            notifyDataSetChanged()
                        }
                    } else {
                        // In add mode the extra cell leaves the selection as it is and reports a
                        // Child with id -1 instead.
                        itemSelectedChangeListener.invoke(Child(id = -1L))
                    }
                } else {
                    // if the item is child item
                    val child = data[layoutPosition]
                    if (child.id != selectedChild.id) {
                        // Only ids of 0 or above become the selection; a child with a negative id
                        // is still reported to the listener but not marked.
                        if (child.id >= 0) {
                            selectedChild = child
                            notifyDataSetChanged()
                        }
                        itemSelectedChangeListener.invoke(child)
                    } else {
                        // Tapping the already selected child reports it again without redrawing.
                        itemSelectedChangeListener.invoke(selectedChild)
                    }
                }
            }
        }
    }
}
