/*
 * Shows a list of FencingObj notification rules, each row with a place name and a description of
 * its exit and entrance timing. The caller supplies the rules in data and the place list in
 * dataNamePlaces. onBindViewHolder looks up the row's place by locationId and then formats the
 * exit and entrance sections from each mode and its timestamps. Taps on a row's two buttons pass
 * that row's item to itemDeletedListener or itemUpdateListener.
 */
package com.alnonia.android.ui.activity.notificationsettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.android.R
import com.alnonia.android.model.FencingObj
import com.alnonia.android.model.Place
import com.alnonia.android.utils.Utils
import com.alnonia.android.views.SwipeRevealLayout

class SetNotificationEnterExitAdapter(
    var data: ArrayList<FencingObj>,
    var itemDeletedListener: (FencingObj) -> Unit,
    var itemUpdateListener: (FencingObj) -> Unit
) : RecyclerView.Adapter<SetNotificationEnterExitAdapter.ViewHolder>() {

    /**
     * Lookup table for place titles, filled by the caller; replacing or filling it does not rebind
     * any rows by itself.
     */
    var dataNamePlaces = ArrayList<Place>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification_enter_exit, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = data[position]
        // Gathers every place whose id matches the row's locationId and uses only the first
        // match's title. With no match, a single space is written so a recycled row never keeps a
        // previous row's name.
        val listNamePlaces = ArrayList<Place>()
        dataNamePlaces.forEach { place ->
            if (place.id == itemData.locationId) listNamePlaces.add(place)
        }
        if (listNamePlaces.isNotEmpty()) holder.tvName?.text = listNamePlaces[0].title
        else holder.tvName?.text = " "


        /**
         *EXIT
         */
        if (!(itemData.onExit)) {
            // With onExit off, the row shows the same text as mode 0. tvTitleExit visibility is
            // not touched here, so it keeps whatever the layout or a previous bind left.
            holder.tvExit?.text = holder.itemView.context.getString(R.string.txt_always)
            holder.tvTitleExit?.text =
                holder.itemView.context.getString(R.string.txt_on_leaving)
        } else {
            holder.tvTitleExit?.visibility = View.VISIBLE
            // The mode is compared through toString, so a value of 0 matches "0". Any value other
            // than 0 or 1 falls into the time-range branch below.
            if (itemData.exitMode.toString() == "0") {
                holder.tvExit?.text = holder.itemView.context.getString(R.string.txt_always)
                holder.tvTitleExit?.text =
                    holder.itemView.context.getString(R.string.txt_on_leaving)
            } else if (itemData.exitMode.toString() == "1") {
                // The stored start is in seconds and is multiplied by 1000 to get milliseconds, so
                // 3600 becomes 3600000. Converting to Long first makes the product a Long.
                val timeStartExit =
                    Utils.getTimeFromTimestamp(itemData.exitStartAt.toLong() * 1000)
                holder.tvExit?.text = timeStartExit
                holder.tvTitleExit?.text =
                    holder.itemView.context.getString(R.string.txt_on_leaving_exact_time)
            } else {
                val timeStartExit =
                    Utils.getTimeFromTimestamp(itemData.exitStartAt.toLong() * 1000)
                val timeFinishExit =
                    Utils.getTimeFromTimestamp(itemData.exitFinishAt.toLong() * 1000)
                // Range mode shows start and finish joined by a dash, such as "08:00 - 17:00" if
                // the formatter yields hours and minutes.
                holder.tvExit?.text = "$timeStartExit - $timeFinishExit"
                holder.tvTitleExit?.text =
                    holder.itemView.context.getString(R.string.txt_did_not_leave_in_between)

            }

        }

        /**
         *ENTRANCE
         */
        if (!(itemData.onEntrance)) {
            // The entrance section mirrors the exit section, using the entrance fields and arrival
            // strings.
            holder.tvEntrance?.text = holder.itemView.context.getString(R.string.txt_always)
            holder.tvTitleEnter?.text =
                holder.itemView.context.getString(R.string.txt_on_arrive)

        } else {
            holder.tvTitleEnter?.visibility = View.VISIBLE
            if (itemData.entranceMode.toString() == "0") {
                holder.tvEntrance?.text = holder.itemView.context.getString(R.string.txt_always)
                holder.tvTitleEnter?.text =
                    holder.itemView.context.getString(R.string.txt_on_arrive)
            } else if (itemData.entranceMode.toString() == "1") {
                val timeStartEntrance =
                    Utils.getTimeFromTimestamp(itemData.entranceStartAt.toLong() * 1000)
                holder.tvEntrance?.text = timeStartEntrance
                holder.tvTitleEnter?.text =
                    holder.itemView.context.getString(R.string.txt_on_arrive_exact_time)
            } else {
                val timeStartEntrance =
                    Utils.getTimeFromTimestamp(itemData.entranceStartAt.toLong() * 1000)
                val timeFinishEntrance =
                    Utils.getTimeFromTimestamp(itemData.entranceFinishAt.toLong() * 1000)
                holder.tvEntrance?.text = "$timeStartEntrance - $timeFinishEntrance"
                holder.tvTitleEnter?.text =
                    holder.itemView.context.getString(R.string.txt_did_not_come_in_between)
            }
        }

        // Every bind closes the swipe layout, so a row recycled while revealed appears closed for
        // its new item.
        holder.swipeRevealLayout?.close(true)
    }

    /**
     * Inner, so the click handlers can read the adapter's data and listeners.
     */
    inner class ViewHolder constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up as nullable, and each use goes through a safe call, so a missing
         * view is skipped rather than dereferenced.
         */
        val tvName = view.findViewById<TextView?>(R.id.tvName)
        val tvEntrance = view.findViewById<TextView?>(R.id.tvEntrance)
        val tvExit = view.findViewById<TextView?>(R.id.tvExit)
        val tvTitleEnter = view.findViewById<TextView?>(R.id.tvTitleEnter)
        val tvTitleExit = view.findViewById<TextView?>(R.id.tvTitleExit)
        val btnNotificationeDevice =
            view.findViewById<ImageView?>(R.id.btnNotificationeDevice)
        val btnDetail = view.findViewById<RelativeLayout?>(R.id.btnDetail)
        val swipeRevealLayout = view.findViewById<SwipeRevealLayout?>(R.id.swipeRevealLayout)

        init {
            btnNotificationeDevice?.let {
                Utils.setSingleClickListener(it) {
                    // The position is read when the click happens, not captured at bind, so a
                    // holder reused for another row reports its current item.
                    val itemData = data[layoutPosition]
                    itemDeletedListener.invoke(itemData)
                }
            }
            btnDetail?.let {
                Utils.setSingleClickListener(it) {
                    val itemData = data[layoutPosition]
                    itemUpdateListener.invoke(itemData)
                }
            }
        }
    }
}
