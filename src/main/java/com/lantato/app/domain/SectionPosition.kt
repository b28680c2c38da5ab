/*
 * Plain holder locating a section by composition id, tab and title id.
 */
package com.lantato.app.domain

import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab

class SectionPosition(
    val compositionId: Long,
    val tab: CompositionTab,
    val titleId: Long
)
