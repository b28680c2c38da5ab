/*
 * Defines library screen modes, each pairing a title resource with an ordered tab list that sets
 * the pager's size, maps positions to tabs and yields the item types shown.
 */
package com.lantato.app.presentation.library

import androidx.annotation.StringRes

import com.lantato.app.R
import com.lantato.data.ItemType

enum class LibraryMode(
    @StringRes val titleRes: Int,
    private val tabs: Array<LibraryTab>
) {
    SCORES(R.string.scores, arrayOf(LibraryTab.SCORE, LibraryTab.SETLIST)),
    RECORDINGS(R.string.recordings, arrayOf(LibraryTab.RECORDING, LibraryTab.PLAYLIST)),
    LIBRARY(R.string.my_library, arrayOf(LibraryTab.SCORE, LibraryTab.SETLIST, LibraryTab.RECORDING, LibraryTab.PLAYLIST));

    val tabCount: Int get() = tabs.size
    /**
     * SCORE and SETLIST both give ItemType.SCORE, so distinct reduces LIBRARY's four tabs to two
     * types.
     */
    val itemTypes: List<ItemType> get() = tabs.map { it.itemType }.distinct()

    fun indexOfTab(tab: LibraryTab): Int {
        val index = tabs.indexOf(tab)
        // A tab outside this mode, e.g. PLAYLIST in SCORES, throws rather than returning -1.
        return if (index != -1) index else throw IllegalArgumentException("LibraryTab can not be $tab")
    }

    fun getTabAt(position: Int): LibraryTab {
        // Any position outside 0 until tabCount throws here.
        return tabs.getOrNull(position) ?: throw IllegalArgumentException("Position can not be $position")
    }
}
