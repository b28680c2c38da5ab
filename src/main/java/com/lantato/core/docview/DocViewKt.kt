/*
 * Extensions that switch a ZoomApi's pan and over-scroll flags on both axes together, and convert
 * engine points to PointF.
 */
@file:JvmName("DocViewKt")

package com.lantato.core.docview

import android.graphics.PointF
import com.otaliastudios.zoom.AbsolutePoint
import com.otaliastudios.zoom.ZoomApi

fun ZoomApi.applyOverScroll(canScroll: Boolean) {
  setOverScrollHorizontal(canScroll)
  setOverScrollVertical(canScroll)
  setOverPinchable(canScroll)
}

fun ZoomApi.applyPanEnabled(panEnabled: Boolean) {
  setHorizontalPanEnabled(panEnabled)
  setVerticalPanEnabled(panEnabled)
}

/**
 * NaN coordinates become 0, e.g. (NaN, 12.5) gives (0, 12.5).
 */
fun AbsolutePoint.toPointF() = PointF(
  x.let { if (it.isNaN()) .0f else it },
  y.let { if (it.isNaN()) .0f else it}
)
