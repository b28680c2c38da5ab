/*
 * Fills one folder row from a FolderNode: title, file count, folder icon and checkbox image. The
 * adapter handles visibility and click wiring before it calls bind.
 */
package com.lantato.app.presentation.localFile.common.all

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.data.db.automaticfolder.util.FolderItem
import com.lantato.data.db.automaticfolder.util.FolderNode
import kotlinx.android.synthetic.main.item_folder.view.*

class FolderViewHolder<T: FolderItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(folder: FolderNode<T>, mode: LibraryTabMode) {
        itemView.apply {
            titleTextView.text = folder.name
            // The icon depends on the mode and the automatic flag. For example, MULTI_SELECT with
            // an automatic folder gives folder_ic_automatic_selected, and any other mode value
            // falls back to folder_ic_normal.
            folderImageView.setImageResource(
                when {
                    mode == LibraryTabMode.BROWSE && folder.isAutomatic -> R.drawable.folder_ic_automatic
                    mode == LibraryTabMode.BROWSE -> R.drawable.folder_ic_normal

                    mode == LibraryTabMode.MULTI_SELECT && folder.isAutomatic -> R.drawable.folder_ic_automatic_selected
                    mode == LibraryTabMode.MULTI_SELECT && !folder.isAutomatic -> R.drawable.folder_ic_normal_selected

                    else -> R.drawable.folder_ic_normal
                }
            )
            folderCounterTextView.text = folder.fileCount.toString()

            // The checkbox image is set in every mode, even while the adapter hides the view, so
            // it is already correct when multi-select shows it.
            checkbox.setImageResource(
                if (folder.isSelected) R.drawable.ic_multi_select_checked
                else R.drawable.ic_multi_select_unckecked
            )
        }
    }
}
