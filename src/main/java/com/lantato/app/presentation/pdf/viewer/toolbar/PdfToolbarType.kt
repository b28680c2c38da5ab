/*
 * Lists the two toolbar kinds for the PDF viewer: main and annotation.
 */
package com.lantato.app.presentation.pdf.viewer.toolbar

enum class PdfToolbarType {
    MAIN,
    ANNOTATION,
}
