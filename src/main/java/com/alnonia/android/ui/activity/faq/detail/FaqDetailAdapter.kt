package com.alnonia.android.ui.activity.faq.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.android.R
import com.alnonia.android.model.FaqDetailObj

class FaqDetailAdapter(
    var data: ArrayList<FaqDetailObj>
): RecyclerView.Adapter<FaqDetailAdapter.ViewHolder>() {


    inner class ViewHolder(item: View): RecyclerView.ViewHolder(item) {

        val tvContentFaq: TextView? = item.findViewById(R.id.tvContentFaq)
        val tvNameFaq: TextView? = item.findViewById(R.id.tvNameFaq)
        val imgFaq: ImageView? = item.findViewById(R.id.imgFaq)
        /**
         * The open/closed state is kept only in the views, not in data. Binding sets the text and
         * closes the answer, so a recycled row does not show another item's answer open.
         */
        init {
            // Tapping an item toggles its answer
            item.setOnClickListener {
                // If tvContentFaq is missing, the else branch runs and only marks the icon
                // selected.
                if (tvContentFaq != null && tvContentFaq.visibility == View.VISIBLE) {
                    tvContentFaq.visibility = View.GONE
                    imgFaq?.isSelected = false
                } else {
                    tvContentFaq?.visibility = View.VISIBLE
                    imgFaq?.isSelected = true

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_faq, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvNameFaq?.text = item.title
        holder.tvContentFaq?.text = item.content
        holder.tvContentFaq?.visibility = View.GONE
        holder.imgFaq?.isSelected = false
    }
}
