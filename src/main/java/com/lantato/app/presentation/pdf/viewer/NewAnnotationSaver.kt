package com.lantato.app.presentation.pdf.viewer

import com.lantato.core.docview.Page
import com.lantato.data.entity.annotation.BaseAnnotation

/**
 * Saves a newly created annotation of a page through the presenter.
 */
internal class NewAnnotationSaver(
    private val presenter: PdfPresenter
) : Function2<Page, BaseAnnotation, Unit> {
    /**
     * The page is passed with the annotation so the presenter knows which page it belongs to.
     */
    override fun invoke(page: Page, annotation: BaseAnnotation) {
        presenter.addAnnotationToPage(page, annotation)
    }
}
