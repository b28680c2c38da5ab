/*
 * Keeps text annotation configs, keyed by Int ID, in SharedPreferences as one Gson-encoded JSON
 * string. loadConfigs decodes it on each call and falls back to a map holding only the default
 * text config under default_annotation_config_text. saveConfigs encodes and stores the map it is
 * given, replacing what was there.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.R
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.TextAnnotationConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Singleton
class TextAnnotationConfigMediator @Inject constructor(
    sharedPrefs: SharedPreferences,
    gson: Gson,
) : AnnotationConfigMediator<TextAnnotationConfig>() {
    private var configs: Map<Int, TextAnnotationConfig> by object : ReadWriteProperty<Any?, Map<Int, TextAnnotationConfig>> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Map<Int, TextAnnotationConfig> {
            return gson.fromJson<Map<Int, TextAnnotationConfig>>(
                sharedPrefs.readString(KEY_ANNOTATION_CONFIGS, ""),
                object : TypeToken<Map<Int, TextAnnotationConfig>>() {}.type,
            ) ?: defaultMap()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<Int, TextAnnotationConfig>) {
            // Passing the explicit type makes Gson write the map using the declared TypeToken type
            // rather than the runtime class of value.
            val json = gson.toJson(
                value,
                object : TypeToken<Map<Int, TextAnnotationConfig>>() {}.type,
            )
            sharedPrefs.putString(KEY_ANNOTATION_CONFIGS, json)
        }
    }

    override fun defaultMap(): Map<Int, TextAnnotationConfig> {
        return mutableMapOf(R.id.default_annotation_config_text to createDefault())
    }

    override fun loadConfigs(): Map<Int, TextAnnotationConfig> = configs

    override fun saveConfigs(configs: Map<Int, TextAnnotationConfig>) {
        this.configs = configs
    }

    override fun createDefault(): TextAnnotationConfig {
        return DefaultAnnotationConfig.defaultText
    }

    companion object {
        private const val KEY_ANNOTATION_CONFIGS = "text_annotation_configs"
    }
}
