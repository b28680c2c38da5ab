/*
 * Sets the file's defLyrVis flag before launching a presenter coroutine that resets the file
 * through the local-file interactor.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.LocalFile
import kotlinx.coroutines.launch

internal class LocalFileMarkAction(
    private val file: LocalFile,
    private val presenter: PdfPresenter
) : () -> Unit {
    override fun invoke() {
        file.defLyrVis = true
        presenter.launch {
            presenter.localFileInteractor.resetLocalFile(file)
        }
    }
}
