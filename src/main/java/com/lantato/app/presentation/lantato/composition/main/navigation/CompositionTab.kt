/*
 * Each tab value carries a fixed integer position, starting from zero.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation

enum class CompositionTab(val position: Int) {
    SHEET_MUSIC(0),
    PERFORMANCES(1)
}
