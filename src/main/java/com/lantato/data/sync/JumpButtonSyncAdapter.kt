package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.pointFromJsonArray
import com.lantato.core.ext.pointFromJsonObject
import com.lantato.core.ext.pointToJsonArray
import com.lantato.core.ext.pointToJsonObject
import com.lantato.core.ext.removeInt
import com.lantato.core.ext.updateObject
import com.lantato.core.ext.withJsonObjectProperty
import com.lantato.data.db.JumpButton
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import javax.inject.Inject

class JumpButtonSyncAdapter @Inject constructor() {

    // V1 stores "center" as an object, V2 as an array
    private fun detectVersion(json: JsonObject): CoordinatesVersion {
        val data = json.getAsJsonObject("data")
        if (data.has("source") && data.get("source").isJsonObject) {
            // Only the source "center" is checked, so the target is assumed to use the same
            // format.
            return if (data.getAsJsonObject("source").get("center").isJsonObject) {
                CoordinatesVersion.V1
            } else {
                CoordinatesVersion.V2
            }
        }
        // A missing or non-object "source" is treated as V1.
        return CoordinatesVersion.V1
    }

    /**
     * Parses the sync JSON into the jump button.
     */
    fun readFromJson(json: JsonObject, jumpButton: JumpButton) {
        fillItemFromJson(json, jumpButton)
        // The version is kept on the button so that writeToJson writes "center" back in the same
        // shape it was read.
        jumpButton.coordinatesVersion = detectVersion(json)
        when (jumpButton.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                // "page" and "center" are removed from source and target as they are read, so the
                // unprocessed string holds only the fields not mapped onto the button.
                jumpButton.setUnprocessed(
                    json.withJsonObjectProperty("data") { data ->
                        data.withJsonObjectProperty("source") { source ->
                            jumpButton.sourcePage = source.removeInt("page")
                            jumpButton.setSourceButtonPosition(
                                source.remove("center").asJsonObject.pointFromJsonObject()
                            )
                        }
                        data.withJsonObjectProperty("target") { target ->
                            jumpButton.targetPage = target.removeInt("page")
                            jumpButton.setTargetButtonPosition(
                                target.remove("center").asJsonObject.pointFromJsonObject()
                            )
                        }
                    }.toString()
                )
            }
            CoordinatesVersion.V2 -> {
                jumpButton.setUnprocessed(
                    json.withJsonObjectProperty("data") { data ->
                        data.withJsonObjectProperty("source") { source ->
                            jumpButton.sourcePage = source.removeInt("page")
                            jumpButton.setSourceButtonPosition(
                                source.remove("center").asJsonArray.pointFromJsonArray()
                            )
                        }
                        data.withJsonObjectProperty("target") { target ->
                            jumpButton.targetPage = target.removeInt("page")
                            jumpButton.setTargetButtonPosition(
                                target.remove("center").asJsonArray.pointFromJsonArray()
                            )
                        }
                    }.toString()
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Writes the jump button's data into the sync JSON.
     */
    fun writeToJson(jumpButton: JumpButton, json: JsonObject) {
        val data = jumpButton.toJson(json)
        // The stored version decides whether "center" is written as an object (V1) or an array
        // (V2), keeping a read-then-write round trip in the same format.
        when (jumpButton.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                // Source and target are updated after toJson, so these "center" and "page" values
                // are the ones the data ends up with.
                data.updateObject("source") {
                    add("center", jumpButton.getSourceButtonPoint().pointToJsonObject())
                    addProperty("page", jumpButton.sourcePage)
                }
                data.updateObject("target") {
                    add("center", jumpButton.getTargetButtonPoint().pointToJsonObject())
                    addProperty("page", jumpButton.targetPage)
                }
            }
            CoordinatesVersion.V2 -> {
                data.updateObject("source") {
                    add("center", jumpButton.getSourceButtonPoint().pointToJsonArray())
                    addProperty("page", jumpButton.sourcePage)
                }
                data.updateObject("target") {
                    add("center", jumpButton.getTargetButtonPoint().pointToJsonArray())
                    addProperty("page", jumpButton.targetPage)
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
