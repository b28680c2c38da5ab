/*
 * Holds one shared set of default annotation configs. initDefaults builds them from a Context, and
 * the public getters hand out fresh instances so callers can edit what they receive without
 * changing the stored defaults. initDefaults must run before any getter is read, because reading
 * an unset lateinit field throws UninitializedPropertyAccessException.
 */
package com.lantato.data.entity.annotation

import android.content.Context
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.dimens.dpToPxInt
import com.lantato.data.R
import com.lantato.data.db.Font

/**
 * 默认注释配置
 */
object DefaultAnnotationConfig {
  private lateinit var defaultPencilConfig: PencilAnnotationConfig
  private lateinit var defaultHighlighterConfig: HighlighterAnnotationConfig
  private lateinit var defaultTextConfig: TextAnnotationConfig
  private lateinit var defaultSymbolConfig: SymbolAnnotationConfig
  private lateinit var defaultShapeConfig: ShapeAnnotationConfig
  private lateinit var defaultGlyphEraserConfig: GlyphEraserAnnotationConfig
  private lateinit var defaultFreehandEraserConfig: FreehandEraserAnnotationConfig
  private lateinit var defaultSublineConfig: SublineAnnotationConfig
  private lateinit var defaultColorConfig: ColorAnnotationConfig

  /**
   * Stays 0 until initDefaults runs, and only this object can set it.
   */
  var defaultSize = 0
    private set

  val font = Font.CRIMSON_TEXT

  /**
   * A data-class copy, so changing fields on the returned config leaves the stored default
   * untouched; shape and subline go through copyWith instead.
   */
  val defaultPencil get() = defaultPencilConfig.copy()
  val defaultHighlighter get() = defaultHighlighterConfig.copy()
  val defaultText get() = defaultTextConfig.copy()
  val defaultSymbol get() = defaultSymbolConfig.copy()
  val defaultShape get() = defaultShapeConfig.copyWith()
  val defaultGlyphEraser get() = defaultGlyphEraserConfig.copy()
  val defaultFreehandEraser get() = defaultFreehandEraserConfig.copy()
  val defaultSubline get() = defaultSublineConfig.copyWith()
  val defaultColor get() = defaultColorConfig.copy()


  /**
   * 初始化默认注解配置
   *
   * @param context 上下文
   */
  fun initDefaults(context: Context) {
    // Each call replaces all nine stored defaults, while configs already handed out keep the
    // values they were given.
    defaultPencilConfig = PencilAnnotationConfig(
      color = context.contextColor(R.color.draw_color_0),
      stroke = 0.0025804997F,
      opacity = 0F
    )
    // Opacity counts transparency here: HighlighterAnnotationConfig.alpha gives (1 - 0.63) * 255 ≈
    // 94, whereas an opacity of 0 would give 255.
    defaultHighlighterConfig = HighlighterAnnotationConfig(
      color = context.contextColor(R.color.draw_color_2),
      stroke = 0.045695F,
      opacity = 0.63F
    )
    defaultSymbolConfig = SymbolAnnotationConfig(
      color = context.contextColor(R.color.draw_color_0),
      scale = 0.04133333F,
      opacity = 0F,
      selectedId = 1L
    )
    defaultSublineConfig = SublineAnnotationConfig(
      size = 5F,
      sublineType = AnnotationType2.Pencil.syncValue,
    )
    defaultShapeConfig = ShapeAnnotationConfig(
      color = context.contextColor(R.color.draw_color_0),
      stroke = 0.0031633333F,
      opacity = 0F,
      selectedPosition = 0
    )
    defaultTextConfig = TextAnnotationConfig(
      color = context.contextColor(R.color.draw_color_0),
      size = 32F,
      opacity = 0F,
      font = font,
      isUnderlined = false,
      isBold = false,
      isItalic = false,
    )
    // Both erasers get the same stroke and the ROUND shape, stored as its Int sync code rather
    // than as the enum.
    defaultGlyphEraserConfig = GlyphEraserAnnotationConfig(
      stroke = 0.08609667F,
      shape = EraserShapeType.DEFAULT.syncCode,
    )
    defaultFreehandEraserConfig = FreehandEraserAnnotationConfig(
      stroke = 0.08609667F,
      shape = EraserShapeType.DEFAULT.syncCode
    )
    defaultColorConfig = ColorAnnotationConfig(
      color = context.contextColor(R.color.draw_color_0),
    )
    defaultSize = 654.dpToPxInt()
  }
}
