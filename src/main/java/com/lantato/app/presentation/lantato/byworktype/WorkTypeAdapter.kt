/*
 * Shows a filterable list of genres in a RecyclerView, keeping the full list given to setGenres
 * alongside the subset that matches the last filter call. Each row is bound through
 * WorkTypeViewHolder with a flag for whether it holds the selected genre, and row clicks go to the
 * registered listener.
 */
package com.lantato.app.presentation.lantato.byworktype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.Genre

class WorkTypeAdapter : RecyclerView.Adapter<WorkTypeViewHolder>() {

    /**
     * Rows actually shown; filter replaces this list and setGenres resets it to the full list.
     */
    private var visibleGenres: List<Genre> = emptyList()
    private var allGenres: List<Genre> = emptyList()
    /**
     * Starts as a shared no-op, so clicks before setOnItemClickListener do nothing.
     */
    private var onItemClickListener: (Genre) -> Unit = NoOpGenreAction.instance
    private var selectedGenre: Genre? = null

    fun filter(filter: String) {
        // Case-insensitive substring match on title, so "op" keeps both "Opera" and "Tropical"; an
        // empty string matches every genre and restores the full list.
        visibleGenres = allGenres.filter { it.title.contains(filter, true) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visibleGenres.size

    override fun onBindViewHolder(holder: WorkTypeViewHolder, position: Int) {
        val genre = visibleGenres[position]
        // A row counts as selected only when it is the first visible position equal to
        // selectedGenre; while nothing is selected, indexOf returns -1 and no row matches.
        holder.bindGenre(genre, position == visibleGenres.indexOf(selectedGenre))
        holder.itemView.setOnClickListener { onItemClickListener.invoke(genre) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_work_type, parent, false)
        return WorkTypeViewHolder(view)
    }

    fun setOnItemClickListener(listener: (Genre) -> Unit) {
        onItemClickListener = listener
    }

    fun setSelectedGenre(item: Genre) {
        selectedGenre = item
        notifyDataSetChanged()
    }

    fun setGenres(list: List<Genre>) {
        allGenres = list
        // Any earlier filter is dropped, and the new list is shown whole.
        visibleGenres = list
        notifyDataSetChanged()
    }

    private class NoOpGenreAction : (Genre) -> Unit {

        override fun invoke(genre: Genre) = Unit

        companion object {
            val instance = NoOpGenreAction()
        }
    }
}
