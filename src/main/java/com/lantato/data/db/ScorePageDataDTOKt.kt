@file:JvmName("ScorePageDataDTOKt")

package com.lantato.data.db

/**
 * Maps each page's original position to its settings, leaving out pages without any setting; null if none has one
 */
fun List<ScorePage>.toSettingsMap(): Map<String, PageSetting>? {
	// Sorting keeps the map in position order, as mutableMapOf preserves insertion order.
	val list = this.sortedBy { it.originalPosition }
	var map = mutableMapOf<String, PageSetting>()
	list.forEach {
		val ss = it.getSetting()
		if (ss.hasAnySetting) {
			map[it.originalPosition.toString()] = ss
		}
	}
	return if (map.isEmpty()) null else map
}
