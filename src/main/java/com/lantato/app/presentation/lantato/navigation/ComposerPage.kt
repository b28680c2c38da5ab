/*
 * A LantatoViewConfig variant holding a single Long composerId value.
 */
package com.lantato.app.presentation.lantato.navigation

class ComposerPage(val composerId: Long) : LantatoViewConfig()
