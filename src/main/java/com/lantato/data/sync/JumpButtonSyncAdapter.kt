/*
 * Converts jump buttons to and from sync JSON, where the "center" of the source and target points
 * may be stored in either of two layouts. Reading fills the common fields, detects the layout,
 * then takes page and center out of data.source and data.target into the button and stores the
 * edited JSON as a string in unprocessed. Writing serializes the button and adds center and page
 * back in the layout recorded at read time, so the coordinatesVersion set by readFromJson decides
 * the output shape.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.pointFromJsonArray
import com.lantato.core.ext.pointFromJsonObject
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.toJsonObject
import com.lantato.core.ext.removeInt
import com.lantato.core.ext.withJsonObjectProperty
import com.lantato.data.db.JumpButton
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import javax.inject.Inject

class JumpButtonSyncAdapter @Inject constructor() {

    // V1 stores "center" as an object, V2 as an array
    private fun detectVersion(json: JsonObject): CoordinatesVersion {
        val data = json.getAsJsonObject("data")
        // A missing or non-object "source" skips the check entirely.
        if (data.has("source") && data.get("source").isJsonObject) {
            return if (data.getAsJsonObject("source").get("center").isJsonObject) {
                CoordinatesVersion.V1
            } else {
                CoordinatesVersion.V2
            }
        }
        // Default when there is no source object, e.g. data {"target": {...}} yields V1.
        return CoordinatesVersion.V1
    }

    /**
     * Parses the sync JSON into the jump button.
     */
    fun readFromJson(json: JsonObject, jumpButton: JumpButton) {
        json.fillItemFromJson(jumpButton)
        // Stored on the button before parsing so that a later writeToJson emits the same layout
        // that was read.
        jumpButton.coordinatesVersion = detectVersion(json)
        when (jumpButton.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                jumpButton.unprocessed = (
                    json.editJsonObject("data") {
                        editJsonObject("source") {
                            // Page and center are removed rather than read, so they are left out
                            // of unprocessed and only come back through the button's fields on
                            // write.
                            jumpButton.sourcePage = removeInt("page")
                            jumpButton.sourceButtonPoint =
                                pointFromJsonObject(remove("center").asJsonObject)
                        }
                        editJsonObject("target") {
                            jumpButton.targetPage = removeInt("page")
                            jumpButton.targetButtonPoint =
                                pointFromJsonObject(remove("center").asJsonObject)
                        }
                    }.toString()
                )
            }
            CoordinatesVersion.V2 -> {
                jumpButton.unprocessed = (
                    json.editJsonObject("data") {
                        editJsonObject("source") {
                            // Same extraction as V1, except center is parsed from an array instead
                            // of an object.
                            jumpButton.sourcePage = removeInt("page")
                            jumpButton.sourceButtonPoint =
                                pointFromJsonArray(remove("center").asJsonArray)
                        }
                        editJsonObject("target") {
                            jumpButton.targetPage = removeInt("page")
                            jumpButton.targetButtonPoint =
                                pointFromJsonArray(remove("center").asJsonArray)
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
        // The returned object is the one that receives the source and target entries below.
        val data = jumpButton.toJson(json)
        when (jumpButton.coordinatesVersion) {
            CoordinatesVersion.V1 -> {
                data.withJsonObjectProperty("source") {
                    // V1 writes center as a JSON object, mirroring pointFromJsonObject on read.
                    add("center", jumpButton.sourceButtonPoint.toJsonObject())
                    addProperty("page", jumpButton.sourcePage)
                }
                data.withJsonObjectProperty("target") {
                    add("center", jumpButton.targetButtonPoint.toJsonObject())
                    addProperty("page", jumpButton.targetPage)
                }
            }
            CoordinatesVersion.V2 -> {
                data.withJsonObjectProperty("source") {
                    // V2 writes center as a JSON array, mirroring pointFromJsonArray on read.
                    add("center", jumpButton.sourceButtonPoint.toJsonArray())
                    addProperty("page", jumpButton.sourcePage)
                }
                data.withJsonObjectProperty("target") {
                    add("center", jumpButton.targetButtonPoint.toJsonArray())
                    addProperty("page", jumpButton.targetPage)
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
