/*
 * Lists the kinds of navigation tap. Each kind carries flags for side, half zone, two-finger
 * priority and long press, and the page layout reads isLeft and isRight to decide whether to drop
 * a tap while a page is zoomed.
 */
package com.lantato.app.presentation.pdf.additional.nav

enum class NavigationTapType(
    val isLong: Boolean = false,
    val isLeft: Boolean = false,
    val isRight: Boolean = false,
    val isHalf: Boolean = false,
    val isPriority: Boolean = false,
) {
    MIDDLE,

    LEFT(isLeft = true),
    LEFT_HALF(isLeft = true, isHalf = true),
    LEFT_TWO_FINGER(isLeft = true, isHalf = true, isPriority = true),

    RIGHT(isRight = true),
    RIGHT_HALF(isRight = true, isHalf = true),
    RIGHT_TWO_FINGER(isRight = true, isHalf = true, isPriority = true),

    LONG(isLong = true),
}
