/*
 * Wraps a fixed list of annotations as a callable that, when invoked with a PageKeeper, hands that
 * list to its updateAnnotations.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.BaseAnnotation

private class AnnotationsApplier(
    private val annotations: List<BaseAnnotation>
) : Function1<PageKeeper, Unit> {
    override fun invoke(p1: PageKeeper) = apply(p1)

    fun apply(pageKeeper: PageKeeper) {
        pageKeeper.updateAnnotations(annotations)
    }
}
