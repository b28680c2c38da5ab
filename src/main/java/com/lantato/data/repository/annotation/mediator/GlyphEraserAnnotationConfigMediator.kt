/*
 * Stores glyph eraser configurations, keyed by integer id, as a single JSON string in
 * SharedPreferences, and reads and writes the whole map through the configs property. Each load
 * parses the stored text again, so two loads return distinct map instances. Each save replaces the
 * stored map outright.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.R
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.GlyphEraserAnnotationConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GlyphEraserAnnotationConfigMediator @Inject constructor(
  private val sharedPrefs: SharedPreferences,
  private val gson: Gson,
) : AnnotationConfigMediator<GlyphEraserAnnotationConfig>() {

  // Stored as JSON in the preferences; falls back to the defaults when nothing is saved.
  private var configs: Map<Int, GlyphEraserAnnotationConfig>
    get() = gson.fromJson<Map<Int, GlyphEraserAnnotationConfig>>(
      sharedPrefs.readString("glyph_eraser_annotation_configs", ""),
      object : TypeToken<Map<Int, GlyphEraserAnnotationConfig>>() {}.type
    ) ?: defaultMap()
    set(value) {
      sharedPrefs.putString(
        "glyph_eraser_annotation_configs",
        gson.toJson(value, object : TypeToken<Map<Int, GlyphEraserAnnotationConfig>>() {}.type)
      )
    }

  /**
   * linkedMapOf keeps insertion order; the single default entry is keyed by a resource id and
   * takes its value from createDefault().
   */
  override fun defaultMap(): Map<Int, GlyphEraserAnnotationConfig> = linkedMapOf(
    R.id.default_annotation_config_glyph_eraser to createDefault()
  )

  /**
   * Never returns null: an empty stored string makes Gson yield null, and the elvis in the getter
   * substitutes defaultMap().
   */
  override fun loadConfigs(): Map<Int, GlyphEraserAnnotationConfig> = configs
  override fun saveConfigs(map: Map<Int, GlyphEraserAnnotationConfig>) {
    configs = map
  }

  override fun createDefault(): GlyphEraserAnnotationConfig = DefaultAnnotationConfig.defaultGlyphEraser
}
