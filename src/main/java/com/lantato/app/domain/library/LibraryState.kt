/*
 * Keeps one LibraryTabState for scores and one for recordings, each created once with a TITLE_AZ
 * sort and its own filter. Because the class is a singleton, every caller of getTabState shares
 * and mutates the same two states.
 */
package com.lantato.app.domain.library

import com.lantato.data.ItemType
import com.lantato.data.entity.SortType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryState @Inject constructor() {
    private val scoreTabState =
            LibraryTabState(ItemType.SCORE, SortType.TITLE_AZ, SortType.TITLE_AZ, ScoresFilter())
    private val recordingTabState =
            LibraryTabState(ItemType.RECORDING, SortType.TITLE_AZ, SortType.TITLE_AZ, RecordingsFilter())

    fun getTabState(itemType: ItemType): LibraryTabState {
        return when (itemType) {
            ItemType.SCORE -> scoreTabState
            ItemType.RECORDING -> recordingTabState
        }
    }
}
