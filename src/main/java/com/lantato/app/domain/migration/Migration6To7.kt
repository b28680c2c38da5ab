/*
 * Moves stored data from version 6 to 7 in two independent steps. First it adds a non-editable
 * annotation-layer item to the annotation toolbar inside the Gson-serialized PDF viewer config
 * held in SharedPreferences. Then it sets defLyrVis to true on every LocalFile in ObjectBox. The
 * preferences step is skipped when the key is absent or parsing yields null, but the LocalFile
 * step runs either way. Migration8To9 calls this migration directly before doing its own work.
 */
package com.lantato.app.domain.migration

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.app.R
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.entity.viewer.PdfViewerConfig
import io.objectbox.BoxStore
import javax.inject.Inject

class Migration6To7 @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val boxStore: BoxStore,
) : Migration(6, 7) {

    override suspend fun migrate() {
        // Without the key there is no config to edit; the empty default below is only a fallback
        // for readString.
        if (sharedPreferences.contains("pdf_viewer_config")) {
            val storedConfig = sharedPreferences.readString(
                "pdf_viewer_config",
                default = "",
            )
            // Gson returns null for empty input, and the let below then turns the whole edit into
            // a no-op.
            val annotationConfig: PdfViewerConfig? = gson.fromJson(
                storedConfig,
                object : TypeToken<PdfViewerConfig>() {}.type,
            )
            annotationConfig?.let { config ->
                config.apply {
                    val layerType = EditToolbarItemType.ANNOTATION_LAYER
                    // No removeItem call comes first here, so whatever addItem does with an
                    // existing layer item applies.
                    annotationToolbar.addItem(
                        EditToolbarItem(
                            type = layerType,
                            id = R.id.default_annotation_config_annotation_layer,
                            order = -1,
                            isEditable = false,
                        ),
                    )
                    // The layer count is set by writing straight into the map returned by
                    // itemCounts.
                    annotationToolbar.itemCounts()[layerType] = 1
                }
                val editedConfig: String = gson.toJson(
                    annotationConfig,
                    object : TypeToken<PdfViewerConfig>() {}.type,
                )
                // The config is written back under the same key and type token, so later reads
                // parse it the same way.
                sharedPreferences.putString("pdf_viewer_config", editedConfig)
            }
        }

        val localBox = boxStore.boxFor(LocalFile::class.java)
        val localFiles = localBox.all
        localFiles.forEach {
            // Every LocalFile is updated, not a filtered subset, and put saves the full list in
            // one call.
            it.defLyrVis = true
        }
        localBox.put(localFiles)
    }
}
