/*
 * Shows bookmarks in a ListAdapter whose diffing uses the config built in the constructor: the
 * first lambda matches rows by itemId and the second compares them with ==, so submitted lists
 * update only changed rows. Each bind fills the title and pages text, marks the current bookmark
 * as activated, and wires row and edit clicks to two replaceable listener properties, which do
 * nothing until they are assigned.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.createAsyncDifferConfig
import com.lantato.core.ext.android.inflateView
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_bookmark_popup.view.*

class BookmarksPopupAdapter @Inject constructor() : ListAdapter<BookmarksPopupItem, BookmarksPopupAdapter.ViewHolder>(
    createAsyncDifferConfig(
        { oldItem, newItem -> oldItem.itemId == newItem.itemId },
        { oldItem, newItem -> oldItem == newItem }
    )
) {

    // Read only in onBindViewHolder, so changing it affects rows bound afterwards, not rows
    // already on screen.
    var editVisible = true
    var onRowClickListener: (BookmarksPopupItem) -> Unit = { }
    var onEditClickListener: (BookmarksPopupItem) -> Unit = { }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // title, pages and edit are synthetic view lookups on the inflated row layout.
        with(holder.itemView) {
            val item = getItem(position)
            title.text = item.contents.title
            pages.text = item.contents.pagesString
            isActivated = item.isCurrent
            edit.isVisible = editVisible
            edit.setOnClickListener { view ->
                onEditClicked(item, view)
            }
            setOnClickListener { view ->
                onRowClicked(item, view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.item_bookmark_popup))
    }

    private fun onEditClicked(item: BookmarksPopupItem, view: View) {
        onEditClickListener(item)
    }

    private fun onRowClicked(item: BookmarksPopupItem, view: View) {
        // A click on the bookmark already marked current is ignored; only other bookmarks reach
        // onRowClickListener.
        if (!item.isCurrent) {
            onRowClickListener(item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
