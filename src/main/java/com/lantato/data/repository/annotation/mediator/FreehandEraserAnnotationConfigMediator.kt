/*
 * Persists freehand eraser configurations, a map from integer ids to config objects, as one JSON
 * string in SharedPreferences. loadConfigs and saveConfigs both pass through the private configs
 * property, which parses or serializes the whole map on each access, so nothing is cached in
 * memory. When nothing is stored, a one-entry map holding the shared default config is returned.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.R
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.FreehandEraserAnnotationConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FreehandEraserAnnotationConfigMediator @Inject constructor(
  private val sharedPrefs: SharedPreferences,
  private val gson: Gson,
) : AnnotationConfigMediator<FreehandEraserAnnotationConfig>() {

  // Stored as JSON in the preferences; falls back to the defaults when nothing is saved.
  private var configs: Map<Int, FreehandEraserAnnotationConfig>
    get() = gson.fromJson<Map<Int, FreehandEraserAnnotationConfig>>(
      sharedPrefs.readString("freehand_eraser_annotation_configs", ""),
      object : TypeToken<Map<Int, FreehandEraserAnnotationConfig>>() {}.type
    ) ?: defaultMap()
    set(value) {
      // Writes the whole map under one key, so entries missing from value are dropped from
      // storage.
      sharedPrefs.putString(
        "freehand_eraser_annotation_configs",
        gson.toJson(value, object : TypeToken<Map<Int, FreehandEraserAnnotationConfig>>() {}.type)
      )
    }

  override fun defaultMap(): Map<Int, FreehandEraserAnnotationConfig> = linkedMapOf(
    R.id.default_annotation_config_freehand_eraser to createDefault()
  )

  /**
   * Stored JSON that Gson cannot parse is not caught here, so that exception reaches the caller.
   */
  override fun loadConfigs(): Map<Int, FreehandEraserAnnotationConfig> = configs
  override fun saveConfigs(map: Map<Int, FreehandEraserAnnotationConfig>) {
    configs = map
  }

  override fun createDefault(): FreehandEraserAnnotationConfig = DefaultAnnotationConfig.defaultFreehandEraser
}
