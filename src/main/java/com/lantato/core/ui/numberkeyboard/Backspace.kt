/*
 * Singleton action emitted when the keyboard's backspace button is clicked.
 */
package com.lantato.core.ui.numberkeyboard

internal object Backspace : ResultAction()
