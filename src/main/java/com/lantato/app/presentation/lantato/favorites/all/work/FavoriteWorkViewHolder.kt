/*
 * Binds one favorite work row. When the item's page target resolves, it shows the page description
 * and a person subtitle; otherwise it clears both. Every bind also sets the background text to the
 * remove-from-favorites string and attaches the click handler.
 */
package com.lantato.app.presentation.lantato.favorites.all.work

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.FavoriteWork

class FavoriteWorkViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bindWork(item: FavoriteWork, itemClickListener: (FavoriteWork) -> Unit) {
        // With no target page, the title and subtitle views are cleared. The background
        // text and click handler are still set.
        item.page.getTarget()?.let { page ->
            val title = page.describeWithLocale(itemView.context)
            // The primary person's display title comes first, and getPersonName is the fallback
            // when no primary person is found.
            val subtitle = page.findPrimaryPerson()?.getDisplayTitle(itemView.context) ?: page.getPersonName()
            itemView.findViewById<TextView>(R.id.titleTextView).text = title
            itemView.findViewById<TextView>(R.id.subtitleTextView).apply {
                text = subtitle
                // isBlank also hides a subtitle that is only whitespace.
                visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
            }
        } ?: run {
            itemView.findViewById<TextView>(R.id.titleTextView).text = null
            itemView.findViewById<TextView>(R.id.subtitleTextView).apply {
                text = null
                visibility = View.GONE
            }
        }

        itemView.findViewById<TextView>(R.id.backgroundTitle).setText(R.string.remove_from_favorites)
        // The whole FavoriteWork is passed on, so the listener gets the item even when its target
        // is missing.
        itemView.setOnClickListener {
            itemClickListener.invoke(item)
        }
    }

    companion object
}
