/*
 * Draws 97 quarter-hour slots covering a day and lets the user pick a start and end slot by
 * tapping. The two position fields hold the selection, with -1 meaning unset. The inner view
 * holders both read and write them. Each tap updates the range, reports it in minutes through the
 * callback, and rebinds every row. The rows then redraw selected slots from the same two fields.
 */
package com.alnonia.android.ui.fragment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnonia.android.R

class TimePickerIntervalAdapter(
    var positionSelectedStart: Int,
    var positionSelectedEnd: Int,
    var itemOnClickListener: (Int, Int) -> Unit
) : RecyclerView.Adapter<TimePickerIntervalAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_time_picker, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every fourth slot begins an hour and shows its number. For example, position 8 shows
        // "2", while position 9 shows a minute tick and no text.
        val isHour = (position % 4) == 0
        if (isHour) {
            holder.viewHour?.visibility = View.VISIBLE
            holder.viewMinute?.visibility = View.INVISIBLE
            holder.tvHour?.text = (position/4).toString()
        } else {
            holder.viewHour?.visibility = View.INVISIBLE
            holder.viewMinute?.visibility = View.VISIBLE
            holder.tvHour?.text = ""
        }
        // With both ends set, every slot from start to end inclusive is selected. With only the
        // start set, only that slot is.
        if (positionSelectedStart > -1 && positionSelectedEnd > -1) {
            if (isHour) {
                holder.viewHour?.isSelected = position <= positionSelectedEnd && positionSelectedStart <= position
                holder.tvHour?.isSelected = position <= positionSelectedEnd && positionSelectedStart <= position
            } else {
                holder.viewMinute?.isSelected = position <= positionSelectedEnd && positionSelectedStart <= position
            }
        } else if (positionSelectedStart > -1 && positionSelectedEnd == -1) {
            if (isHour) {
                holder.viewHour?.isSelected = positionSelectedStart == position
                holder.tvHour?.isSelected = positionSelectedStart == position
            } else {
                holder.viewMinute?.isSelected = positionSelectedStart == position
            }
        }
    }

    // One slot per quarter hour over a day, plus the closing mark
    override fun getItemCount(): Int = 24 * 4 + 1

    /**
     * The views are looked up once per holder, and each use is null-safe, so a layout lacking an
     * id just skips that view.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewHour = view.findViewById<View>(R.id.viewHour)
        val viewMinute = view.findViewById<View>(R.id.viewMinute)
        val tvHour = view.findViewById<TextView>(R.id.tvHour)
        val viewTimerPicker = view.findViewById<LinearLayout>(R.id.viewTimerPicker)

        init {
            // A first tap sets the start. A tap before the start turns the old start into the end
            // and becomes the new start. A tap inside the range moves the start. Any other tap
            // sets the end. For example, with start 4 and no end, tapping 10 gives 4–10; tapping 6
            // then gives 6–10.
            viewTimerPicker?.setOnClickListener {
                when {
                    positionSelectedStart == -1 -> {
                        positionSelectedStart = layoutPosition
                    }
                    layoutPosition < positionSelectedStart -> {
                        positionSelectedEnd = positionSelectedStart
                        positionSelectedStart = layoutPosition
                    }
                    layoutPosition < positionSelectedEnd -> {
                        positionSelectedStart = layoutPosition
                    }
                    else -> {
                        positionSelectedEnd = layoutPosition
                    }
                }
                // Slot positions times 15 give minutes from midnight. Slot 96 gives 1440, and an
                // unset end of -1 is reported as -15.
                itemOnClickListener(positionSelectedStart * 15, positionSelectedEnd * 15)
                // A full refresh is needed because one tap can change the selection state of many
                // slots.
                notifyDataSetChanged()
            }
        }
    }
}
