/*
 * Converts a BaseAnnotation to and from sync JSON, as objects or as strings through the injected
 * Gson. fillJson writes the page position and an optional layerId, and nests the type-specific
 * fields under "info" through AnnotationAdapter along with the type's sync value. fromJson reads
 * that type first to create the right concrete annotation, then hands it to applyJson, which reads
 * the same keys back and keeps the rest in unprocessed.
 */
package com.lantato.data.sync

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeInt
import com.lantato.core.ext.removeString
import com.lantato.core.ext.removeStringOrNull
import com.lantato.core.ext.withJsonObjectProperty
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import com.lantato.data.entity.annotation.AnnotationType
import com.lantato.data.entity.annotation.AnnotationType2
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.repository.annotation.adapter.AnnotationAdapter
import javax.inject.Inject

class AnnotationSyncAdapter @Inject constructor(
    private val annotationAdapter: AnnotationAdapter,
    private val gson: Gson
) {
    fun fillJson(item: BaseAnnotation, json: JsonObject) {
        item.toJson(json).apply {
            addProperty("pageOriginPosition", item.pageOriginPosition)
            // A null layerId is left out; applyJson reads it with removeStringOrNull.
            if (item.layerId != null) addProperty("layerId", item.layerId)

            withJsonObjectProperty("info") {
                annotationAdapter.toJson(item, this)
                // Added after the adapter writes, so a "type" member the adapter put in info is
                // replaced.
                addProperty("type", item.annotationType2.syncValue)
            }
        }
    }

    fun toJsonString(item: BaseAnnotation): String {
        // Starts from an empty object, so the string holds only what toJson and fillJson add.
        return gson.toJson(JsonObject().also { fillJson(item, it) })
    }

    fun fromJson(json: JsonObject): BaseAnnotation {
        // Read with get, not remove, so applyJson still finds the type; if data, info or type is
        // missing, this line throws.
        val type = json.get("data").asJsonObject.get("info").asJsonObject.get("type").asString
        // The concrete class must exist before applyJson can fill its fields.
        val annotation = AnnotationType2.fromSyncValue(type).createAnnotation()
        applyJson(json, annotation)
        return annotation
    }

    fun fromJsonString(jsonString: String): BaseAnnotation = fromJson(gson.fromJson(jsonString, JsonObject::class.java))

    fun applyJson(json: JsonObject, item: BaseAnnotation) {
        json.fillItemFromJson(item)
        item.unprocessed = json.editJsonObject("data") {
            item.pageOriginPosition = removeInt("pageOriginPosition")
            item.layerId = removeStringOrNull("layerId")

            editJsonObject("info") {
                annotationAdapter.fromJson(this, item)
                // Removed from info so it is not kept in unprocessed; both enum fields are set
                // from this one string.
                val type = removeString("type")
                item.annotationType = AnnotationType.fromSyncValue(type)
                item.annotationType2 = AnnotationType2.fromSyncValue(type)
            }
        }.toString()
    }
}
