/*
 * Fills one search result row from a LantatoPage, with the localized page description as title and
 * a person name as subtitle.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.LantatoPage

class FavoriteWorkSearchViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    fun bindPage(page: LantatoPage) {
        val title = page.describeWithLocale(itemView.context)
        // Prefers the primary person's display title and falls back to getPersonName when
        // findPrimaryPerson returns null.
        val subtitle = page.findPrimaryPerson()?.getDisplayTitle(itemView.context) ?: page.getPersonName()

        itemView.findViewById<TextView>(R.id.workTitle).text = title
        itemView.findViewById<TextView>(R.id.composerTitle).apply {
            // An empty subtitle hides the composer line instead of leaving a blank gap.
            visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.composerTitle).text = subtitle
        }

        // Both views are set on every bind, so a row always shows the work entry and never the
        // more-results text.
        itemView.findViewById<FrameLayout>(R.id.workLayout).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.moreResultsTextView).visibility = View.GONE
    }

    companion object
}
