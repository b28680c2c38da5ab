/*
 * Enumerates top, center and bottom zones on each side, plus UNDEFINED.
 */
package com.lantato.app.presentation.pdf.floatingbar.coordinates

enum class FloatingBarZone {
    UNDEFINED, LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM
}
