/*
 * Navigation moves, flagged by direction and by subscreen or whole-screen scope.
 */
package com.lantato.core.docview.container

enum class NavStep(val isForward: Boolean, private val isSubscreen: Boolean) {

	FORWARD_SCREEN(true, false),
	FORWARD_SUBSCREEN(true, true),
	BACKWARD_SCREEN(false, false),
	BACKWARD_SUBSCREEN(false, true)
}
