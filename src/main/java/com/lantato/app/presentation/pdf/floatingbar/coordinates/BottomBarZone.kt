/*
 * Enumerates three bottom bar zones, with NONE meaning no zone.
 */
package com.lantato.app.presentation.pdf.floatingbar.coordinates

enum class BottomBarZone {
    NONE, LEFT, RIGHT
}
