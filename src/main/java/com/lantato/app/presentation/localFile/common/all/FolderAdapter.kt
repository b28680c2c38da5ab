/*
 * Shows a list of folder nodes as rows whose controls depend on a tab mode: in browse mode each
 * row shows a menu icon, and in multi-select mode it shows a checkbox. setFolders and setTabMode
 * replace the adapter's state and then rebind every row. onBindViewHolder connects row clicks to
 * the caller's lambdas and sets which controls are visible, then hands the text and icons to
 * FolderViewHolder.bind. Click handlers do nothing until the matching setter is called.
 */
package com.lantato.app.presentation.localFile.common.all

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.core.ext.android.inflateView
import com.lantato.data.db.automaticfolder.util.FolderItem
import com.lantato.data.db.automaticfolder.util.FolderNode
import javax.inject.Inject

class FolderAdapter<T : FolderItem> @Inject constructor() : RecyclerView.Adapter<FolderViewHolder<T>>() {

    private var folders: List<FolderNode<T>> = emptyList()
    private var tabMode = LibraryTabMode.BROWSE
    /**
     * The defaults take FolderNode<*>, and they still fit these FolderNode<T> slots because
     * function parameters are contravariant in Kotlin.
     */
    private var itemClickListener: (Int, FolderNode<T>) -> Unit = DefaultItemClick
    private var menuClickListener: (View, FolderNode<T>) -> Unit = DefaultMenuClick
    private var checkboxClickListener: (FolderNode<T>) -> Unit = DefaultCheckboxClick

    /**
     * Menu icon of the row that last bound each folder, keyed by path id, so a caller can anchor a
     * popup to it. Entries are overwritten on rebind, dropped when their view is rebound to another
     * folder, and cleared on detach.
     */
    private val menuViews = HashMap<String, ImageView>()

    fun setFolders(folders: List<FolderNode<T>>) {
        // The list reference is stored as given, and notifyDataSetChanged rebinds every visible
        // row against it.
        this.folders = folders
        notifyDataSetChanged()
    }

    /**
     * Null if that folder has not been bound since the adapter was last attached, or its row now
     * shows another folder.
     */
    fun findMenuView(folder: FolderNode<T>): View? = menuViews[folder.path.pathString]

    override fun getItemCount() = folders.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FolderViewHolder<T> {
        return FolderViewHolder(parent.inflateView(R.layout.item_folder))
    }

    override fun onBindViewHolder(
        holder: FolderViewHolder<T>,
        position: Int
    ) {
        val folder = folders[position]
        val key = folder.path.pathString

        val menuView = holder.itemView.findViewById<ImageView>(R.id.folderMenuImageView)
        // A recycled row may still be mapped under its previous folder, so any entry that points
        // to this exact view (compared with ===) is removed first. For example, when the row for
        // folder A is rebound to folder B, A's entry is dropped and then B is mapped to the view.
        menuViews.values.removeAll { it === menuView }
        menuViews[key] = menuView

        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, so it is the index from that bind.
            itemClickListener(position, folder)
        }

        // show or hide menu button
        holder.itemView.findViewById<ImageView>(R.id.folderMenuImageView).visibility =
            if (tabMode == LibraryTabMode.BROWSE) View.VISIBLE else View.GONE

        holder.itemView.findViewById<ImageView>(R.id.folderMenuImageView).setOnClickListener {
            menuClickListener(it, folder)
        }

        // show or hide checkbox
        holder.itemView.findViewById<ImageView>(R.id.checkbox)
            .apply {
                visibility = if (tabMode == LibraryTabMode.MULTI_SELECT) View.VISIBLE else View.GONE
            }

        holder.itemView.findViewById<ImageView>(R.id.checkbox).setOnClickListener {
            checkboxClickListener(folder)
        }


        // This runs last, so the holder fills the title, counter and icons after visibility and
        // listeners are set, with the icon matching the current mode.
        holder.bind(folder, tabMode)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // This drops the references to row views once the RecyclerView is gone, so findMenuView
        // returns null until rows are bound again.
        menuViews.clear()
    }

    fun setTabMode(mode: LibraryTabMode) {
        // Setting the same mode again skips the full rebind.
        if (tabMode != mode) {
            tabMode = mode
            notifyDataSetChanged()
        }
    }

    fun setOnItemClick(listener: (Int, FolderNode<T>) -> Unit) {
        itemClickListener = listener
    }

    fun setOnMenuClick(listener: (View, FolderNode<T>) -> Unit) {
        this.menuClickListener = listener
    }

    fun setOnCheckboxClick(listener: (FolderNode<T>) -> Unit) {
        this.checkboxClickListener = listener
    }

    /**
     * These are shared no-op handlers for every T, since their parameter is FolderNode<*>.
     */
    private object DefaultItemClick : (Int, FolderNode<*>) -> Unit {
        override fun invoke(p1: Int, p2: FolderNode<*>) {
        }
    }

    private object DefaultMenuClick : (View, FolderNode<*>) -> Unit {
        override fun invoke(p1: View, p2: FolderNode<*>) {
        }
    }

    private object DefaultCheckboxClick : (FolderNode<*>) -> Unit {
        override fun invoke(p1: FolderNode<*>) {
        }
    }
}
