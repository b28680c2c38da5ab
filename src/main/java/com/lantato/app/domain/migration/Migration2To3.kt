/*
 * Adds a glyph eraser item to the annotation toolbar of the PdfViewerConfig stored as JSON under
 * the "pdf_viewer_config" preference, and places that item last. The config is parsed with Gson,
 * changed in place and written back under the same key. Nothing is written when the key is absent
 * or parsing gives null.
 */
package com.lantato.app.domain.migration

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.entity.viewer.PdfViewerConfig
import javax.inject.Inject

internal class Migration2To3 @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : Migration(2, 3) {
    override suspend fun migrate() {
        val key = "pdf_viewer_config"
        if (sharedPreferences.contains(key)) {
            val json = sharedPreferences.readString(key, "")
            val config = gson.fromJson<PdfViewerConfig>(
                json, object : TypeToken<PdfViewerConfig>() {}.type
            )
            if (config != null) {
                val toolbar = config.annotationToolbar
                // A newly created eraser is added with order 0 before maxOf runs. This means items
                // is never empty there. For example, orders 0, 1 and 4 plus the new 0 make the
                // eraser 5.
                val glyphEraser = toolbar.findItemOfType(EditToolbarItemType.GLYPH_ERASER)
                    ?: EditToolbarItem(type = EditToolbarItemType.GLYPH_ERASER, order = 0).also(toolbar::addItem)
                // The glyph eraser goes after every other item, replacing any position it already had.
                glyphEraser.order = toolbar.items.maxOf { it.order } + 1

                val migratedJson = gson.toJson(config, object : TypeToken<PdfViewerConfig>() {}.type)
                sharedPreferences.putString(key, migratedJson)
            }
        }
    }
}
