/*
 * Lists the two popup action modes, RESET and SAVE, nothing more.
 */
package com.lantato.app.presentation.pdf.viewer.popups

enum class PopupActionMode {
    RESET, SAVE
}
