/*
 * Read-only view of a score page's settings and original position; getSetting copies only
 * non-default values into a PageSetting.
 */
package com.lantato.data.db

import com.lantato.core.ZoomLevel

/**
 * Generic representation of a score page
 */
@Deprecated("refactor")
interface ScorePage {
	val zoomLevel: ZoomLevel
	val isMonochrome: Boolean
	val isAutocorrected: Boolean
	val rotation: Float

	/**
	 * E.g. zoom 150 percent with the other values at default leaves only zoom set on the result.
	 */
	fun getSetting(): PageSetting {
		val psdto = PageSetting()

		if (isAutocorrected) {
			psdto.autocorrected = isAutocorrected
		}

		if (isMonochrome) {
			psdto.monochrome = isMonochrome
		}

		val zoom = zoomLevel.percent
		if (zoom != 100) {
			psdto.zoom = zoom
		}

		if (rotation != 0.0f) {
			psdto.rotation = rotation
		}

		return psdto
	}

	val originalPosition: Int
}
