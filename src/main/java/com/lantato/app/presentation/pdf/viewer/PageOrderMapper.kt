/*
 * Turns a file's page numbers into a boxed Int array, keeping their order.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.LocalFile

internal object PageOrderMapper : (LocalFile) -> Array<Int> {
    override fun invoke(localFile: LocalFile): Array<Int> = localFile.pageNumbers.toTypedArray()
}
