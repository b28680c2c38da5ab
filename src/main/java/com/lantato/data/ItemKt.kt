/*
 * Converts items to and from a JSON envelope of common fields plus a data object. It also reaches
 * the ObjectBox store of an attached entity by reading its __boxStore field through reflection.
 */
package com.lantato.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.lantato.data.db.Bookmark
import com.lantato.core.ext.toLongArray
import io.objectbox.BoxStore
import io.objectbox.exception.DbDetachedException
import io.objectbox.internal.ReflectionCache
import kotlin.reflect.KClass

fun JsonObject.parseIsDeleted(): Boolean {
    // toString keeps the quotes of a JSON string, so they are stripped; "true" and 1 both give
    // true, and a missing key becomes "0", giving false.
    val isDeletedStr = this["isDeleted"]?.toString()?.replace("\"", "") ?: "0"
    return isDeletedStr == "1" || isDeletedStr.startsWith("true", true)
}

fun JsonObject.fillItemFromJson(item: Item) {
    // A missing itemId, userId or type throws, while the other fields fall back to defaults.
    item.itemId = this["itemId"].asString
    item.revision = this["revision"]?.asInt ?: 0
    item.isDeleted = parseIsDeleted()
    // Sets the time on the item's existing Date objects instead of replacing them.
    item.createdAt.time = this["createdAt"]?.asLong ?: 0
    item.updatedAt.time = this["updatedAt"]?.asLong ?: 0
    item.userId = this["userId"].asString
    item.shareId = this["shareId"]?.asLong
    item.type = this["type"].asInt
    // A fileItemId that is JSON null, an object or an array becomes an empty string.
    item.fileItemId = this["fileItemId"]?.takeIf { it.isJsonPrimitive }?.asString ?: ""
}

fun Item.toJson(json: JsonObject): JsonObject {
    // Data that cannot be parsed, or that is not a JSON object, becomes an empty object, so the
    // envelope always gets a data member.
    val dataJson = try {
        JsonParser.parseString(dataJson).asJsonObject
    } catch (ex: JsonParseException) {
        JsonObject()
    } catch (ex: IllegalStateException) {
        // the data is not a JSON object
        JsonObject()
    }

    json.addProperty("itemId", itemId)
    json.addProperty("revision", revision)
    json.addProperty("isDeleted", if (isDeleted) "1" else "0")
    json.addProperty("createdAt", createdAt.time)
    json.addProperty("updatedAt", updatedAt.time)
    json.addProperty("userId", userId)
    json.addProperty("shareId", shareId)
    json.addProperty("type", type)
    json.addProperty("fileItemId", fileItemId)


    // contains actual model data as JSON
    json.add("data", dataJson)

    // Returns the data object that was added to json rather than the envelope, so later changes to
    // it also appear inside json.
    return dataJson
}

fun parseLongArray(jsonElement: JsonElement?): LongArray? {
    return jsonElement?.let {
        // Non-array elements give null rather than an error.
        if (it.isJsonArray) { it.asJsonArray.toLongArray() }
        else null
    }
}

fun <T : Item> T.getBoxStore(clazz: KClass<T>): BoxStore {
    return try {
        // Reads the field ObjectBox sets on attached entities; a null value means the entity is
        // detached, and DbDetachedException is thrown.
        val f = ReflectionCache.getInstance().getField(
            clazz.java, "__boxStore")
        (f[this] as? BoxStore)
            ?: throw DbDetachedException("Cannot resolve relation for detached entities, call box.attach(entity) beforehand.")
    } catch (e: IllegalAccessException) {
        throw RuntimeException(e)
    }
}

/** The store of this attached bookmark; throws when it is detached. */
val Bookmark.unsafeBoxStore: BoxStore
    get() = getBoxStore(Bookmark::class)
