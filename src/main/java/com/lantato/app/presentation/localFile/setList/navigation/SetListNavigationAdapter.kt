/*
 * Shows set lists in a RecyclerView, highlights one selected set list and switches each row's
 * controls by library tab mode. Callers push data through setItems, which also repairs the
 * selection. Display is tuned through setTabMode, setSelectedSetListId and setHighlightSelected.
 * setItems, setSelectedSetListId and a changed mode call notifyDataSetChanged. onBindViewHolder
 * reads the shared selection id and mode to pick background and visibility, then routes clicks to
 * stored lambdas that do nothing until a set…Listener call replaces them.
 */
package com.lantato.app.presentation.localFile.setList.navigation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.inflateView
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.db.SetList
import com.lantato.data.repository.SettingsRepository
import javax.inject.Inject

class SetListNavigationAdapter @Inject constructor(
    private val settingsRepository: SettingsRepository
) : RecyclerView.Adapter<SetPlayListViewHolder>() {

    private val items = mutableListOf<SetList>()

    private var libraryTabMode = LibraryTabMode.BROWSE

    /**
     * -777 marks "no selection"; setItems treats it as unset and replaces it with the first item's
     * id.
     */
    private var selectedSetListId: Long = -777
    private var highlightSelected = true
    private var onCheckboxClick: (view: View, set: SetList, position: Int) -> Unit =
        { _, _, _ -> }
    private var onIconClick: (view: View, set: SetList, position: Int) -> Unit = { _, _, _ -> }
    private var onMoreClick: (view: View, set: SetList, position: Int) -> Unit = { _, _, _ -> }
    private var onItemClick: (setList: SetList) -> Unit = {}

    init {
        // Stable ids come from getItemId, which uses SetList.id, so ids must be unique among
        // items.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Returns the same -777 marker used for "no selection" when the list is empty.
        return if (items.isNotEmpty()) items[position].id else -777L
    }

    fun setItems(items: List<SetList>) {
        // Keep the current selection if it is still present, otherwise select the first set list
        if (items.isNotEmpty()) {
            if (selectedSetListId != -777L) {
                // For example, with selection 5 and new ids [3, 7], the selection becomes 3; with
                // [5, 7] it stays 5. Empty input leaves the selection untouched.
                if (items.none { it.id == selectedSetListId }) {
                    // This notifies before the items are replaced; the notify at the end of
                    // setItems rebinds against the new list.
                    setSelectedSetListId(items.first().id)
                }
            } else {
                setSelectedSetListId(items.first().id)
            }
        }
        this.items.clear()
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list are not seen.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun indexOfSetList(id: Long): Int {
        // Returns -1 when no item has this id.
        return items.indexOfFirst { it.id == id }
    }

    override fun onBindViewHolder(holder: SetPlayListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        val view = holder.itemView
        // Selection shows only while highlighting is on; otherwise every row gets the ripple
        // background.
        if (selectedSetListId == item.id && highlightSelected) {
            view.setBackgroundColor(holder.itemView.context.contextColor(R.color.color_background_selected))
        } else {
            view.background =
                holder.itemView.context.loadDrawable(R.drawable.ripple_effect_rectangle_white_background)
        }
        view.setOnClickListener {
            onItemClick(item)
        }
        view.findViewById<ImageView>(R.id.ivIcon).setOnClickListener {
            onIconClick(it, item, position)
        }
        view.findViewById<ImageView>(R.id.ivMore).let {
            // INVISIBLE rather than GONE keeps the space of the more button in the row layout.
            it.visibility = if (libraryTabMode == LibraryTabMode.MULTI_SELECT) View.INVISIBLE else View.VISIBLE
            it.setOnClickListener {
                onMoreClick(it, item, position)
            }
        }
        view.findViewById<ImageView>(R.id.ivIcon).visibility =
            if (item.hasScores() && !view.context.isTablet() && libraryTabMode == LibraryTabMode.BROWSE)
                View.VISIBLE
            else View.GONE

        view.findViewById<ImageView>(R.id.checkbox).let {
            it.visibility = if (libraryTabMode == LibraryTabMode.MULTI_SELECT) View.VISIBLE else View.GONE
            it.setOnClickListener { v -> onCheckboxClick(v, item, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetPlayListViewHolder {
        return SetPlayListViewHolder(parent.inflateView(R.layout.item_set_list), settingsRepository)
    }

    fun setTabMode(value: LibraryTabMode) {
        // An unchanged mode skips the full rebind.
        if (this.libraryTabMode != value) {
            this.libraryTabMode = value
            notifyDataSetChanged()
        }
    }

    fun setOnCheckboxClickListener(listener: (view: View, set: SetList, position: Int) -> Unit) {
        this.onCheckboxClick = listener
    }

    fun setOnIconClickListener(listener: (view: View, set: SetList, position: Int) -> Unit) {
        this.onIconClick = listener
    }

    fun setOnMoreClickListener(listener: (view: View, set: SetList, position: Int) -> Unit) {
        this.onMoreClick = listener
    }

    fun setOnItemClickListener(listener: (setList: SetList) -> Unit) {
        this.onItemClick = listener
    }

    fun setSelectedSetListId(id: Long) {
        this.selectedSetListId = id
        notifyDataSetChanged()
    }

    fun setHighlightSelected(value: Boolean) {
        // No rebind here, so the change shows only at the next notify.
        this.highlightSelected = value
    }
}
