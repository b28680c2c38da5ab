/*
 * Stores color annotation configs as one JSON string in SharedPreferences, reading and writing it
 * through the configs delegate on every load and save.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lantato.data.R
import com.lantato.data.entity.annotation.ColorAnnotationConfig
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ColorAnnotationConfigMediator @Inject constructor(
    sharedPrefs: SharedPreferences,
    gson: Gson
): AnnotationConfigMediator<ColorAnnotationConfig>() {

    /**
     * Passing this lets the delegate fall back to defaultMap when nothing is stored.
     */
    private val configsDelegate = JsonPrefProperty(sharedPrefs, "color_annotation_configs", gson, this)

    private var configs by configsDelegate

    override fun createDefault(): ColorAnnotationConfig {
        return DefaultAnnotationConfig.defaultColor
    }

    override fun defaultMap(): MutableMap<Int, ColorAnnotationConfig> {
        // The default map holds a single entry keyed by a resource id.
        return mutableMapOf(R.id.default_annotation_config_color to createDefault())
    }

    override fun loadConfigs(): MutableMap<Int, ColorAnnotationConfig> {
        return configs
    }

    override fun saveConfigs(configs: Map<Int, ColorAnnotationConfig>) {
        this.configs = configs.toMutableMap()
    }
}
