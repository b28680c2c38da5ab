/*
 * Chooses the icon and label that the jump popup button shows.
 */
package com.lantato.app.presentation.pdf.jump.popup

enum class JumpButtonType {
    SOURCE_BUTTON,
    TARGET_BUTTON
}
