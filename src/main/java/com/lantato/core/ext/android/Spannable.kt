/*
 * Copies the input into a mutable spannable and lets the caller add spans inside a receiver block.
 */
package com.lantato.core.ext.android

import android.text.Spannable
import android.text.SpannableStringBuilder

fun buildSpannable(input: CharSequence, action: SpannableStringBuilder.() -> Unit): Spannable {
    return SpannableStringBuilder(input).apply(action)
}
