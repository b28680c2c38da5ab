/*
 * Provides one shared MainRoute instance that carries no arguments.
 */
package com.lantato.app.presentation.main

object DownloadsRoute : MainRoute()
