/*
 * Read-only, covariant document abstraction over indexed pages and their sizes.
 */
package com.lantato.core.docview

import android.util.SizeF

interface Doc<out P : Page> {
    val pageCount: Int
    fun getPage(index: Int): P
    fun getPageSize(index: Int): SizeF
    val isBroken: Boolean
}
