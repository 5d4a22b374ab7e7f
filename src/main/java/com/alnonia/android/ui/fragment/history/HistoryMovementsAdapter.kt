/*
 * Shows one row per location group: its position number, a label and the time of its first point,
 * or the range to its last point. The label comes from the group's name in bold, else from the
 * address of the first point in regular type. Titles of saved places within 20 meters of the group
 * replace either one, in bold. Fonts are loaded once at construction, and updateData swaps the
 * list and redraws every row.
 */
package com.alnonia.android.ui.fragment.history

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnonia.android.R
import com.alnonia.android.model.LocationGroup
import com.alnonia.android.model.Place
import com.alnonia.android.utils.Utils

class HistoryMovementsAdapter(
    var context: Context,
    var myPlaces: ArrayList<Place>,
    var data: ArrayList<LocationGroup>
) : RecyclerView.Adapter<HistoryMovementsAdapter.ViewHolder>() {
    /**
     * Both fonts stay null below Android O, because Resources.getFont is only available from that
     * version on.
     */
    var typeBold: Typeface? = null
    var typeRegular: Typeface? = null

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeBold = context.resources.getFont(R.font.bw_quinta_pro_bold)
            typeRegular = context.resources.getFont(R.font.bw_quinta_pro_regular)
        }
    }

    /**
     * init item row;
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_history_movement, parent, false)
        return ViewHolder(v)
    }

    /**
     * get size data in list;
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * set data in row position;
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows for groups with no items skip all binding, so their views keep whatever a recycled
        // holder showed before.
        var locationGroupItem = data[position]
        var sTitle: StringBuilder = StringBuilder()
        if(locationGroupItem.items.size>0){
            //get first point
            val point = locationGroupItem.items[0]
            //set number follow position;
            holder.tvNumber?.text = (position + 1).toString()
            //set address
            if (locationGroupItem.name.isNotEmpty()) {
                holder.tvAddress?.typeface = typeBold
                holder.tvAddress?.text = locationGroupItem.name
            } else {
                holder.tvAddress?.typeface = typeRegular
                holder.tvAddress?.text = Utils.getAddress(context, point.lat.toDouble(), point.lon.toDouble())
            }
            //get my place follow user
            var isFirst:Boolean = true

            // Distance is measured from the group's own lat/lon, not from the first point.
            // Matching titles are joined with ", ", so Home and School both within range give
            // "Home, School".
            for (item in myPlaces) {
                //check place within 20 meters of the group
                if (item.location    != null) {
                    if (Utils.distanceInMeter(item.location!!.latitude, item.location!!.longitude, locationGroupItem.lat, locationGroupItem.lon) <= 20) {
                        if(!isFirst){
                            sTitle.append(", ")
                            sTitle.append(item.title)
                        }else{
                            sTitle.append(item.title)
                            isFirst = false
                        }
                    }
                }
            }
            // Saved-place titles override the name or address set above and force bold type.
            if(sTitle.isNotEmpty()){
                holder.tvAddress?.text = sTitle.toString()
                holder.tvAddress?.typeface = typeBold
            }

            //view time
            val pointLast = locationGroupItem.items[locationGroupItem.items.size-1]
            // logAt is multiplied by 1000 before formatting. A group of one point shows a single
            // time, while three points show the first point's time and the last point's time
            // joined by " - ".
            holder.tvTime?.let {
                //time of first point, or range to last point
                it.text =
                    if (locationGroupItem.items.size > 1) Utils.getTimeFromTimestamp(point.logAt * 1000) + " - " + Utils.getTimeFromTimestamp(
                        pointLast.logAt * 1000
                    )
                    else Utils.getTimeFromTimestamp(point.logAt * 1000)
            }
        }
    }
    fun updateData(points: List<LocationGroup>){
        // The cast succeeds only when the caller passes an actual ArrayList; any other List
        // implementation throws ClassCastException here.
        this.data = points as ArrayList<LocationGroup>
        notifyDataSetChanged()
    }
    /**
     * Each view lookup may return null, so the binding code above uses safe calls and skips
     * missing views.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAddress: TextView? = view.findViewById(R.id.tvAddress)
        val tvTime: TextView? = view.findViewById(R.id.tvTime)
        val tvNumber: TextView? = view.findViewById(R.id.tvNumber)
    }
}
