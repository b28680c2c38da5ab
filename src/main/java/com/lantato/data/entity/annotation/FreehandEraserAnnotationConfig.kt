/*
 * Holds the serializable freehand eraser settings, keeping the shape as an Int sync code that
 * shapeType converts to and from EraserShapeType.
 */
package com.lantato.data.entity.annotation

import com.google.gson.annotations.SerializedName

/**
 * 手绘橡皮擦注释配置
 *
 * @property stroke 笔画粗细
 * @property shape [EraserShapeType.syncCode]
 */
data class FreehandEraserAnnotationConfig(
  @SerializedName("stroke")
  var stroke: Float,
  @SerializedName("shape")
  var shape: Int
) : AnnotationConfig() {
  /**
   * An unknown code, e.g. shape 7, reads back as ROUND.
   */
  var shapeType: EraserShapeType get() = EraserShapeType.fromSyncCode(shape)
    set(value) {
      shape = value.syncCode
    }
}
