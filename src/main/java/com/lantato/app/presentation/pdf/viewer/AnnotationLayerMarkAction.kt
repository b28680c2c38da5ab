/*
 * Sets the layer's visibility flag at once, then deletes the layer through the annotation-layer
 * interactor in a coroutine launched on the presenter.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.AnnotationLayer
import kotlinx.coroutines.launch

internal class AnnotationLayerMarkAction(
    private val layer: AnnotationLayer,
    private val presenter: PdfPresenter
) : () -> Unit {
    override fun invoke() {
        layer.isVisible = true
        presenter.launch {
            presenter.annotationLayerInteractor.deleteLayer(layer)
        }
    }
}
