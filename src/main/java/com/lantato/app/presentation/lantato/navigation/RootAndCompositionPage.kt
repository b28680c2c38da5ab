/*
 * Page configuration that holds one composition id, a Long like the one openCompositionPage takes.
 */
package com.lantato.app.presentation.lantato.navigation

class RootAndCompositionPage(val compositionId: Long) : LantatoViewConfig()
