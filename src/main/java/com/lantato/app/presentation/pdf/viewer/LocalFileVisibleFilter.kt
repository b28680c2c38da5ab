/*
 * Predicate that keeps only local files with isDefaultLyricsVisible set to true.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.LocalFile

internal object LocalFileVisibleFilter : (LocalFile) -> Boolean {
    override fun invoke(localFile: LocalFile): Boolean = localFile.isDefaultLyricsVisible
}
