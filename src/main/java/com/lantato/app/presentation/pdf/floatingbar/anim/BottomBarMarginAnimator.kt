/*
 * Holds a flag marking whether the bottom bar margin animation runs.
 */
package com.lantato.app.presentation.pdf.floatingbar.anim

class BottomBarMarginAnimator {
    internal var animating: Boolean = false
}
