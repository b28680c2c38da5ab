/*
 * Persists highlighter configurations as one JSON object in SharedPreferences, mapping integer ids
 * to HighlighterAnnotationConfig values. The configs property is the only path to storage:
 * loadConfigs reads through its getter and saveConfigs writes through its setter, with no caching
 * between calls.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.R
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HighlighterAnnotationConfigMediator @Inject constructor(
  private val sharedPrefs: SharedPreferences,
  private val gson: Gson,
) : AnnotationConfigMediator<HighlighterAnnotationConfig>() {

  // Stored as JSON in the preferences; falls back to the defaults when nothing is saved.
  private var configs: Map<Int, HighlighterAnnotationConfig>
    get() = gson.fromJson<Map<Int, HighlighterAnnotationConfig>>(
      sharedPrefs.readString("highlighter_annotation_configs", ""),
      object : TypeToken<Map<Int, HighlighterAnnotationConfig>>() {}.type
    ) ?: defaultMap()
    set(value) {
      // Gson writes the Int keys as JSON object names, which are strings, and the TypeToken lets
      // the getter turn them back into Int keys.
      sharedPrefs.putString(
        "highlighter_annotation_configs",
        gson.toJson(value, object : TypeToken<Map<Int, HighlighterAnnotationConfig>>() {}.type)
      )
    }

  override fun defaultMap(): Map<Int, HighlighterAnnotationConfig> = linkedMapOf(
    R.id.default_annotation_config_highlighter to createDefault()
  )

  override fun loadConfigs(): Map<Int, HighlighterAnnotationConfig> = configs
  override fun saveConfigs(map: Map<Int, HighlighterAnnotationConfig>) {
    configs = map
  }

  /**
   * Supplies the value placed under the highlighter default id in defaultMap().
   */
  override fun createDefault(): HighlighterAnnotationConfig = DefaultAnnotationConfig.defaultHighlighter
}
