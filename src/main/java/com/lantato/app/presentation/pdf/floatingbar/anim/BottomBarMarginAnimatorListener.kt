package com.lantato.app.presentation.pdf.floatingbar.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Clears the running flag once the margin animation is cancelled or ends. */
class BottomBarMarginAnimatorListener(
    private val animator: BottomBarMarginAnimator
) : AnimatorListenerAdapter() {

    /**
     * Animator.cancel() also calls onAnimationEnd afterwards, so the flag is cleared twice; both
     * writes are idempotent.
     */
    override fun onAnimationCancel(animation: Animator) {
        animator.animating = false
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.animating = false
    }

}
