/*
 * Converts loosely typed JSON values to a nullable Boolean and back for Gson. deserialize keeps
 * JSON null as null, reads JSON booleans as they are, and reads a number or string as true only
 * when it is 1 or a listed truthy string. Arrays and objects read false. serialize writes null as
 * JsonNull and anything else as a boolean primitive.
 */
package com.lantato.data.db.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BooleanObjectTypeAdapter : JsonDeserializer<Boolean?>, JsonSerializer<Boolean?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean? {
        return if (json == null || json.isJsonNull) {
            null
        } else if (json !is JsonPrimitive) {
            false
        } else if (json.isBoolean) {
            json.getAsBoolean()
        } else if (json.isNumber) {
            // toInt truncates first, so 1.7 reads true while 2, 0 and -1 read false.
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
            JsonNull.INSTANCE
        } else {
            JsonPrimitive(src)
        }
    }
}
