package com.lantato.app.presentation.folder.all

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.data.db.automaticfolder.FolderAttributes

class AllAutomaticFoldersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        folderAttributes: FolderAttributes,
        itemLinkListener: (FolderAttributes) -> Unit,
        itemEditListener: (FolderAttributes) -> Unit,
        itemDeleteListener: (FolderAttributes) -> Unit
    ) {
        val titleView = itemView.findViewById<TextView>(R.id.title)
        // Without a link movement method the clickable span inside the title never receives taps.
        titleView.movementMethod = LinkMovementMethod.getInstance()

        // When the folder is disabled, the title is built with no clickable part at all.
        val isLinkEnabled = !folderAttributes.isDisabled
        titleView.text = folderAttributes.buildFolderSpannable(
            itemView.context.getString(folderAttributes.itemType.rootFolderName),
            isLinkEnabled,
            itemLinkListener
        )

        // Grey is only applied here, for disabled folders; enabled folders keep whatever color the
        // title view already has.
        if (folderAttributes.isDisabled) {
            titleView.setTextColor(itemView.context.contextColor(R.color.color_text_grey))
        }

        itemView.findViewById<TextView>(R.id.edit).setOnClickListener {
            // The tapped view is passed along but not used; only the folder attributes reach the
            // listener.
            onEditClick(itemEditListener, folderAttributes, it)
        }

        itemView.findViewById<ImageButton>(R.id.delete).setOnClickListener {
            onDeleteClick(itemDeleteListener, folderAttributes, it)
        }
    }

    private fun onEditClick(
            itemEditListener: (FolderAttributes) -> Unit, folderAttributes: FolderAttributes, view: View
    ) {
        itemEditListener(folderAttributes)
    }

    private fun onDeleteClick(
            itemDeleteListener: (FolderAttributes) -> Unit, folderAttributes: FolderAttributes, view: View
    ) {
        itemDeleteListener(folderAttributes)
    }

    companion object

}
