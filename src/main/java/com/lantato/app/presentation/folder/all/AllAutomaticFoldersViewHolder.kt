/*
 * Binds one automatic folder row: its title is a span-built path link whose color shows whether
 * the folder is disabled, and its edit and delete controls report the bound folder to listeners
 * passed in by the caller. bind must run on every reuse of the holder, since it replaces the title
 * text, the color and both click listeners each time.
 */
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

    /**
     * Read once when the holder is created, before bind can change the color, so an enabled row
     * can restore the layout's color even if the holder was last bound to a disabled folder.
     */
    private val defaultTitleColors = itemView.findViewById<TextView>(R.id.title).textColors

    fun bind(
        folderAttributes: FolderAttributes,
        itemLinkListener: (FolderAttributes) -> Unit,
        itemEditListener: (FolderAttributes) -> Unit,
        itemDeleteListener: (FolderAttributes) -> Unit
    ) {
        val titleView = itemView.findViewById<TextView>(R.id.title)
        // Without a link movement method, the clickable span inside the title would not receive
        // taps.
        titleView.movementMethod = LinkMovementMethod.getInstance()

        // A disabled folder still gets its path text but no clickable part, so itemLinkListener
        // never fires for it.
        val isLinkEnabled = !folderAttributes.isDisabled
        titleView.text = folderAttributes.buildFolderSpannable(
            itemView.context.getString(folderAttributes.itemType.rootFolderName),
            isLinkEnabled,
            itemLinkListener
        )

        // Grey is applied for disabled folders; enabled folders get the title view's original
        // layout color back.
        if (folderAttributes.isDisabled) {
            titleView.setTextColor(itemView.context.contextColor(R.color.color_text_grey))
        } else {
            titleView.setTextColor(defaultTitleColors)
        }

        itemView.findViewById<TextView>(R.id.edit).setOnClickListener {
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
