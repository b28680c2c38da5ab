/*
 * Creates a ValueAnimator and applies the given configuration block to it.
 */
package com.lantato.core.ext.android

import android.animation.ValueAnimator

inline fun createAnimator(configuration: ValueAnimator.() -> Unit): ValueAnimator {
    return ValueAnimator().apply(configuration)
}
