/*
 * Converts metadata fields to and from a JSON array holding one inner array per field.
 */
@file:JvmName("LocalFileSyncAdapterKt")

package com.lantato.data.sync

import com.google.gson.JsonArray
import com.lantato.core.ext.buildJsonArray
import com.lantato.core.ext.toJsonArray
import com.lantato.data.db.Metadata
import com.lantato.data.db.MetadataField

fun List<MetadataField>.toJson(): JsonArray = map { field ->
    buildJsonArray {
        add(field.key)
        add(field.value)
        // toMetadata reads back only the key and value at positions 0 and 1, so these two flags
        // are not restored.
        add(field.isDisplayable())
        add(field.isTitleDisplayable())
    }
}.toJsonArray()

fun JsonArray.toMetadata(): Metadata = Metadata(map {
    val array = it.asJsonArray
    MetadataField.create(array[0].asString, array[1].asString)
}.toMutableList())
