/*
 * Gson adapter that stores Dates as whole Unix seconds: reading multiplies the number by 1000, and
 * writing divides milliseconds by 1000 and emits the result as a string.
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
import java.text.ParseException
import java.util.Date

class UnixStringDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
	@Synchronized
	override fun deserialize(json: JsonElement,
	                         typeOfT: Type,
	                         context: JsonDeserializationContext): Date {
		try {
			// A JSON 1700000000 or "1700000000" becomes 1700000000000 ms.
			return Date(json.asLong * 1000)
		} catch (e: NumberFormatException) {
			// Non-numeric text fails parsing and is reported as a Gson syntax error carrying that
			// text.
			throw JsonSyntaxException(json.asString, e)
		}
	}

	@Synchronized
	override fun serialize(src: Date,
	                       typeOfSrc: Type,
	                       context: JsonSerializationContext): JsonElement {
		// Integer division drops sub-second parts, so 1999 ms writes "1".
		return JsonPrimitive((src.time / 1000).toString())
	}
}
