/*
 * Route carrying a playListId; each construction makes a new instance.
 */
package com.lantato.app.presentation.main

class PlayListRoute(val playListId: Long) : MainRoute()
