/*
 * Fills one row of the favorite composers list from a FavoriteComposer: title from the linked
 * person, subtitle hidden, background label set to the removal text, and a click wired to the
 * caller's listener.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.FavoriteComposer
import kotlinx.android.synthetic.main.item_lantato_main_list.view.*

class FavoriteComposerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object

    // The person link can be empty; then the title is cleared here.
    fun bind(item: FavoriteComposer, itemClickListener: (FavoriteComposer) -> Unit) {
        val composer = item.person.target

        if (composer != null) {
            itemView.titleTextView.text = composer.getDisplayTitle(itemView.context)
        } else {
            itemView.titleTextView.text = null
        }

        itemView.subtitleTextView.isVisible = false
        // The background label gets the remove-from-favorites text on every bind, whether or not a
        // person is linked.
        itemView.backgroundTitle.setText(R.string.remove_from_favorites)

        // The listener receives the whole favorite entry, not the person, so the receiver still
        // gets a value when the person link is empty.
        itemView.setOnClickListener { itemClickListener.invoke(item) }
    }
}
