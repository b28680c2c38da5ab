package com.lantato.data.entity.annotation

import androidx.annotation.ColorInt
import com.google.gson.annotations.SerializedName

/**
 * 颜色选择注解
 */
data class ColorAnnotationConfig(
  @ColorInt
  @SerializedName("color")
  var color: Int,
) : AnnotationConfig()
