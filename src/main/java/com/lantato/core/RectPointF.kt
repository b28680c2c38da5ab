/*
 * Keeps the four corners of a rectangle as mutable points and the four edge lines that join them,
 * so the shape can be set axis-aligned and then mapped through a Matrix into any quadrilateral.
 * Every change to the corners ends with updateEdges, which rebuilds the edge lines from the
 * current corners.
 */
package com.lantato.core

import android.graphics.Matrix
import android.graphics.PointF

class RectPointF {
  private val topLeft = PointF()
  private val topRight = PointF()
  private val bottomLeft = PointF()
  private val bottomRight = PointF()

  private val leftEdge = LineF()
  private val topEdge = LineF()
  private val rightEdge = LineF()
  private val bottomEdge = LineF()

  /**
   * The list holds the same four edge objects as the fields, so getEdges hands out those instances
   * rather than copies.
   */
  private val edges: List<LineF> = listOf(leftEdge, topEdge, rightEdge, bottomEdge)

  private fun mapPoint(matrix: Matrix, point: PointF) {
    // Matrix.mapPoints works on a float array of x,y pairs, so the point is copied out, mapped,
    // then written back.
    val tmp = floatArrayOf(point.x, point.y)
    matrix.mapPoints(tmp)
    point.set(tmp[0], tmp[1])
  }

  private fun updateEdges() {
    leftEdge.setFromPoints(topLeft, bottomLeft)
    topEdge.setFromPoints(topLeft, topRight)
    rightEdge.setFromPoints(topRight, bottomRight)
    bottomEdge.setFromPoints(bottomLeft, bottomRight)
  }

  fun getEdges(): List<LineF> {
    return edges
  }

  fun setRect(left: Float, top: Float, right: Float, bottom: Float) {
    topLeft.set(left, top)
    topRight.set(right, top)
    bottomLeft.set(left, bottom)
    bottomRight.set(right, bottom)
    updateEdges()
  }

  fun transform(matrix: Matrix) {
    mapPoint(matrix, topLeft)
    mapPoint(matrix, topRight)
    mapPoint(matrix, bottomLeft)
    mapPoint(matrix, bottomRight)
    updateEdges()
  }
}
