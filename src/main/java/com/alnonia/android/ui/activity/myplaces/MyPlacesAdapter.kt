/*
 * Lists places with their title and address and passes a tapped place to onItemClickListener. Taps
 * go through Utils.setSingleClickListener, which is attached once per holder.
 */
package com.alnonia.android.ui.activity.myplaces

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnonia.android.R
import com.alnonia.android.model.Place
import com.alnonia.android.utils.Utils

class MyPlacesAdapter(
    var data: ArrayList<Place>,
    var onItemClickListener: (Place) -> Unit
) : RecyclerView.Adapter<MyPlacesAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_place, parent, false)
        )
    }

    /**
     * Both texts are set on every bind, so a recycled row keeps nothing from the place it showed
     * before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = data[position]
        holder.tvTitle?.text = place.title
        holder.tvAddress?.text = place.address
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView? = view.findViewById(R.id.tvTitle)
        val tvAddress: TextView? = view.findViewById(R.id.tvAddress)

        init {
            // The place is read from data by layoutPosition at tap time, so the tap follows
            // rebinds and any list assigned to data.
            Utils.setSingleClickListener(itemView) { onItemClickListener.invoke(data[layoutPosition]) }
        }
    }
}
