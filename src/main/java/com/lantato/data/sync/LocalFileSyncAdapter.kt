/*
 * Maps a LocalFile to and from a sync JSON item. jsonToLocalFile reads the type code and the
 * "data"/"custom" keys into the entity, removing each key as it reads it, and saves the remaining
 * data JSON as text in unprocessed. applyDataJson reads page order and per-page settings.
 * localFileToJson writes the entity back out, with page information in both the
 * pageOrder/pageSettings form and the visiblePages/hiddenPages form. The reading methods change
 * the JSON they are given.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.buildJsonArray
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.removeInt
import com.lantato.core.ext.removeIntList
import com.lantato.core.ext.removeStringOrNull
import com.lantato.core.ext.withJsonObjectProperty
import com.lantato.data.ItemType
import com.lantato.data.SyncType
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import com.lantato.data.db.LocalFile
import com.lantato.data.db.PageSetting
import com.lantato.data.db.findValue
import com.lantato.data.db.pageSettingMapToJson
import com.lantato.data.db.parsePageSetting
import com.lantato.data.db.parsePageSettingMap
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.repository.sanitizeUrl
import javax.inject.Inject

/**
 * Converts between [LocalFile] & JSON
 */
class LocalFileSyncAdapter @Inject constructor() {
    fun jsonToLocalFile(
        json: JsonObject,
        localFile: LocalFile
    ) {
        json.fillItemFromJson(localFile)

        // A code that matches neither SCORE nor RECORDING leaves itemType unchanged.
        json.remove("type")?.let { type ->
            val t = type.asInt
            when {
                t == SyncType.SCORE.syncCode -> localFile.itemType = (ItemType.SCORE)
                t == SyncType.RECORDING.syncCode -> localFile.itemType = (ItemType.RECORDING)
            }
        }
        // Each key read inside this block is removed from the data object, so only keys not
        // handled here are left in unprocessed at the end.
        val dataJson = json.editJsonObject("data") {
            // The "info" array must be present. lantatoNumber comes from its "LANTATO #" entry.
            localFile.metadata = remove("info").asJsonArray.toMetadata()
            localFile.lantatoNumber = localFile.metadata.findValue("LANTATO #")
            editJsonObject("custom") {
                localFile.fileHash = remove("fileHash")?.asString
                localFile.convertedFileHash = remove("convertedFileHash")?.asString
                localFile.originalUrl = remove("downloadURL")?.asString?.sanitizeUrl()

                localFile.isComplete = remove("isTemp")?.asBoolean ?: false
                // Only code 1 marks a commercial recording. The writer uses 1 for commercial, 3
                // when serverId is null and 2 otherwise, so codes 2 and 3 both read back as false.
                localFile.isCommercialRecording = remove("recordingType")?.asInt == 1

                // Defaults to true when absent, matching the writer, which only emits defLyrVis
                // when it is false.
                localFile.isDefaultLyricsVisible = remove("defLyrVis")?.asBoolean ?: true

                // A non-blank "filePath" wins over "path", whose slashes are replaced with the
                // escaped character first. The chosen string is parsed and stripped of automatic
                // elements.
                val filePath = remove("path")
                    ?.asString?.replace("/", "\u2400")
                    .let {
                        removeStringOrNull("filePath")?.let { filePath -> filePath.ifBlank { null } } ?: it
                    }?.let {
                        FolderPath.parse(it).withoutAutomaticElements()
                    }
                // If neither key was present, filePath is left untouched. A path that is empty
                // after stripping sets it to null.
                if (filePath != null) {
                    localFile.filePath = if (!filePath.isEmpty) filePath.pathString else null
                }

                // Relies on itemType having been set from the type code above. The flag belonging
                // to the other item type keeps its current value.
                when (localFile.itemType) {
                    ItemType.SCORE -> localFile.firstPageOnRight = remove("firstPageOnRight")?.asBoolean ?: false
                    ItemType.RECORDING -> localFile.isVideo = remove("isVideo")?.asBoolean ?: false
                    else -> {}
                }
            }
        }
        localFile.unprocessed = dataJson.toString()
    }

