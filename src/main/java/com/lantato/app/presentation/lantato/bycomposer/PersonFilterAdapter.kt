/*
 * Shows a list of person-type filters, with an "all people" row at the top, and reports each tap
 * through onFilterSelected. The header row reports position 0 and a null type. Row i above 0 shows
 * people[i - 1]. Assigning people or calling setSelected redraws every row, and the row whose
 * position equals selectedPosition is drawn as selected.
 */
package com.lantato.app.presentation.lantato.bycomposer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.PersonType

class PersonFilterAdapter : RecyclerView.Adapter<PersonFilterViewHolder>() {
    /**
     * This is an adapter position, not an index into people. It stays null until setSelected is
     * called, so no row is selected at first.
     */
    private var selectedPosition: Int? = null

    var people: List<PersonType> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Defaults to a no-op, so taps are ignored until a listener is assigned.
     */
    var onFilterSelected: (position: Int, personType: PersonType?) -> Unit = { _, _ -> }

    fun setSelected(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonFilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_person_filter, parent, false)
        return PersonFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonFilterViewHolder, position: Int) {
        // Position 0 is the "all people" entry; the person types follow it
        if (position == 0) {
            holder.bindTitle(holder.itemView.context.getString(R.string.all_people), position == selectedPosition)
            holder.itemView.setOnClickListener { onAllPeopleClicked(position, it) }
        } else {
            // Shifted by one for the header row, so position 3 shows people[2].
            val person = people[position - 1]
            holder.bindTitle(
                person.personTypeLabel(
                    holder.itemView.context
                ), position == selectedPosition
            )
            holder.itemView.setOnClickListener { onPersonClicked(position, person, it) }
        }
    }

    /**
     * The extra row is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = people.size + 1

    private fun onPersonClicked(position: Int, personFilter: PersonType, view: View) {
        // Does not move the selection itself; the selection moves only when setSelected is called.
        onFilterSelected.invoke(position, personFilter)
    }

    private fun onAllPeopleClicked(position: Int, view: View) {
        onFilterSelected.invoke(position, null)
    }
}

// Known person type ids get a localized label, any other type falls back to its own title
fun PersonType.personTypeLabel(context: Context): String =
        with (context)  {
            // Matching is by id alone, so a type with id 1 gets the composers string whatever its
            // title is.
            when {
                id == 1L -> getString(R.string.composers)
                id == 2L -> getString(R.string.editors)
                id == 3L -> getString(R.string.arrangers)
                id == 4L -> getString(R.string.librettists)
                id == 5L -> getString(R.string.translators)
                id == 6L -> getString(R.string.copyist)
                id == 7L -> getString(R.string.dedicatee)
                id == 8L -> getString(R.string.author)
                else -> title
            }
        }
