/*
 * Shows DeviceObj items as swipeable rows with name, code and an icon, and reports delete taps
 * through itemDeletedListener. The list is held by reference, so the owner can change data and
 * call notifyDataSetChanged to refresh the rows. isFindWatch picks one icon for every row at once.
 */
package com.alnonia.android.ui.activity.devices.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.android.R
import com.alnonia.android.model.DeviceObj
import com.alnonia.android.views.SwipeRevealLayout

class BoundDeviceAdapter (
    var data: ArrayList<DeviceObj>,
    var isFindWatch: Boolean = true,
    var itemDeletedListener: (DeviceObj) -> Unit
 // Called when an item's delete button is tapped.
) :
    RecyclerView.Adapter<BoundDeviceAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvDeviceName = view.findViewById<TextView>(R.id.tvDeviceName)
        val tvDeviceCode = view.findViewById<TextView>(R.id.tvDeviceCode)
        val swipeRevealLayout = view.findViewById<SwipeRevealLayout>(R.id.swipeRevealLayout)
        val imgDevice = view.findViewById<ImageView>(R.id.imgDevice)
        val btnDeleteDevice = view.findViewById<FrameLayout>(R.id.btnDeleteDevice)

        /**
         * The click listener is set once per holder, not on each bind. At tap time it looks up the
         * item by layoutPosition in the current data, so a recycled holder reports the item it now
         * shows.
         */
        init {
            btnDeleteDevice?.setOnClickListener {
                itemDeletedListener.invoke(data[layoutPosition])

            }

        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_binded_device, parent, false))
    }

    override fun getItemCount(): Int {

        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = data[position]
        holder.tvDeviceName?.text = item.name
        holder.tvDeviceCode?.text = item.code
        // Closing on every bind stops a row that was left swiped open from carrying that state to
        // the item it is recycled for.
        holder.swipeRevealLayout?.close(true)
        // The branch reads the adapter-wide flag, so all rows get the same icon regardless of the
        // item.
        if(isFindWatch){
            holder.imgDevice?.setImageResource(R.mipmap.ic_watch_plus)
        }else {
            holder.imgDevice?.setImageResource(R.mipmap.ic_location_plus)
        }

    }

}
