/*
 * IOComponent that paints itself onto a Canvas when the host draws.
 */
package com.lantato.core.docview

import android.graphics.Canvas

interface Renderer : IOComponent {
    fun draw(canvas: Canvas)
}
