/*
 * Shows a popup of seven library option buttons, and each click runs a listener held in a field.
 * Callers set the listeners and the item type through the setters, and until then every listener
 * does nothing. The import, automatic folders and list all folders buttons pass the item type as
 * read at click time. So setItemType may be called before or after the view exists.
 */
package com.lantato.app.presentation.library.popup

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.data.ItemType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_popup_library_options.*

/**
 * The library toolbar's more-options popup. LibraryFragment sets the item type and the listeners,
 * and shows or hides the buttons by their ids.
 */
@AndroidEntryPoint
class LibraryMoreOptionsPopupFragment : Hilt_LibraryMoreOptionsPopupFragment() {

    // Stays SCORE when setItemType is never called.
    private var itemType: ItemType = ItemType.SCORE
    // None of these fields is written to savedInstanceState, so a newly constructed instance
    // starts with no-op listeners until the setters run again.
    private var filterListener: () -> Unit = {}
    private var sortListener: () -> Unit = {}
    private var addSetListListener: () -> Unit = {}
    private var importListener: (ItemType) -> Unit = {}
    private var automaticFoldersListener: (ItemType) -> Unit = {}
    private var listAllFoldersListener: (ItemType) -> Unit = {}
    private var selectMultipleListener: () -> Unit = {}

    override fun getLayoutResId() = R.layout.fragment_popup_library_options

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click lambda reads its listener field when clicked, not when wired, so a setter
        // called after onViewCreated still takes effect.
        buttonFilter.setOnClickListener { filterListener() }
        buttonSort.setOnClickListener { sortListener() }
        buttonAddSetList.setOnClickListener { addSetListListener() }
        buttonImport.setOnClickListener { importListener(itemType) }
        buttonAutomaticFolders.setOnClickListener { automaticFoldersListener(itemType) }
        buttonListAllFolders.setOnClickListener { listAllFoldersListener(itemType) }
        buttonSelectMultiple.setOnClickListener { selectMultipleListener() }
    }

    fun setItemType(itemType: ItemType) {
        this.itemType = itemType
    }

    fun setOnFilterClick(listener: () -> Unit) {
        filterListener = listener
    }

    fun setOnSortClick(listener: () -> Unit) {
        sortListener = listener
    }

    fun setOnAddSetListClick(listener: () -> Unit) {
        addSetListListener = listener
    }

    fun setOnImportClick(listener: (ItemType) -> Unit) {
        importListener = listener
    }

    fun setOnAutomaticFoldersClick(listener: (ItemType) -> Unit) {
        automaticFoldersListener = listener
    }

    fun setOnListAllFoldersClick(listener: (ItemType) -> Unit) {
        listAllFoldersListener = listener
    }

    fun setOnSelectMultipleClick(listener: () -> Unit) {
        selectMultipleListener = listener
    }
}
