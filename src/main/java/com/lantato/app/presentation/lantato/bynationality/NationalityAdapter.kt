/*
 * Shows a list of nationalities in a RecyclerView, narrowed by a title search and with one row
 * highlighted. setNationalities loads the full list and shows all of it, filterNationalities
 * rebuilds the visible subset from that full list, and setSelectedNationality marks the
 * highlighted item; each call redraws every row. Taps on a row go to the listener set by
 * setOnItemClickListener.
 */
package com.lantato.app.presentation.lantato.bynationality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.Nationality

class NationalityAdapter : RecyclerView.Adapter<NationalityViewHolder>() {

    private var nationalities: MutableList<Nationality> = mutableListOf()
    private var filteredNationalities: MutableList<Nationality> = mutableListOf()

    private var selectedNationality: Nationality? = null

    private var onItemClickListener: (Nationality) -> Unit = { }

    /**
     * Keeps items whose title contains the filter in any letter case, in their original order; an
     * empty filter keeps every item.
     */
    fun filterNationalities(filter: String) {
        val list: MutableList<Nationality> = mutableListOf()
        for (tp in nationalities) {
            if (tp.title.contains(
                    filter,
                    ignoreCase = true
                )
            ) {
                list.add(tp)
            }
        }
        this.filteredNationalities = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredNationalities.size
    }

    override fun onBindViewHolder(holder: NationalityViewHolder, position: Int) {
        val nationality = filteredNationalities[position]
        // The highlight is found by equality: if the selected item is filtered out, indexOf
        // returns -1 and no row is lit, and among equal duplicates only the first is lit.
        holder.bind(nationality, position == filteredNationalities.indexOf(selectedNationality))
        holder.itemView.setOnClickListener {
            onItemClickListener.invoke(nationality)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NationalityViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_nationality, parent, false)
        return NationalityViewHolder(view)
    }

    fun setOnItemClickListener(listener: (Nationality) -> Unit) {
        onItemClickListener = listener
    }

    fun setNationalities(nationalities: MutableList<Nationality>) {
        this.nationalities = nationalities
        this.filteredNationalities = nationalities
        notifyDataSetChanged()
    }

    fun setSelectedNationality(selectedItem: Nationality) {
        this.selectedNationality = selectedItem
        notifyDataSetChanged()
    }
}
