/*
 * Shows a list of Person entries, each row inflated from item_composer_search and filled by the
 * view holder's bind. setComposers replaces the whole contents and redraws every row. A click on a
 * row hands that row's Person to the listener.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.Person
import javax.inject.Inject

class FavoriteComposersSearchAdapter @Inject constructor() :
    RecyclerView.Adapter<FavoriteComposerSearchViewHolder>() {

    private val composers = arrayListOf<Person>()
    /**
     * Defaults to a no-op, so clicks before setItemClickListener is called do nothing.
     */
    private var itemClickListener: (Person) -> Unit = {}

    fun setComposers(composers: List<Person>) {
        this.composers.clear()
        this.composers.addAll(composers)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: (Person) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount() = composers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteComposerSearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_composer_search, parent, false)
        return FavoriteComposerSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteComposerSearchViewHolder, position: Int) {
        val composer = composers[position]
        holder.bind(composer)

        // The field is read at click time, so a listener set after binding still gets the click.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(composer)
        }
    }
}
