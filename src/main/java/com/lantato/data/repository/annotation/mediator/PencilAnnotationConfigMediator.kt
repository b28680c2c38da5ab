/*
 * Reads and writes pencil configurations, keyed by integer id, as a single JSON string stored in
 * SharedPreferences under one fixed key. Every call to loadConfigs parses the stored string again,
 * and every call to saveConfigs serializes and replaces the whole map.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.R
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PencilAnnotationConfigMediator @Inject constructor(
  private val sharedPrefs: SharedPreferences,
  private val gson: Gson,
) : AnnotationConfigMediator<PencilAnnotationConfig>() {

  // Stored as JSON in the preferences; falls back to the defaults when nothing is saved.
  private var configs: Map<Int, PencilAnnotationConfig>
    get() = gson.fromJson<Map<Int, PencilAnnotationConfig>>(
      sharedPrefs.readString("pencil_annotation_configs", ""),
      object : TypeToken<Map<Int, PencilAnnotationConfig>>() {}.type
    ) ?: defaultMap()
    set(value) {
      // Passing the explicit TypeToken type keeps serialization matched to the type the getter
      // parses with.
      sharedPrefs.putString(
        "pencil_annotation_configs",
        gson.toJson(value, object : TypeToken<Map<Int, PencilAnnotationConfig>>() {}.type)
      )
    }

  /**
   * Used when nothing is stored: one entry under the pencil default resource id, in insertion
   * order.
   */
  override fun defaultMap(): Map<Int, PencilAnnotationConfig> = linkedMapOf(
    R.id.default_annotation_config_pencil to createDefault()
  )

  override fun loadConfigs(): Map<Int, PencilAnnotationConfig> = configs
  override fun saveConfigs(map: Map<Int, PencilAnnotationConfig>) {
    configs = map
  }

  override fun createDefault(): PencilAnnotationConfig = DefaultAnnotationConfig.defaultPencil
}
