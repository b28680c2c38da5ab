/*
 * Reads and writes symbol annotation configs keyed by Int, holding them in SharedPreferences as
 * Gson JSON. The configs property fetches and decodes on every get and encodes on every set. Each
 * caller of loadConfigs gets a newly parsed map, and saveConfigs must be given the full map, not
 * just the changed entries.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.R
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.SymbolAnnotationConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Singleton
class SymbolAnnotationConfigMediator @Inject constructor(
    sharedPrefs: SharedPreferences,
    gson: Gson,
) : AnnotationConfigMediator<SymbolAnnotationConfig>() {
    /**
     * The delegate captures the constructor parameters sharedPrefs and gson, which are not kept as
     * properties of the class.
     */
    private var configs: Map<Int, SymbolAnnotationConfig> by object : ReadWriteProperty<Any?, Map<Int, SymbolAnnotationConfig>> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Map<Int, SymbolAnnotationConfig> {
            return gson.fromJson<Map<Int, SymbolAnnotationConfig>>(
                sharedPrefs.readString(KEY_ANNOTATION_CONFIGS, ""),
                object : TypeToken<Map<Int, SymbolAnnotationConfig>>() {}.type,
            ) ?: defaultMap()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<Int, SymbolAnnotationConfig>) {
            val json = gson.toJson(
                value,
                object : TypeToken<Map<Int, SymbolAnnotationConfig>>() {}.type,
            )
            sharedPrefs.putString(KEY_ANNOTATION_CONFIGS, json)
        }
    }

    /**
     * The getter calls this when decoding gives null; it returns a single entry,
     * default_annotation_config_symbol mapped to createDefault().
     */
    override fun defaultMap(): Map<Int, SymbolAnnotationConfig> {
        return mutableMapOf(R.id.default_annotation_config_symbol to createDefault())
    }

    override fun loadConfigs(): Map<Int, SymbolAnnotationConfig> = configs

    override fun saveConfigs(configs: Map<Int, SymbolAnnotationConfig>) {
        this.configs = configs
    }

    override fun createDefault(): SymbolAnnotationConfig {
        return DefaultAnnotationConfig.defaultSymbol
    }

    companion object {
        /**
         * This key differs from the keys of the shape, subline and text mediators, so each kind's
         * stored JSON stays separate.
         */
        private const val KEY_ANNOTATION_CONFIGS = "symbol_annotation_configs"
    }
}
