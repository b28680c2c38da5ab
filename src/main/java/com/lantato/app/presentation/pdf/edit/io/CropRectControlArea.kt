package com.lantato.app.presentation.pdf.edit.io

/**
 * Represents the [CropRectInputHandler] area that is selected when the crop rect is touched.
 */
enum class CropRectControlArea {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    /**
     * Touch inside the crop rect but not near a corner; dragging it moves the whole rect.
     */
    OTHER
}
