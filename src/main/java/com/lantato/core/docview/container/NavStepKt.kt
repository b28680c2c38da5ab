/*
 * Adds isBackward, which is true exactly when a step is not forward.
 */
package com.lantato.core.docview.container

private val zeroToOne: ClosedFloatingPointRange<Float> = 0f..1f
private val oneToZero: ClosedFloatingPointRange<Float> = 1f..0f

internal val NavStep.isBackward: Boolean
	get() = !isForward
