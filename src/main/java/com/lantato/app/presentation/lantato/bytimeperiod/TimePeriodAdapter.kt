/*
 * Shows time periods in a RecyclerView with one marked as selected; the host pushes data through
 * setTimePeriods and setSelectedPeriod, each rebinding every row, and receives taps through
 * onItemClick.
 */
package com.lantato.app.presentation.lantato.bytimeperiod

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.TimePeriod
import javax.inject.Inject

class TimePeriodAdapter @Inject constructor() : RecyclerView.Adapter<TimePeriodViewHolder>() {

    private var timePeriods: List<TimePeriod> = emptyList()
    private var selectedPeriod: TimePeriod? = null

    /**
     * Starts as a no-op, so taps before a handler is set are ignored.
     */
    var onItemClick: ((TimePeriod) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TimePeriodViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_time_period, parent, false),
    )

    override fun getItemCount() = timePeriods.size

    @SuppressLint("NotifyDataSetChanged")
    fun setTimePeriods(timePeriods: List<TimePeriod>) {
        this.timePeriods = timePeriods
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPeriod(selectedItem: TimePeriod) {
        selectedPeriod = selectedItem
        // Rebinds every row because both the previously and newly selected rows must redraw.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TimePeriodViewHolder, position: Int) {
        val period = timePeriods[position]
        // Matched with indexOf, so among equal periods only the first is highlighted, and a null
        // or unlisted selection highlights none.
        holder.bind(period.getLocalizedTitle(holder.itemView.context), timePeriods.indexOf(selectedPeriod) == position)

        holder.itemView.setOnClickListener {
            onItemClick(period)
        }
    }
}
