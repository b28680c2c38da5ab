/*
 * Binds one page row: the localized title, the primary person's name and an optional group label
 * header. Views are looked up by id on each bind.
 */
package com.lantato.app.presentation.lantato.pages

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.data.db.LantatoPage

class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindPage(page: LantatoPage, groupLabel: String, personId: Long?) {
        itemView.findViewById<TextView>(R.id.workTitleTextView).text = page.describeWithLocale(itemView.context)

        val primaryPerson = page.findPrimaryPerson()
        itemView.findViewById<TextView>(R.id.composerTitleTextView).text = primaryPerson?.getDisplayTitle(itemView.context)
        // The person line is hidden when the primary person is the person the list belongs to.
        // Because INVISIBLE keeps the space, rows stay aligned. If both primaryPerson and personId
        // are null, null == null holds, so the line is hidden too.
        itemView.findViewById<TextView>(R.id.composerTitleTextView).visibility = if (primaryPerson?.id == personId) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        // An empty label means the row starts no new group. GONE then removes the header's space
        // entirely.
        if (groupLabel.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.partitionLetter).text = groupLabel
            itemView.findViewById<TextView>(R.id.partitionLetter).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.partitionLetter).visibility = View.GONE
        }
    }
}
