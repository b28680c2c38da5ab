/*
 * Wraps a person id in a MainRoute for navigation.
 */
package com.lantato.app.presentation.main

class LantatoPersonRoute(val personId: Long) : MainRoute()
