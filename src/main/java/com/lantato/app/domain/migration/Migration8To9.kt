/*
 * Upgrades from version 8 to 9 by running Migration6To7 first and then rewriting the
 * annotation-layer item in the stored PDF viewer config. The config is read from
 * SharedPreferences, parsed with Gson, edited through its annotationToolbar, and written back as
 * JSON under the same key. A missing key or a null parse skips the edit.
 */
package com.lantato.app.domain.migration

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.app.R
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.entity.viewer.PdfViewerConfig
import javax.inject.Inject

class Migration8To9 @Inject constructor(
    private val migration6To7: Migration6To7,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
) : Migration(8, 9) {

    override suspend fun migrate() {
        // This repeats all of the 6-to-7 work, including setting defLyrVis on every LocalFile,
        // before the edit below.
        migration6To7.migrate()

        if (sharedPreferences.contains("pdf_viewer_config")) {
            val storedConfig = sharedPreferences.readString(
                "pdf_viewer_config",
                default = "",
            )
            val annotationConfig: PdfViewerConfig? = gson.fromJson(
                storedConfig,
                object : TypeToken<PdfViewerConfig>() {}.type,
            )
            annotationConfig?.let { config ->
                config.apply {
                    val layerType = EditToolbarItemType.ANNOTATION_LAYER
                    // Removing by type first clears any layer item already present, such as the
                    // one Migration6To7 adds, before the fresh item goes in.
                    annotationToolbar.removeItem(layerType)
                    annotationToolbar.addItem(
                        EditToolbarItem(
                            type = layerType,
                            id = R.id.default_annotation_config_annotation_layer,
                            order = -1,
                            isEditable = false,
                        ),
                    )
                    // After the remove and add, the count is set to 1 whatever it held before.
                    annotationToolbar.itemCounts()[layerType] = 1
                }
                val editedConfig: String = gson.toJson(
                    annotationConfig,
                    object : TypeToken<PdfViewerConfig>() {}.type,
                )
                sharedPreferences.putString("pdf_viewer_config", editedConfig)
            }
        }
    }
}
