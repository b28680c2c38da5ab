/*
 * Names the two modes, SELECT and EDIT, of the annotation layer popup.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

enum class AnnotationLayerPopupUiMode {
    SELECT,
    EDIT,
}
