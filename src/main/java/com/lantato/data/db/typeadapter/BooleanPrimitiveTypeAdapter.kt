/*
 * Converts loosely typed JSON to a non-null Boolean for Gson, with the same number and string
 * rules as the nullable adapter but with null turned into false. A missing or JSON null value
 * reads false. A null source is written as JsonPrimitive(false), so this adapter never writes a
 * JSON null.
 */
package com.lantato.data.db.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BooleanPrimitiveTypeAdapter : JsonDeserializer<Boolean?>, JsonSerializer<Boolean?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean {
        return if (json == null || json.isJsonNull) {
            false
        } else if (json !is JsonPrimitive) {
            false
        } else if (json.isBoolean) {
            json.getAsBoolean()
        } else if (json.isNumber) {
            // The number is truncated first, so 1.2 reads true and -1 reads false.
            json.asNumber.toInt() == 1
        } else if (json.isString) {
            // only "true" and "1" count as true
            TRUTHY_VALUES.contains(json.asString.lowercase())
        } else {
            false
        }
    }

    override fun serialize(
        src: Boolean?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return if (src == null) {
            JsonPrimitive(false)
        } else {
            JsonPrimitive(src)
        }
    }
}
