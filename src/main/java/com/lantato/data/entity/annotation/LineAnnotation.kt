package com.lantato.data.entity.annotation

import android.graphics.Path
import android.graphics.PointF
import com.lantato.core.ext.android.LinePoint
import kotlin.jvm.Transient

/**
 * 线条注释基类
 *
 */
abstract class LineAnnotation : BasePathAnnotation() {
  /** 线条宽度 */
  var width = 0f
  /** 视图单位的线条宽度 */
  @Transient
  var viewStroke = 0f
  /** 描点 */
  var points: MutableList<LinePoint> = ArrayList()
  /** 原始点 */
  @Transient
  val rawPoints: MutableList<LinePoint> = ArrayList()
  /** 平滑点 */
  @Transient
  var smoothPoints: List<LinePoint> = ArrayList()
  /** 路径 */
  open var path = Path()

  /**
   * 添加一个点
   *
   * @param point 点
   * @param value 点的值
   */
  fun addPoint(point: PointF, value: Float) {
    // This only appends to rawPoints; smoothPoints and path stay unchanged until they are rebuilt
    // separately.
    rawPoints.add(LinePoint(point, value))
  }

}
