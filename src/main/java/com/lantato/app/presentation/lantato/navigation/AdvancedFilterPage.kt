/*
 * A LantatoViewConfig variant that holds one Long filterId value.
 */
package com.lantato.app.presentation.lantato.navigation

class AdvancedFilterPage(val filterId: Long) : LantatoViewConfig()
