/*
 * Collects the values of all Annotation spans keyed "tag" across the whole text of a
 * TaggedTextView.
 */
package com.lantato.app.presentation.view

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned

/**
 * The view's text must be a SpannableString, or the cast throws.
 */
val TaggedTextView.tagValues: Sequence<String>
    get() = (text as SpannableString).tagAnnotations
        .asSequence()
        .map { it.value }

internal val Spanned.tagAnnotations: List<Annotation>
    get() = this.getSpans(0, this.length, Annotation::class.java)
        .filter { it.key == "tag" }
