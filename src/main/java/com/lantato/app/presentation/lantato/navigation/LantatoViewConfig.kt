/*
 * Closed set of page configurations that subclasses inherit Serializable from.
 */
package com.lantato.app.presentation.lantato.navigation

import java.io.Serializable

sealed class LantatoViewConfig : Serializable
