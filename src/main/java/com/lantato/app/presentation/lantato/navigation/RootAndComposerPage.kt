/*
 * Holds one composer id; as a plain class, it compares by reference, not by id.
 */
package com.lantato.app.presentation.lantato.navigation

class RootAndComposerPage(val composerId: Long) : LantatoViewConfig()
