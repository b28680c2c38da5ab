/*
 * Extension helpers for Gson's JSON tree model and its reflection API. The reified helpers build a
 * TypeToken, so generic types such as List<Foo> keep their type arguments at runtime. The builder
 * functions create a JsonObject or JsonArray and run a receiver lambda on it, and the put and add
 * helpers nest these builders. The remove readers take a value out of an object while reading it
 * and return a default when the key is absent. The PointF and array converters map between Android
 * or Kotlin values and JSON arrays or objects.
 */
package com.lantato.core.ext

import android.graphics.PointF
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

// Captures the full generic type of T, type arguments included.
inline fun <reified T> gsonTypeToken(): Type = object : TypeToken<T>() {}.type

/**
 * Decoding goes through the reified token, so a target like Map<String, List<Int>> keeps its
 * element types instead of decoding as a raw map.
 */
inline fun <reified T> Gson.fromJsonByToken(json: String): T = fromJson(json, gsonTypeToken<T>())

inline fun <reified T> Gson.fromJsonByToken(json: JsonElement): T = fromJson(json, gsonTypeToken<T>())

inline fun <reified T> Gson.toJsonByToken(src: T): String = toJson(src, gsonTypeToken<T>())

fun buildJsonObject(block: JsonObject.() -> Unit): JsonObject {
    val jsonObject = JsonObject()
    jsonObject.block()
    return jsonObject
}

fun buildJsonArray(block: JsonArray.() -> Unit): JsonArray {
    val jsonArray = JsonArray()
    jsonArray.block()
    return jsonArray
}

fun JsonObject.removeBoolean(key: String): Boolean {
    // remove returns null for an absent key, which yields false; a present value that is not a
    // primitive, including JSON null, makes asBoolean throw.
    return remove(key)?.asBoolean ?: false
}

fun JsonObject.removeString(key: String): String {
    return remove(key)?.asString ?: ""
}

fun JsonObject.removeStringOrNull(key: String): String? {
    // Every failure here is caught and yields null rather than a default: an absent key, JSON
    // null, or a nested object or array.
    return runCatching {
        remove(key).asString
    }.getOrNull()
}

fun JsonObject.removeInt(key: String): Int {
    return remove(key)?.asInt ?: 0
}

fun JsonObject.removeLong(key: String): Long {
    return remove(key)?.asLong ?: 0L
}

/**
 * The key must hold a JSON object, or this throws. The child is edited in place and is dropped
 * from the parent if the edit leaves it with no members.
 */
fun JsonObject.editJsonObject(key: String, action: JsonObject.() -> Unit): JsonObject {
    return get(key).asJsonObject!!.also {
        action(it)
        if (it.isEmpty()) {
            remove(key)
        }
    }
}

fun JsonObject.isEmpty() = size() == 0

fun JsonObject.removeIntList(key: String): List<Int> {
    return remove(key)?.asJsonArray?.map { it.asInt } ?: emptyList()
}

fun JsonArray.getElementOrNull(i: Int): JsonElement? {
    return try {
        get(i)
    } catch (e: IndexOutOfBoundsException) {
        null
    }
}

fun JsonObject.putJsonObject(property: String, block: JsonObject.() -> Unit) {
    add(property, buildJsonObject(block))
}

fun JsonObject.putJsonArray(property: String, block: JsonArray.() -> Unit) {
    add(property, buildJsonArray(block))
}

/**
 * An existing object property is edited in place. A new object is created only when the property
 * is absent, so a non-object value still makes asJsonObject throw.
 */
fun JsonObject.withJsonObjectProperty(property: String, block: JsonObject.() -> Unit) {
    get(property)?.asJsonObject?.also(block) ?: putJsonObject(property, block)
}

fun JsonArray.addJsonObject(block: JsonObject.() -> Unit) {
    add(buildJsonObject(block))
}

/**
 * Distinct JVM names are needed because the List overloads all erase to the same JVM signature.
 */
@JvmName("stringListToJsonArray")
fun List<String>.toJsonArray() = buildJsonArray { this@toJsonArray.forEach(::add) }
@JvmName("stringSetToJsonArray")
fun Set<String>.toJsonArray() = buildJsonArray { this@toJsonArray.forEach(::add) }

/**
 * Each value is deep-copied, so later edits to either object don't affect the other; keys already
 * present here are overwritten.
 */
fun JsonObject.copyAllFrom(json: JsonObject) {
    json.entrySet().forEach { (key, value) ->
        add(key, value.deepCopy())
    }
}

fun JsonObject.removeAllExcept(vararg excludeKeys: String) {
    // The keys are copied to a list first, because removing entries while iterating the live key
    // set would fail.
    keySet().toList().forEach {
        if (it !in excludeKeys) {
            remove(it)
        }
    }
}

fun PointF.toJsonArray(): JsonArray {
    return buildJsonArray {
        add(x)
        add(y)
    }
}

/**
 * A null array or a missing element defaults to 0, so [3.5] gives (3.5, 0) and null gives (0, 0).
 */
fun pointFromJsonArray(array: JsonArray?): PointF {
    return PointF().apply {
        x = array?.getElementOrNull(0)?.asFloat ?: 0f
        y = array?.getElementOrNull(1)?.asFloat ?: 0f
    }
}

fun PointF.toJsonObject(): JsonObject {
    return buildJsonObject {
        addProperty("x", x)
        addProperty("y", y)
    }
}

fun pointFromJsonObject(jsonObject: JsonObject?): PointF {
    val x = jsonObject?.get("x")?.asFloat ?: 0f
    val y = jsonObject?.get("y")?.asFloat ?: 0f
    return PointF(x, y)
}

fun List<JsonArray>.toJsonArray(): JsonArray {
    return buildJsonArray {
        this@toJsonArray.forEach(::add)
    }
}

fun JsonArray.toLongArray(): LongArray {
    // Every element must convert to a number; asLong throws on a non-numeric value.
    return LongArray(size()) { i -> get(i).asLong }
}

fun FloatArray.toJsonArray(): JsonArray {
    return buildJsonArray {
        this@toJsonArray.forEach(::add)
    }
}

fun JsonArray.toFloatArray(): FloatArray {
    return FloatArray(size()) { i -> get(i).asFloat }
}

@JvmName("numberListToJsonArray")
fun List<Number>.toJsonArray(): JsonArray {
    return buildJsonArray {
        this@toJsonArray.forEach(::add)
    }
}

@JvmName("jsonObjectListToJsonArray")
fun List<JsonObject>.toJsonArray(): JsonArray {
    return buildJsonArray {
        this@toJsonArray.forEach(::add)
    }
}

@JvmName("nestedStringListToJsonArray")
fun List<List<String>>.toJsonArray(): JsonArray {
    return buildJsonArray {
        this@toJsonArray.forEach { add(it.toJsonArray()) }
    }
}
