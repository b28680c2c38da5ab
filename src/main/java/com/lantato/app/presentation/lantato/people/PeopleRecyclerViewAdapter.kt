/*
 * Shows a filterable list of people. It keeps the full list and a visible subset, and hands
 * filtering, scroll lookup and section labels to PeopleListInteractor. Clicks and empty-state
 * changes go out through callback properties. Call setPeople before applyFilters, because
 * setPeople replaces the source list and drops any earlier filter.
 */
package com.lantato.app.presentation.lantato.people

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.PeopleListInteractor
import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle
import com.lantato.data.db.Person
import javax.inject.Inject

class PeopleRecyclerViewAdapter @Inject constructor(
    private val peopleListInteractor: PeopleListInteractor
) : RecyclerView.Adapter<PersonViewHolder>() {

    /**
     * This is the unfiltered source: applyFilters always starts from it, so successive filters do
     * not stack.
     */
    private var people: List<Person> = ArrayList()
    private var visiblePeople: List<Person> = ArrayList()

    var onPersonClick: (Person) -> Unit = {}
    var onEmptyStateChanged: (isEmpty: Boolean) -> Unit = {}

    fun setPeople(people: List<Person>) {
        this.people = people
        visiblePeople = people
        notifyDataSetChanged()
    }

    fun applyFilters(peopleFiltersBundle: PeopleFiltersBundle) {
        visiblePeople = peopleListInteractor.filterPeople(people, peopleFiltersBundle)
        // Only filtering reports emptiness here; setPeople does not call onEmptyStateChanged.
        onEmptyStateChanged(visiblePeople.isEmpty())
        notifyDataSetChanged()
    }

    /**
     * Searches visiblePeople, so the returned index matches adapter positions after filtering.
     */
    fun findPositionStartingWith(startsWith: String) =
        peopleListInteractor.scrollIndexForLetter(startsWith, visiblePeople)

    override fun getItemCount() = visiblePeople.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_person, parent, false)
        return PersonViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val person = visiblePeople[position]
        // The interactor derives the section label from this position in the visible list, and an
        // empty label hides the header.
        holder.bind(person, peopleListInteractor.sectionLetter(position, visiblePeople))
        holder.itemView.findViewById<TextView>(R.id.personTitle).setOnClickListener {
            onPersonClick(person)
        }
    }
}
