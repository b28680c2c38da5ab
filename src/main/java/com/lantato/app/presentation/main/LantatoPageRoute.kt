package com.lantato.app.presentation.main

/**
 * Lantato deep link routes.
 */
class LantatoPageRoute(val pageId: Long) : MainRoute()
