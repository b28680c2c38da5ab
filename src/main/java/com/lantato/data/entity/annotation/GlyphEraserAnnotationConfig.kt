/*
 * Holds the glyph eraser settings, with the same Int shape code and EraserShapeType mapping.
 */
package com.lantato.data.entity.annotation

import com.google.gson.annotations.SerializedName

/**
 * 字形橡皮擦注释配置
 */
data class GlyphEraserAnnotationConfig(
  @SerializedName("stroke")
  var stroke: Float,
  @SerializedName("shape")
  var shape: Int,
) : AnnotationConfig() {
  /**
   * Reading maps any unmatched code to DEFAULT; writing stores the enum's syncCode.
   */
  var shapeType: EraserShapeType get() = EraserShapeType.fromSyncCode(shape)
    set(value) {
      shape = value.syncCode
    }
}
