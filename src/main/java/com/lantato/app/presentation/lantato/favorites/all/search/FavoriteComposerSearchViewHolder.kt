/*
 * Fills one favorite-composer row in the search results with the person's display title.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.Person

class FavoriteComposerSearchViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    fun bind(person: Person) {
        with(itemView) {
            // The title view is looked up again on every bind rather than being cached in the
            // holder.
            findViewById<TextView>(R.id.composerTitle).apply {
                text = person.getDisplayTitle(itemView.context)
            }
        }
    }

    companion object {

    }
}
