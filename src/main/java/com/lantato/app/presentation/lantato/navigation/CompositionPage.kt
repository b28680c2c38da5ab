/*
 * A LantatoViewConfig variant holding a single Long compositionId value.
 */
package com.lantato.app.presentation.lantato.navigation

class CompositionPage(val compositionId: Long) : LantatoViewConfig()
