/*
 * Reads page settings from Gson JSON, keeping only values that differ from the defaults, and turns
 * a map of them back into JSON.
 */
package com.lantato.data.db

import com.google.gson.JsonObject
import com.lantato.core.ext.toFloatArray

/**
 * Each known key is removed from the receiver, so it is changed in place. False flags, zoom 100,
 * rotation 0 and the default crop stay null.
 */
fun JsonObject.parsePageSetting() = PageSetting().also { pageSetting ->
	remove("isAutocorrected")?.asBoolean?.takeIf { it }?.also { pageSetting.autocorrected = it }
	remove("isMonochrome")?.asBoolean?.takeIf { it }?.also { pageSetting.monochrome = it }
	remove("zoom")?.asInt?.takeIf { it != 100 }?.also { pageSetting.zoom = it }
	remove("rotation")?.asFloat?.takeIf { it != 0f }?.also { pageSetting.rotation = it }
	remove("cropRect")?.asJsonArray?.toFloatArray()?.takeIf { !it.contentEquals(PageSetting.defaultCropRect) }
		?.also { pageSetting.cropRect = it }
}

/**
 * Only keys that parse as integers and map to JSON objects are kept: "3" with an object passes,
 * "a" does not.
 */
fun JsonObject.parsePageSettingMap() = keySet().filter { it.isNotBlank() && it.toIntOrNull() != null && get(it).isJsonObject }
	.associateWith { get(it).asJsonObject.parsePageSetting() }

fun Map<String, PageSetting>.pageSettingMapToJson() = JsonObject().also { json -> forEach { (key, value) -> json.add(key, value.toJson()) } }
