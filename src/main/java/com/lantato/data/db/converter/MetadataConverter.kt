package com.lantato.data.db.converter

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lantato.data.db.Metadata
import com.lantato.data.db.MetadataField
import io.objectbox.converter.PropertyConverter

internal class MetadataConverter : PropertyConverter<Metadata, String> {
    companion object {
        /**
         * GSON instance to convert metadata.
         */
        lateinit var gson: Gson
    }

    /**
     * Convert to database value with the original strategy
     */
    internal fun convertToDatabaseValueV1(entityProperty: Metadata): String {
        return gson.toJson(entityProperty.fields)
    }

    /**
     * Convert to database value with the optimized string pair strategy
     */
    internal fun convertToDatabaseValueV2(entityProperty: Metadata): String {
        // Empty metadata is stored as an empty string, which reading maps back to empty metadata.
        if (entityProperty.fields.isEmpty()) {
            return ""
        }
        // Keys and values must not contain any of these three characters, or reading splits them
        // at the wrong places.
        return entityProperty.fields.joinToString(
            separator = "\u2403",
            prefix = "\u2405",
            transform = {
                it.key + "\u2404" + it.value
            }
        )
    }

    /**
     * Convert to entity property with the original strategy. All exceptions will be handled inside to an empty metadata.
     */
    internal fun convertToEntityPropertyV1(databaseValue: String): Metadata {
        // Parsing runs outside the try, so a parse failure here reaches the caller instead of
        // giving empty metadata.
        val perserJson = JsonParser.parseString(databaseValue)
        try {
            val array = perserJson.asJsonArray
            if (array.size() == 0) {
                // Empty array
                return Metadata()
            }
            // Only the first element is inspected; its shape decides how the whole array is read.
            if (perserJson.asJsonArray[0].asJsonObject.has("a")) {
                // Items keyed by 'a' are ignored
                return Metadata()
            }
            if (perserJson.asJsonArray[0].asJsonObject.has("b")) {
                // Key and value are stored under 'c' and 'd'
                val list = perserJson.asJsonArray.map {
                    val obj = it.asJsonObject
                    val key = obj.get("c").asString
                    val value = obj.get("d").asString
                    MetadataField.create(key, value)
                }.toMutableList()
                return Metadata(list)
            } else {
                // Elements without 'a' or 'b' are mapped by GSON straight to MetadataField.
                val list = gson.fromJson<List<MetadataField>>(
                    perserJson,
                    object : TypeToken<List<MetadataField>>() {}.type
                )
                return Metadata(list.toMutableList())
            }
        } catch (e: Exception) {
            return Metadata()
        }
    }

    /**
     * Convert to entity property with the optimized string pair strategy.
     */
    internal fun convertToEntityPropertyV2(databaseValue: String): Metadata {
        if (databaseValue.isEmpty()) {
            return Metadata()
        }
        val metadata = Metadata()
        databaseValue.removePrefix("\u2405")
            .split("\u2403")
            .forEach { item ->
                var k = ""
                var v = ""
                // An item with no value separator gets an empty value; pieces after the second are
                // dropped.
                item.split("\u2404")
                    .forEachIndexed { index, s ->
                        when (index) {
                            0 -> k = s
                            1 -> v = s
                        }
                    }
                metadata.add(MetadataField.create(k, v))
            }
        return metadata
    }

    override fun convertToDatabaseValue(entityProperty: Metadata): String {
        return convertToDatabaseValueV2(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String): Metadata {
        // "[]" is the V1 empty form and is handled before dispatch.
        if (databaseValue.isEmpty() || databaseValue == "[]") {
            return Metadata()
        }
        // A leading '[' marks V1 JSON; V2 values carry the prefix character. Writes always use V2,
        // so V1 is only read.
        return if (databaseValue.startsWith('[')) {
            convertToEntityPropertyV1(databaseValue)
        } else if (databaseValue.contains("\u2405")) {
            convertToEntityPropertyV2(databaseValue)
        } else {
            // Invalid data, just ignore them
            Metadata()
        }
    }
}
