/*
 * Re-runs the presenter's visible-page observation whenever a new list of annotation layers
 * arrives, without reading the list.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.AnnotationLayer

internal class AnnotationLayerRefresher(private val presenter: PdfPresenter) : suspend (List<AnnotationLayer>) -> Unit {
    override suspend fun invoke(layers: List<AnnotationLayer>) {
        presenter.observeVisiblePages()
    }
}
