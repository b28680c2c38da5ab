package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

internal enum class AnnotationLayerPopupUiMode {
    SELECT,
    EDIT,
}
