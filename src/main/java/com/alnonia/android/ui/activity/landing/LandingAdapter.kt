/*
 * Shows drawable resource ids as images in a RecyclerView, one item for each entry of data.
 */
package com.alnonia.android.ui.activity.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.android.databinding.ItemLandingBinding

/**
 * One full-width page per image of the onboarding slides.
 */
class LandingAdapter(var data: ArrayList<Int>) : RecyclerView.Adapter<LandingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLandingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each entry goes to setImageResource, so it must be a drawable resource id. Position runs
        // from 0 to data.size minus 1.
        holder.binding.imgLanding.setImageResource(data[position])
    }

    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class ViewHolder(val binding: ItemLandingBinding) : RecyclerView.ViewHolder(binding.root)
}
