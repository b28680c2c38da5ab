/*
 * Serializes and parses java.util.Date for Gson with one DateFormat supplied by the caller, so the
 * output pattern and time zone follow that format. DateFormat keeps mutable state, so each call
 * locks both the adapter and the shared format object. This makes one instance usable from several
 * threads.
 */
package com.lantato.data.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

class GmtDateTypeAdapter(private val dateFormat: DateFormat) :
    JsonSerializer<Date>,
    JsonDeserializer<Date> {

    @Synchronized
    override fun serialize(
        date: Date,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        synchronized(dateFormat) {
            val dateFormatAsString = dateFormat.format(date)
            return JsonPrimitive(dateFormatAsString)
        }
    }

    @Synchronized
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Date {
        try {
            synchronized(dateFormat) {
                // getAsString throws on a non-primitive element, and that exception is not caught
                // here.
                return dateFormat.parse(jsonElement.asString)
            }
        } catch (e: ParseException) {
            // Parse failures are rethrown as JsonSyntaxException, which Gson treats as malformed
            // JSON. The message is the raw input string and the ParseException is kept as the
            // cause.
            throw JsonSyntaxException(jsonElement.asString, e)
        }
    }
}