    fun localFileToJson(
        localFile: LocalFile,
        json: JsonObject
    ) {
        // Custom fields go into the object returned by toJson, while the top-level type code is
        // added to json itself afterwards.
        json.apply {
            localFile.toJson(this).apply {
                add("info", localFile.metadata.toJson())
                withJsonObjectProperty("custom") {
                    addProperty("fileHash", localFile.fileHash)
                    addProperty("convertedFileHash", localFile.convertedFileHash)
                    addProperty("downloadURL", localFile.originalUrl)
                    addProperty("type", localFile.serverId)
                    addProperty("filePath", localFile.filePath)
                    if (!localFile.isDefaultLyricsVisible) {
                        addProperty("defLyrVis", false)
                    }

                    when (localFile.itemType) {
                        ItemType.SCORE -> {
                            addProperty("firstPageOnRight", localFile.firstPageOnRight)
                            // pageOrder is written only when the page list differs from
                            // pageIndices, because the reader falls back to pageIndices when it is
                            // missing.
                            if (localFile.pageNumbers != localFile.pageIndices) {
                                add("pageOrder", localFile.pageNumbers.toJsonArray())
                            }
                            localFile.pageSettings?.let {
                                add(
                                    "pageSettings",
                                    it.pageSettingMapToJson()
                                )
                            }
                            // visiblePages lists pages in display order, each with its settings
                            // and originPosition, and a page without settings gets a default
                            // PageSetting. For example, pageCount 4 and pageNumbers [2, 0] give
                            // visible origins 2, 0 and hidden origins 1, 3.
                            add(
                                "visiblePages",
                                buildJsonArray {
                                    for (pageNumber in localFile.pageNumbers) {
                                        val intPageNumber = pageNumber.toInt()
                                        val pageSetting =
                                            localFile.pageSettings?.get(intPageNumber.toString()) ?: PageSetting()
                                        add(pageSetting.toJsonWithOriginPosition(intPageNumber))
                                    }
                                }
                            )
                            add(
                                "hiddenPages",
                                buildJsonArray {
                                    val visiblePageSet = localFile.pageNumbers.toHashSet()
                                    for (i in 0 until localFile.pageCount) {
                                        if (i !in visiblePageSet) {
                                            val pageSetting = localFile.pageSettings?.get(i.toString()) ?: PageSetting()
                                            add(pageSetting.toJsonWithOriginPosition(i))
                                        }
                                    }
                                }
                            )
                        }

                        ItemType.RECORDING -> {
                            // These codes mirror the reader: 1 for commercial, 3 when serverId is
                            // null, otherwise 2.
                            addProperty(
                                "recordingType",
                                when {
                                    localFile.isCommercialRecording -> 1
                                    localFile.serverId == null -> 3
                                    else -> 2
                                }
                            )
                            addProperty("isTemp", localFile.isComplete)
                            addProperty("isVideo", localFile.isVideo)
                        }

                        else -> {}
                    }
                }
            }

            // Items of any other type get no type code.
            when (localFile.itemType) {
                ItemType.SCORE -> addProperty("type", SyncType.SCORE.syncCode)
                ItemType.RECORDING -> addProperty("type", SyncType.RECORDING.syncCode)
                else -> {}
            }
        }
    }

    fun applyDataJson(itemJson: JsonObject, localFile: LocalFile) {
        // Absent or null data resets the page order to pageIndices and drops all page settings.
        if (!itemJson.has("data") || itemJson["data"].isJsonNull) {
            localFile.pageNumbers = localFile.pageIndices
            localFile.pageSettings = null
        } else {
            // The edited data JSON, without the page keys removed below, replaces unprocessed.
            localFile.unprocessed = itemJson.editJsonObject("data") {
                editJsonObject("custom") {
                    // The visiblePages form takes precedence, and any pageOrder and pageSettings
                    // found next to it are removed and ignored.
                    if (has("visiblePages")) {
                        remove("pageOrder")
                        remove("pageSettings")
                        val pageNumberList = mutableListOf<Int>()
                        val newPageSettingMap = mutableMapOf<String, PageSetting>()
                        remove("visiblePages")?.asJsonArray?.map { it.asJsonObject }?.let { list ->
                            for (pageObject in list) {
                                val newPageNumber = pageObject.removeInt("originPosition")
                                pageNumberList += newPageNumber
                                with(pageObject.parsePageSetting()) {
                                    // Only pages whose parsed setting reports hasAnySetting are
                                    // stored, so pages with default settings are left out of the
                                    // map.
                                    if (hasAnySetting) {
                                        newPageSettingMap[newPageNumber.toString()] = this
                                    }
                                }
                            }
                        }
                        // Hidden pages contribute settings but no page numbers, so they stay out
                        // of the display order.
                        remove("hiddenPages")?.asJsonArray?.map { it.asJsonObject }?.let { list ->
                            for (pageObject in list) {
                                val newPageNumber = pageObject.removeInt("originPosition")
                                with(pageObject.parsePageSetting()) {
                                    if (hasAnySetting) {
                                        newPageSettingMap[newPageNumber.toString()] = this
                                    }
                                }
                            }
                        }
                        // An empty or missing visiblePages list falls back to showing every page
                        // in index order.
                        if (pageNumberList.isEmpty()) {
                            pageNumberList += localFile.pageIndices
                        }

                        localFile.pageNumbers = pageNumberList
                        localFile.pageSettings = newPageSettingMap
                    } else {
                        // In the older form, a missing pageOrder means every page in index order,
                        // and a missing pageSettings leaves the map null.
                        localFile.pageNumbers = if (has("pageOrder")) removeIntList("pageOrder") else localFile.pageIndices
                        localFile.pageSettings = remove("pageSettings")?.asJsonObject?.parsePageSettingMap()
                    }
                }
            }.toString()
        }
    }
}
