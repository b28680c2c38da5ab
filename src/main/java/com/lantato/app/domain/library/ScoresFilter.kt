package com.lantato.app.domain.library

import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile

class ScoresFilter(
    private val itemType: ItemType = ItemType.SCORE,
    var filterType: ScoreFilterType = ScoreFilterType.ALL
) : LocalFileFilter {
    override fun filter(files: List<LocalFile>): List<LocalFile> {
        return when (filterType) {
            // ALL returns the given list itself, not a copy.
            ScoreFilterType.ALL -> files
            // The files' lists are read again here, so the filter follows list edits and new lists.
            ScoreFilterType.NON_SETLIST -> files.filter { it.setLists.apply { reset() }.isEmpty() }
        }
    }

    fun reset() {
        filterType = ScoreFilterType.ALL
    }

    /**
     * Only ALL counts as empty, the state reset restores.
     */
    override fun isEmpty(): Boolean {
        return filterType == ScoreFilterType.ALL
    }
}
