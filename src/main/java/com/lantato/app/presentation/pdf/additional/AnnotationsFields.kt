/*
 * Lists three values: both sides, left only, or right only.
 */
package com.lantato.app.presentation.pdf.additional

enum class AnnotationsFields {
    BOTH, LEFT, RIGHT
}
