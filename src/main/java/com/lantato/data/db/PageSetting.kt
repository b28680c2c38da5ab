/*
 * Holds per-page display settings where null means not set, and writes them as Gson JSON in two
 * forms. toJson writes only the fields that are set. toJsonWithOriginPosition writes every field
 * with defaults filled in, plus the page index. The defaults come from the OrDefault getters: zoom
 * 100, rotation 0, false flags and crop rect 0, 0, 1, 1.
 */
package com.lantato.data.db

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.putJsonArray

class PageSetting(@SerializedName("isAutocorrected") var autocorrected: Boolean? = null,
	@SerializedName("isMonochrome") var monochrome: Boolean? = null,
	@SerializedName("zoom") var zoom: Int? = null, @SerializedName("rotation") var rotation: Float? = null,
	@SerializedName("cropRect") var cropRect: FloatArray? = null) {

	/**
	 * Returns a copy so a caller that changes the array cannot alter the shared defaultCropRect.
	 */
	val cropRectOrDefault get() = cropRect ?: defaultCropRect.copyOf()

	val isAutocorrected get() = autocorrected ?: false

	val isMonochrome get() = monochrome ?: false

	val rotationOrDefault get() = rotation ?: 0f

	val zoomOrDefault get() = zoom ?: 100

	/**
	 * True when any field is non-null, even if it holds its default value.
	 */
	val hasAnySetting get() = autocorrected != null || monochrome != null || zoom != null || rotation != null || cropRect != null

	fun toJson(): JsonObject {
		val json = JsonObject()
		autocorrected?.let { json.addProperty("isAutocorrected", it) }
		monochrome?.let { json.addProperty("isMonochrome", it) }
		zoom?.let { json.addProperty("zoom", it) }
		rotation?.let { json.addProperty("rotation", it) }
		// Each float of the crop array is added to a new JSON array under cropRect.
		cropRect?.let { json.putJsonArray("cropRect") { cropRect?.forEach(::add) } }
		return json
	}

	/**
	 * Example: index 2 with only zoom 150 set gives originPosition 2, isAutocorrected false,
	 * isMonochrome false, zoom 150, rotation 0.0 and cropRect [0, 0, 1, 1].
	 */
	fun toJsonWithOriginPosition(index: Int): JsonObject {
		val json = JsonObject()
		json.addProperty("originPosition", index)
		json.addProperty("isAutocorrected", isAutocorrected)
		json.addProperty("isMonochrome", isMonochrome)
		json.addProperty("zoom", zoomOrDefault)
		json.addProperty("rotation", rotationOrDefault)
		json.add("cropRect", cropRectOrDefault.toJsonArray())
		return json
	}

	companion object {
		val defaultCropRect = floatArrayOf(0f, 0f, 1f, 1f)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PageSetting) return false

		if (autocorrected != other.autocorrected) return false
		if (monochrome != other.monochrome) return false
		if (zoom != other.zoom) return false
		if (rotation != other.rotation) return false
		// Arrays are compared by content, and hashCode uses contentHashCode to match.
		if (!cropRect.contentEquals(other.cropRect)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = autocorrected?.hashCode() ?: 0
		result = 31 * result + (monochrome?.hashCode() ?: 0)
		result = 31 * result + (zoom ?: 0)
		result = 31 * result + (rotation?.hashCode() ?: 0)
		result = 31 * result + (cropRect?.contentHashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "PageSetting(" +
				"isAutocorrected=$autocorrected" +
				", isMonochrome=$monochrome" +
				", zoom=$zoom" +
				", rotation=$rotation" +
				", cropRect=${cropRect?.contentToString()}" +
				')'
	}
}
