/*
 * A single shared LantatoViewConfig instance with no fields of its own.
 */
package com.lantato.app.presentation.lantato.navigation

object DefaultLantatoViewConfig : LantatoViewConfig()
