/*
 * Narrows recordings by a mutable filterType. ALL returns the given list unchanged,
 * COMMERCIAL_ONLY keeps commercial recordings, and NON_PLAYLIST keeps files that have no lists.
 * Calling reset sets the type back to ALL, which makes isEmpty return true.
 */
package com.lantato.app.domain.library

import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile

class RecordingsFilter(
    private val itemType: ItemType = ItemType.RECORDING,
    var filterType: RecordingFilterType = RecordingFilterType.ALL
) : LocalFileFilter {
    override fun filter(files: List<LocalFile>): List<LocalFile> {
        return when (filterType) {
            RecordingFilterType.ALL -> files
            RecordingFilterType.COMMERCIAL_ONLY -> files.filter { it.isCommercialRecording }
            // The files' lists are read again here, so the filter follows list edits and new lists.
            RecordingFilterType.NON_PLAYLIST -> files.filter { it.setLists.apply { reset() }.isEmpty() }
        }
    }

    fun reset() {
        filterType = RecordingFilterType.ALL
    }

    override fun isEmpty(): Boolean {
        return filterType == RecordingFilterType.ALL
    }
}
