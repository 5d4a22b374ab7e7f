/*
 * Shows toponim search results in a RecyclerView. Each row gets the city name, the place name with
 * each case-sensitive occurrence of the trimmed query tinted in the accent color, and the distance
 * from the last location stored in shared preferences. Callers replace data, and setting queryText
 * rebinds every row. Tapping a row passes the toponim at the holder's current position to
 * onItemClickListener.
 */
package com.alnonia.android.ui.activity.myplaces.chooseaddress

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.utils.Utils
import java.util.Locale

class SearchPlacesAdapter(var onItemClickListener: (item: Services.Toponim) -> Unit) :
    RecyclerView.Adapter<SearchPlacesAdapter.ViewHolder>() {
    var data: ArrayList<Services.Toponim> = arrayListOf()
    /**
     * Assigning it calls notifyDataSetChanged, so every visible row is redrawn with the new
     * highlights.
     */
    var queryText: String? = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val result = data[position]
        holder.tvAddressLine1?.text = result.cityHumanName
        queryText?.let {
            holder.tvAddress?.text = getHighlightedWord(
                result.humanName,
                it.trim(),
                holder.itemView.context
            )
            holder.tvAddress?.isSelected = true
        }


        // latestLocation is read as a pair with latitude first and longitude second. It is fetched
        // on every bind.
        val userLat =
            SharedPreferenceHelper.getInstance(holder.itemView.context).latestLocation.first
        val userLon =
            SharedPreferenceHelper.getInstance(holder.itemView.context).latestLocation.second
        // Empty coordinate strings give a blank distance. Non-empty ones must parse as doubles.
        if (result.geoLat != "" && result.geoLon != "") {
            val distanceInMeter = Utils.distanceInMeter(
                userLat,
                userLon,
                result.geoLat.toDouble(),
                result.geoLon.toDouble()
            )
            // The 1000 m threshold works like this: 1500 m is shown as doubleToDecimalString(1.5)
            // plus the km unit, while exactly 1000 m stays in metres.
            if (distanceInMeter > 1000) {
                holder.tvDistance?.text =
                    Utils.doubleToDecimalString(distanceInMeter / 1000) + " " + holder.itemView.context.getString(
                        R.string.km
                    )
            } else
                holder.tvDistance?.text =
                    Utils.doubleToDecimalString(distanceInMeter) + " " +holder.itemView.context.getString(
                        R.string.m
                    )
        } else {
            // A blank overwrites any distance left on a recycled row by a previous item.
            holder.tvDistance?.text = " "
        }

    }

    private fun getHighlightedWord(
        text: String,
        searchKey: String,
        context: Context
    ): SpannableString {
        // Matching is case-sensitive, so a query "Park" does not tint "park".
        val indices: List<Int> = findWord(text, searchKey, false)
        val colorfulText = SpannableString(text)
        if (indices.isNotEmpty()) {
            for (indicesIndex in indices.indices) {
                val start = indices[indicesIndex]
                // Each span runs searchKey.length characters from a match start. Overlapping
                // matches therefore get overlapping spans.
                colorfulText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.colorAccent
                        )
                    ), start, start + searchKey.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

        }
        return colorfulText;
    }

    /**
     * Returns the start index of every occurrence, overlaps included. For example, "aaa" searched
     * for "aa" gives [0, 1]: the scan finds 0, resumes at 1 and finds 1, then resumes at 2, finds
     * nothing and stops.
     */
    private fun findWord(textString: String, word: String, ignoreCase: Boolean): List<Int> {
        var text = textString
        var word = word
        val indices = ArrayList<Int>()
        if (ignoreCase) {
            text = textString.lowercase(Locale.getDefault())
            word = word.lowercase(Locale.getDefault())
        }
        // An empty word would match at the end of the text forever
        if (word.isEmpty()) return indices
        var index: Int
        var lastIndex = 0
        while (lastIndex != -1) {
            index = text.indexOf(word, lastIndex)
            if (index != -1) {
                indices.add(index)
                // Moving forward by one character instead of by the word's length is what lets
                // overlapping matches be found.
                index++
            }
            lastIndex = index
        }
        return indices
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDistance: TextView? = view.findViewById(R.id.tvDistance)
        val tvAddress: TextView? = view.findViewById(R.id.tvAddress)
        val tvAddressLine1: TextView? = view.findViewById(R.id.tvAddressLine1)

        init {
            itemView.setOnClickListener {
                // layoutPosition is read at click time, so a recycled holder reports the item it
                // currently shows.
                onItemClickListener(data[layoutPosition])
            }
        }
    }
}
