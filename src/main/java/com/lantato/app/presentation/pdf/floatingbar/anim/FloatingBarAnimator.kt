/*
 * Holds a dismissal callback that defaults to a no-op lambda.
 */
package com.lantato.app.presentation.pdf.floatingbar.anim

class FloatingBarAnimator {
    private var onDismiss: Function0<Unit> = {}
}
