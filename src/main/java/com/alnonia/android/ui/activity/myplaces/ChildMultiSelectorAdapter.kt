/*
 * Shows a grid of children with a selection marker and lets the user toggle any number of them on
 * and off. The selection lives in selectedItems, which survives rebinding, so onBindViewHolder
 * redraws each marker from it while each holder's click handler changes it and updates the marker
 * at once. After each toggle, itemSelectedChangeListener receives the whole selection, the child
 * that changed and its new state.
 */
package com.alnonia.android.ui.activity.myplaces

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alnonia.android.R
import com.alnonia.android.model.Child

class ChildMultiSelectorAdapter(
    var data: ArrayList<Child>,
    var itemSelectedChangeListener: (
        selectedItems: ArrayList<Child>, changedChild: Child, selected: Boolean
    ) -> Unit
) : RecyclerView.Adapter<ChildMultiSelectorAdapter.ViewHolder>() {

    /**
     * Membership is tested with contains, so it depends on Child equality; replacing data does not
     * clear it.
     */
    var selectedItems = arrayListOf<Child>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_children_selector2, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = data[position]

        // Both branches are needed because holders are recycled, so a marker left VISIBLE from an
        // earlier row would otherwise stay.
        if (selectedItems.contains(child)) {
            holder.selectorView?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the marker's layout space, unlike GONE.
            holder.selectorView?.visibility = View.INVISIBLE
        }

        // A child with id 0 shows a bundled icon instead of loading a thumbnail; a load still
        // pending from the holder's earlier row is cleared first.
        if (child.id == 0L) {
            Glide.with(holder.imvSelectedChildThumb!!).clear(holder.imvSelectedChildThumb)
            holder.imvSelectedChildThumb?.setImageResource(R.mipmap.ic_all_user)
        } else {
            // Glide shows the placeholder until the thumbnail arrives, and a new load into the
            // same view replaces any earlier request.
            Glide.with(holder.imvSelectedChildThumb!!)
                .load(child.thumbUrl)
                .placeholder(R.mipmap.empty)
                .into(holder.imvSelectedChildThumb)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectorView: View?
        val imvSelectedChildThumb: ImageView?

        init {
            selectorView = view.findViewById(R.id.selectorView)
            imvSelectedChildThumb = view.findViewById(R.id.imvSelectedChildThumb)
            view.setOnClickListener {
                // The row is looked up by layoutPosition when the click happens, not captured at
                // bind time.
                val child = data[layoutPosition]
                if (selectedItems.contains(child)) {
                    selectedItems.remove(child)
                    selectorView?.visibility = View.INVISIBLE
                } else {
                    selectedItems.add(child)
                    selectorView?.visibility = View.VISIBLE
                }

                // The listener gets the adapter's own list rather than a copy, and the third
                // argument is the state after the toggle, for example true right after an add.
                itemSelectedChangeListener.invoke(
                    selectedItems, child, selectedItems.contains(child)
                )
            }
        }
    }
}
