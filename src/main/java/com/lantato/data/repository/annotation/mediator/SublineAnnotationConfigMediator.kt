/*
 * Stores subline annotation configs as a map from Int ID to config, encoded with Gson into a
 * single SharedPreferences string under its own key. Each loadConfigs call decodes that string
 * afresh. If decoding gives null, it falls back to a map holding only createDefault under the
 * subline default resource ID. saveConfigs replaces the stored string wholesale.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.R
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.SublineAnnotationConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Singleton
class SublineAnnotationConfigMediator @Inject constructor(
    sharedPrefs: SharedPreferences,
    gson: Gson,
) : AnnotationConfigMediator<SublineAnnotationConfig>() {
    private var configs: Map<Int, SublineAnnotationConfig> by object : ReadWriteProperty<Any?, Map<Int, SublineAnnotationConfig>> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Map<Int, SublineAnnotationConfig> {
            return gson.fromJson<Map<Int, SublineAnnotationConfig>>(
                sharedPrefs.readString(KEY_ANNOTATION_CONFIGS, ""),
                object : TypeToken<Map<Int, SublineAnnotationConfig>>() {}.type,
            ) ?: defaultMap()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<Int, SublineAnnotationConfig>) {
            val json = gson.toJson(
                value,
                object : TypeToken<Map<Int, SublineAnnotationConfig>>() {}.type,
            )
            // This overwrites the entire stored map, so entries missing from value are gone after
            // this call.
            sharedPrefs.putString(KEY_ANNOTATION_CONFIGS, json)
        }
    }

    override fun defaultMap(): Map<Int, SublineAnnotationConfig> {
        return mutableMapOf(R.id.default_annotation_config_subline to createDefault())
    }

    override fun loadConfigs(): Map<Int, SublineAnnotationConfig> = configs

    override fun saveConfigs(configs: Map<Int, SublineAnnotationConfig>) {
        this.configs = configs
    }

    override fun createDefault(): SublineAnnotationConfig {
        return DefaultAnnotationConfig.defaultSubline
    }

    companion object {
        private const val KEY_ANNOTATION_CONFIGS = "subline_annotation_configs"
    }
}
