/*
 * Fills a RecyclerView with ContentModel items, pairing each item type with a view holder:
 * INFO_PAIR rows use InfoItemViewHolder and INFO_TITLE rows use FileTitleViewHolder.
 * getItemViewType returns the type's ordinal, onCreateViewHolder turns that ordinal back into a
 * holder, and onBindViewHolder casts both the holder and the item to the matching classes.
 * setFiles replaces the whole list at once.
 */
package com.lantato.app.presentation.lantato.composition.popup.files

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.lantato.composition.popup.composition.InfoItemViewHolder
import com.lantato.app.presentation.view.ViewHolder
import com.lantato.data.entity.composition.ContentModel
import com.lantato.data.entity.composition.ContentModelType
import com.lantato.data.entity.composition.InfoPairModel
import com.lantato.data.entity.composition.InfoTitleModel
import javax.inject.Inject

class FilesInfoAdapter @Inject constructor(
) : RecyclerView.Adapter<ViewHolder>() {

    private var items: List<ContentModel> = emptyList()

    fun setFiles(files: List<ContentModel>) {
        items = files
        // Every row is rebound on each call, with no diffing against the previous list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    // The view type is the ordinal of the item's content type
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: ContentModel = items[position]
        when (item.type) {
            // These casts hold only because onCreateViewHolder built the holder from the same type
            // ordinal; bind types not listed here are left unbound.
            ContentModelType.INFO_PAIR -> (holder as InfoItemViewHolder).bindInfoPair(item as InfoPairModel)
            ContentModelType.INFO_TITLE -> (holder as FileTitleViewHolder).bind(item as InfoTitleModel)
            else -> {}
        }
    }

    /**
     * Any view type other than these two throws, so setFiles must only receive INFO_PAIR or
     * INFO_TITLE items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        ContentModelType.INFO_PAIR.ordinal -> {
            InfoItemViewHolder(parent, R.layout.item_dialog_info)
        }
        ContentModelType.INFO_TITLE.ordinal -> {
            FileTitleViewHolder(parent, R.layout.item_dialog_title)
        }
        else -> throw RuntimeException("Can't prepare ViewHolder for unknown type")
    }
}
