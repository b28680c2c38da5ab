/*
 * Copies download state, looked up by file name, into the local files of a list.
 * findUpdatedPositions updates each file whose state differs and returns the indices to redraw.
 * applyDownload copies state for one item without comparing.
 */
package com.lantato.app.presentation.localFile.recycler

import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.Download

fun List<ScoreLike>.findUpdatedPositions(
    downloads: Map<String, Download>
): Set<Int> {
    if (downloads.isEmpty()) return emptySet()

    val updatedFiles = mutableSetOf<LocalFile>()
    return mutableSetOf<Int>().apply {
        this@findUpdatedPositions.forEachIndexed { index, scoreLike ->
            val file = scoreLike.localFile

            // Several entries can share one LocalFile. Once that file is updated, every later
            // index holding it is reported too, so indices 1 and 4 sharing a changed file yield
            // {1, 4}.
            if (updatedFiles.contains(file)) {
                add(index)
            } else {
                val fileName = file.fileName
                if (fileName != null) {
                    val download = downloads[fileName]
                    if (download != null && !file.hasSameState(download)) {
                        file.copyStateFrom(download)
                        updatedFiles.add(file)
                        add(index)
                    }
                }
            }
        }
    }
}

fun ScoreLike.applyDownload(downloads: Map<String, Download>) {
    val download = downloads[localFile.fileName] ?: return
    localFile.copyStateFrom(download)
}
