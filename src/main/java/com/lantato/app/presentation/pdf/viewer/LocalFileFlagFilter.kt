/*
 * Predicate that keeps only local files whose isSynced flag is true.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.LocalFile

internal object LocalFileFlagFilter : (LocalFile) -> Boolean {
    override fun invoke(localFile: LocalFile): Boolean = localFile.isSynced
}
