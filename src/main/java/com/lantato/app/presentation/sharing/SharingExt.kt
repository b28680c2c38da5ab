/*
 * Decides whether a shareable item passes the selected filters by mapping its kind to one
 * SharingFilterType.
 */
package com.lantato.app.presentation.sharing

import com.lantato.data.Shareable
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList

fun Shareable.matchesFilterTypes(filterTypes: List<SharingFilterType>): Boolean {
    // Cases run in order, so a file flagged as both score and recording counts as a score. Any
    // item matching no case passes.
    return when {
        this is LocalFile && isScore -> filterTypes.contains(SharingFilterType.SCORE)
        this is LocalFile && isRecording -> filterTypes.contains(SharingFilterType.RECORDING)
        this is SetList && isScoreList -> filterTypes.contains(SharingFilterType.SETLIST)
        this is SetList && isRecordingList -> filterTypes.contains(SharingFilterType.PLAYLIST)
        else -> true
    }
}
