/*
 * Lists a day in 15-minute steps, where every fourth row is an hour mark with its number and the
 * rest are minute ticks. Tapping a row makes it the selected position, redraws the list so only
 * that row is highlighted, and reports the choice to the callback as minutes since the start.
 * positionSelected is a row index, not minutes.
 */
package com.alnonia.android.ui.fragment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnonia.android.R

class TimePickerAdapter(var positionSelected:Int,var itemOnClickListener:(status:Int)->Unit) :
    RecyclerView.Adapter<TimePickerAdapter.ViewHolder>() {
    /**
     * init item row;
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_time_picker, parent, false)
        return ViewHolder(v)
    }

    /**
     * get size data in list;
     */
    override fun getItemCount(): Int {
        // 24 hours times 4 quarters plus one gives 97 rows, so the last row, index 96, is the hour
        // mark "24".
        return 97
    }

    /**
     * set data in row position;
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 8 shows hour "2" with the hour view, while position 9 shows an empty label with
        // the minute tick.
        if(position%4 ==0){
            holder.viewHour?.isSelected = positionSelected==position
            holder.tvHour?.isSelected = positionSelected==position
            holder.viewHour?.visibility = View.VISIBLE
            holder.viewMinute?.visibility = View.INVISIBLE
            holder.tvHour?.text = (position/4).toString()
        }else{
            holder.viewMinute?.isSelected = positionSelected==position
            holder.tvHour?.isSelected = positionSelected==position
            holder.viewHour?.visibility = View.INVISIBLE
            holder.viewMinute?.visibility = View.VISIBLE
            holder.tvHour?.text = ""
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        //view item row
        val viewHour: View? = view.findViewById(R.id.viewHour)
        val viewMinute: View? = view.findViewById(R.id.viewMinute)
        val tvHour: TextView? = view.findViewById(R.id.tvHour)
        val viewTimerPicker: LinearLayout? = view.findViewById(R.id.viewTimerPicker)
        //select time in minutes on item click
        init {
            viewTimerPicker?.setOnClickListener {
                // Tapping row 6 stores index 6 and reports 90 minutes; the full redraw clears the
                // highlight from the previously selected row.
                positionSelected = layoutPosition
                notifyDataSetChanged()
                itemOnClickListener(layoutPosition*15)
            }
        }

    }
}
