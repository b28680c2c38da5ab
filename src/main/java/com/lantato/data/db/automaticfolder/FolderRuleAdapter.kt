/*
 * Writes a FolderRule as its value string and reads one back through FolderRule.findByValue.
 */
package com.lantato.data.db.automaticfolder

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lantato.data.db.automaticfolder.util.FolderRule
import java.lang.reflect.Type

internal class FolderRuleAdapter : JsonSerializer<FolderRule>, JsonDeserializer<FolderRule> {
    override fun serialize(
        src: FolderRule?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.value)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FolderRule? {
        // Returns whatever findByValue gives for the element's string, so the result is nullable.
        // A null element passes null to it.
        return FolderRule.findByValue(json?.asString)
    }
}
