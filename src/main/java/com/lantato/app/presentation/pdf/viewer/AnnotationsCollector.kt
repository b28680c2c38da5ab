/*
 * Pushes each emitted annotation list into the view state for the single page fixed at
 * construction.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.BaseAnnotation
import kotlinx.coroutines.flow.FlowCollector

internal class AnnotationsCollector(
    private val presenter: PdfPresenter,
    private val page: Int
) : FlowCollector<List<BaseAnnotation>> {
    override suspend fun emit(annotations: List<BaseAnnotation>) {
        // An empty list is forwarded like any other.
        presenter.viewState.setAnnotationsForPage(page, annotations)
    }
}
