/*
 * Helpers that read and write the nested JSON shapes used by advanced filters. Every parse helper
 * removes its key from the receiver, so consumed keys are not kept in unprocessed, and a missing
 * key yields an empty collection. groupToJson and instrumentToJson write the same keys that
 * parseChamberGroup and parseChamberInstrument read, including "isPinned" for pinned.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.buildJsonObject
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.removeBoolean
import com.lantato.data.db.advancedfilter.ChamberGroup
import com.lantato.data.db.advancedfilter.ChamberInstrument
import com.lantato.data.db.advancedfilter.EqualityType

private fun JsonObject.parseStringList(key: String): List<String> {
    // Order and duplicates are kept, so ["b","a","b"] stays three items; parseStringSet below
    // differs only in collapsing duplicates.
    return remove(key)?.asJsonArray?.mapNotNull { it.asString }?.toList().orEmpty()
}

internal fun JsonObject.parseStringSet(key: String): Set<String> {
    return remove(key)?.asJsonArray?.mapNotNull { it.asString }?.toSet().orEmpty()
}

internal fun JsonObject.parseIntList(key: String): List<Int> {
    // Uses map, not mapNotNull, so every element must convert with asInt; a numeric string such as
    // "3" gives 3.
    return remove(key)?.asJsonArray?.map { it.asInt }?.toList().orEmpty()
}

private fun JsonObject.parseChamberGroup(): ChamberGroup {
    return ChamberGroup(
        values = parseStringList("values"),
        instruments = parseChamberInstrumentList("instruments").toMutableList(),
        allowAdditional = removeBoolean("allowAdditional")
    )
}

private fun JsonObject.parseChamberInstrument(): ChamberInstrument {
    return ChamberInstrument(
        name = remove("name").asString,
        equalityType = EqualityType.findByValue(remove("equalityType").asInt) ?: EqualityType.EQUALS,
        pinned = remove("isPinned").asBoolean,
        quantities = parseIntList("quantities"),
        currentQuantity = remove("currentQuantity").asInt
    )
}

internal fun JsonObject.parseChamberGroupList(key: String): List<ChamberGroup> {
    // Each array element must be an object; its keys are removed while the group is built.
    return remove(key)?.asJsonArray?.mapNotNull { it.asJsonObject?.parseChamberGroup() }?.toList().orEmpty()
}

internal fun JsonObject.parseNestedStringLists(key: String): List<List<String>> {
    return remove(key)?.asJsonArray
        ?.mapNotNull { it?.asJsonArray?.mapNotNull { element -> element.asString }?.toList() }?.toList().orEmpty()
}

private fun JsonObject.parseChamberInstrumentList(key: String): List<ChamberInstrument> {
    return remove(key)?.asJsonArray?.mapNotNull { it.asJsonObject?.parseChamberInstrument() }?.toList().orEmpty()
}

internal fun ChamberGroup.groupToJson(): JsonObject {
    return buildJsonObject {
        add("values", values.toJsonArray())
        add("instruments", instruments.map(ChamberInstrument::instrumentToJson).toJsonArray())
        addProperty("allowAdditional", allowAdditional)
    }
}

private fun ChamberInstrument.instrumentToJson(): JsonObject {
    return buildJsonObject {
        addProperty("name", name)
        addProperty("isPinned", pinned)
        // The enum is stored by its value, which parseChamberInstrument turns back with
        // findByValue.
        addProperty("equalityType", equalityType.value)
        addProperty("currentQuantity", currentQuantity)
        add("quantities", quantities.toJsonArray())
    }
}
