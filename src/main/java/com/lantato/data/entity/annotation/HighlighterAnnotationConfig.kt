package com.lantato.data.entity.annotation

import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName

/**
 * 荧光笔注释配置
 *
 * @property color 颜色
 * @property stroke 笔画粗细
 * @property opacity 不透明度
 */
data class HighlighterAnnotationConfig(
  @ColorInt
  @SerializedName("color")
  var color: Int,
  @SerializedName("stroke")
  var stroke: Float,
  @SerializedName("opacity")
  var opacity: Float
) : AnnotationConfig() {
  /**
   * Opacity is inverted: 0 gives alpha 255, and 0.63 gives (1 - 0.63) * 255 = 94.35, truncated to
   * 94.
   */
  val alpha get() = ((1 - opacity) * 255).toInt()
}
