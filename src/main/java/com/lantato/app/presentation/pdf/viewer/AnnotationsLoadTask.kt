/*
 * Hands the whole Int-keyed annotation map to the presenter's view state unchanged, in one call.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.BaseAnnotation

internal class AnnotationsLoadTask(
    private val presenter: PdfPresenter,
    private val annotations: Map<Int, List<BaseAnnotation>>
) {
    suspend fun run() {
        presenter.viewState.setAnnotations(annotations)
    }
}
