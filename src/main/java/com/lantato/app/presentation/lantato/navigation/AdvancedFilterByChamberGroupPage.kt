/*
 * A LantatoViewConfig variant that holds a name and an integer groupId.
 */
package com.lantato.app.presentation.lantato.navigation

class AdvancedFilterByChamberGroupPage(val name: String, val groupId: Int) : LantatoViewConfig()
