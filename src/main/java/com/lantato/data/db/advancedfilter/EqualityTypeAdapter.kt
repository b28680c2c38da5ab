/*
 * Converts EqualityType to and from a bare JSON integer, using EQUALS whenever the constant is
 * null or the number matches no constant.
 */
package com.lantato.data.db.advancedfilter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class EqualityTypeAdapter : JsonSerializer<EqualityType>, JsonDeserializer<EqualityType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): EqualityType {
        // Scans the constants for one whose value equals the number. A null element, or an
        // unmatched number such as 99, gives the default.
        return EqualityType.values().firstOrNull { it.value == json?.asInt } ?: defaultType
    }

    override fun serialize(
        src: EqualityType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.value ?: defaultType.value)
    }

    private val defaultType = EqualityType.EQUALS
}
