/*
 * Lists the library tabs, each pairing an item type (score or recording) with a mode (single files
 * or lists) and a title resource.
 */
package com.lantato.app.presentation.library

import androidx.annotation.StringRes

import com.lantato.app.R
import com.lantato.data.ItemMode
import com.lantato.data.ItemType

enum class LibraryTab(val itemType: ItemType, val itemMode: ItemMode, @StringRes val titleRes: Int){
    SCORE(ItemType.SCORE, ItemMode.FILE, R.string.scores),
    SETLIST(ItemType.SCORE, ItemMode.LIST, R.string.setlists),
    RECORDING(ItemType.RECORDING, ItemMode.FILE, R.string.recordings),
    PLAYLIST(ItemType.RECORDING, ItemMode.LIST, R.string.playlists)
}
