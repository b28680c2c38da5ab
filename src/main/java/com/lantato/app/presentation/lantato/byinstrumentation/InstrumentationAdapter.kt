/*
 * Shows a list of instrument names in a RecyclerView and marks one of them as selected.
 * setInstruments replaces the whole list and setSelectedItem records the chosen name, and each of
 * them redraws every row. On binding, each row's position is compared with the position of the
 * selected name, and a tap on the row hands its name to the listener.
 */
package com.lantato.app.presentation.lantato.byinstrumentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R

class InstrumentationAdapter : RecyclerView.Adapter<InstrumentViewHolder>() {

    private var selectedInstrument: String? = null

    private var instruments: List<String> = ArrayList()

    /**
     * Starts as a no-op, so taps before setOnInstrumentClickListener is called do nothing.
     */
    private var onInstrumentClickListener: (String) -> Unit = {}

    override fun onBindViewHolder(holder: InstrumentViewHolder, position: Int) {
        val instrument = instruments[position]
        // indexOf returns the first match, or -1 when the selection is null or not in the list, so
        // at most one row is marked; with duplicate names only the first copy shows as selected.
        val selected = position == instruments.indexOf(selectedInstrument)
        holder.bind(instrument, selected)
        holder.itemView.setOnClickListener { onInstrumentClickListener.invoke(instrument) }
    }

    override fun getItemCount(): Int {
        return instruments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstrumentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_instrument, parent, false)
        return InstrumentViewHolder(view)
    }

    fun setInstruments(instruments: List<String>) {
        this.instruments = instruments
        notifyDataSetChanged()
    }

    fun setOnInstrumentClickListener(onInstrumentClickListener: (String) -> Unit) {
        this.onInstrumentClickListener = onInstrumentClickListener
    }

    fun setSelectedItem(selectedItem: String) {
        selectedInstrument = selectedItem
        notifyDataSetChanged()
    }
}
