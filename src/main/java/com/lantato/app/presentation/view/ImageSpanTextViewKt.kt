/*
 * Finds every Annotation span in the whole text whose key is "tag", in the order getSpans returns
 * them.
 */
@file:JvmName("ImageSpanTextViewKt")

package com.lantato.app.presentation.view

import android.text.Annotation
import android.text.Spanned

fun Spanned.getAnnotations() = findTagAnnotations(this)

private fun findTagAnnotations(spanned: Spanned): List<Annotation> =
    spanned.getSpans(0, spanned.length, Annotation::class.java).filter { (it.key == "tag") }
