/*
 * Wraps the activity as a link-annotation callback. Each call hands the tapped LinkAnnotation
 * straight to handleLinkTapForLinkAnnotation.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.annotation.LinkAnnotation

/**
 * Handles link annotation clicks.
 */
internal class LinkAnnotationClickHandler(
    private val activity: PdfActivity
) : Function1<LinkAnnotation, Unit> {

    override fun invoke(link: LinkAnnotation) {
        activity.handleLinkTapForLinkAnnotation(link)
    }
}
