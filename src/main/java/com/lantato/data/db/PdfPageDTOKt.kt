/*
 * Builds the stored per-page settings map, keyed by original position as a string, or returns null
 * when no page has changes.
 */
package com.lantato.data.db

fun List<PdfPageDTO>.toSettingsMap(): Map<String, PageSetting>? {
    val settingsMap = mutableMapOf<String, PageSetting>()

    sortedBy { it.originalPosition }.forEach { pdfPageDTO ->
        val pageSetting = pdfPageDTO.toPageSetting()
        if (pageSetting.hasAnySetting) {
            settingsMap[pdfPageDTO.originalPosition.toString()] = pageSetting
        }
    }

    return if (settingsMap.isEmpty()) null else settingsMap
}
