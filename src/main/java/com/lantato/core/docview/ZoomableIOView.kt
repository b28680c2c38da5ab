/*
 * IOView that listens to a ZoomEngine and, on each transform update, stores the matrix, gives it
 * to every component as its render matrix and requests a redraw.
 */
package com.lantato.core.docview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import com.otaliastudios.zoom.ZoomEngine

@Suppress("LeakingThis")
open class ZoomableIOView : TransformedIOView, ZoomEngine.Listener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onIdle(engine: ZoomEngine) {
        // do nothing
    }

    /**
     * Components receive only the render matrix here, and their input matrices are left unchanged.
     */
    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
        setMatrix(matrix)
        for (component in ioComponents) {
            component.setRenderMatrix(matrix)
        }
        invalidate()
    }
}
