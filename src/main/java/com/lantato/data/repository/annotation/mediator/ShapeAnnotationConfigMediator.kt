/*
 * Persists shape annotation configs, keyed by Int ID, as one Gson JSON string in
 * SharedPreferences, and supplies a one-entry default map when nothing decodes. loadConfigs and
 * saveConfigs both go through the delegated configs property. Every read therefore reparses the
 * stored JSON, and every write reserializes the whole map. No copy is held in memory between
 * calls.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.R
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.ShapeAnnotationConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Singleton
class ShapeAnnotationConfigMediator @Inject constructor(
    sharedPrefs: SharedPreferences,
    gson: Gson,
) : AnnotationConfigMediator<ShapeAnnotationConfig>() {
    /**
     * The delegate has no backing field, so the value lives only in SharedPreferences under
     * KEY_ANNOTATION_CONFIGS.
     */
    private var configs: Map<Int, ShapeAnnotationConfig> by object : ReadWriteProperty<Any?, Map<Int, ShapeAnnotationConfig>> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Map<Int, ShapeAnnotationConfig> {
            // When Gson returns null, the default map is returned but not written back, so nothing
            // is stored until saveConfigs runs.
            return gson.fromJson<Map<Int, ShapeAnnotationConfig>>(
                sharedPrefs.readString(KEY_ANNOTATION_CONFIGS, ""),
                object : TypeToken<Map<Int, ShapeAnnotationConfig>>() {}.type,
            ) ?: defaultMap()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<Int, ShapeAnnotationConfig>) {
            val json = gson.toJson(
                value,
                object : TypeToken<Map<Int, ShapeAnnotationConfig>>() {}.type,
            )
            sharedPrefs.putString(KEY_ANNOTATION_CONFIGS, json)
        }
    }

    override fun defaultMap(): Map<Int, ShapeAnnotationConfig> {
        return mutableMapOf(R.id.default_annotation_config_shape to createDefault())
    }

    override fun loadConfigs(): Map<Int, ShapeAnnotationConfig> = configs

    override fun saveConfigs(configs: Map<Int, ShapeAnnotationConfig>) {
        this.configs = configs
    }

    override fun createDefault(): ShapeAnnotationConfig {
        return DefaultAnnotationConfig.defaultShape
    }

    companion object {
        private const val KEY_ANNOTATION_CONFIGS = "shape_annotation_configs"
    }
}
