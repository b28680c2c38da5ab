/*
 * Action and scan state holding the keyboard's current integer value.
 */
package com.lantato.core.ui.numberkeyboard

internal class ValueState(val value: Int) : ResultAction()
