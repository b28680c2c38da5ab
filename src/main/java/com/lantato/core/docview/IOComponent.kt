/*
 * Contract for a layer part that its host sizes, rotates, zooms, centers and bounds, and that
 * carries a render matrix and an input matrix, each kept beside an inverse field.
 */
package com.lantato.core.docview

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import com.lantato.core.ext.android.geometry.invertInto

interface IOComponent {

    var isEnabled: Boolean

    fun setSize(size: SizeF)

    fun setRotation(degrees: Float)

    fun setZoom(zoom: Float)

    val isVisible: Boolean

    var center: PointF

    /**
     * Both fields are filled from the same argument in one call, so renderMatrix and
     * renderInverseMatrix stay in step; setInputMatrix follows the same pattern.
     */
    fun setRenderMatrix(matrix: Matrix) {
        this.renderMatrix.set(matrix)
        this.renderInverseMatrix.invertInto(matrix)
    }

    fun setInputMatrix(matrix: Matrix) {
        this.inputMatrix.set(matrix)
        this.inputInverseMatrix.invertInto(matrix)
    }

    val renderMatrix: Matrix

    val renderInverseMatrix: Matrix

    val inputMatrix: Matrix

    val inputInverseMatrix: Matrix

    fun setViewport(newViewport: RectF)

    fun setBounds(newBounds: RectF)
}
