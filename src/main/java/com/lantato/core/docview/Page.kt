/*
 * Contract for one document page: its geometry, its annotations and rendering into a bitmap.
 */
package com.lantato.core.docview

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.SizeF

interface Page {

    val document: Doc<Page>

    val index: Int

    val rotation: Float

    val size: SizeF

    val bounds: RectF

    val scale: Float

    fun getAnnotations(): List<com.radaee.pdf.Page.Annotation>

    fun close()

    fun renderTo(bitmap: Bitmap, bounds: RectF, size: SizeF)
}

/**
 * Document hash times 31 plus index: a hash of 10 and page index 4 give 314, and overflow wraps.
 */
val Page.pageHash: Int
    get() = document.hashCode() * 31 + index
