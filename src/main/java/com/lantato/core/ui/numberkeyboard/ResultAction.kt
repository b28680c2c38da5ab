/*
 * Closed base type of the actions that the number keyboard's scan folds.
 */
package com.lantato.core.ui.numberkeyboard

internal sealed class ResultAction
