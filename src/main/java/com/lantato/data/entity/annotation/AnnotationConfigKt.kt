package com.lantato.data.entity.annotation

/**
 * @property strokeWidth Ширина обводки.
 * @property strokeColor Цвет обводки.
 * @property fillColor Цвет фона.
 * @property transparencyLevel Уровень прозрачности.
 */
data class StrokeConfig(
    val strokeWidth: Float,
    val strokeColor: Int,
    val fillColor: Int?,
    val transparencyLevel: Float,
) : AnnotationConfig()

/**
 * Shape annotations reuse StrokeConfig for their outline and fill.
 */
data class ShapeConfig(
    val strokeConfig: StrokeConfig,
    val shape: ShapeType,
) : AnnotationConfig()


/**
 * Defaults apply to omitted fields; text size is in sp, so it follows the user's font scale.
 */
data class TextFormatConfig(
    val textColor: Int = -16744193,
    val textSizeSp: Float = 24f,
) : AnnotationConfig()
