/*
 * Action carrying the digit of a clicked number keyboard button.
 */
package com.lantato.core.ui.numberkeyboard

internal class DigitAction(val digit: Int) : ResultAction()
