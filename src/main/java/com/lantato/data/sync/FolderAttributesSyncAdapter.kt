/*
 * Converts FolderAttributes to and from sync JSON: the path, the grouping flag, the item type as
 * its sync type id, and the rules as an array of their string values. Reading removes each key
 * from the data object and keeps the rest as unprocessed.
 */
package com.lantato.data.sync

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeBoolean
import com.lantato.core.ext.toJsonArray
import com.lantato.data.ItemType
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderRule
import javax.inject.Inject

class FolderAttributesSyncAdapter @Inject constructor() {


    fun writeJson(folderAttributes: FolderAttributes, json: JsonObject) {
        folderAttributes.toJson(json).apply {
            addProperty("path", folderAttributes.path)
            addProperty("groupExistingFolders", folderAttributes.isGroupExistingFolders)
            addProperty("itemType", folderAttributes.itemType.syncTypeId)
            add("rules", encodeRules(folderAttributes.rules))
        }
    }

    fun readJson(json: JsonObject, folderAttributes: FolderAttributes) {
        json.fillItemFromJson(folderAttributes)
        val unprocessed = json.editJsonObject("data") {
            // path may be absent, which gives a null path.
            folderAttributes.path = remove("path")?.asString
            folderAttributes.isGroupExistingFolders = removeBoolean("groupExistingFolders")
            folderAttributes.itemType = parseItemType()
            folderAttributes.rules = parseRules().toMutableList()
        }
        folderAttributes.unprocessed = unprocessed.toString()
    }

}

/**
 * Maps the sync type id back to an ItemType and throws IllegalStateException when the id is
 * unknown, so reading fails instead of guessing a type.
 */
private fun JsonObject.parseItemType(): ItemType {
    val syncCode = remove("itemType").asInt
    return ItemType.findBySyncTypeId(syncCode)
        ?: throw IllegalStateException("Unexpected item type with sync code $syncCode")
}

/**
 * A missing rules key yields an empty list, and strings that match no FolderRule are dropped.
 */
private fun JsonObject.parseRules(): List<FolderRule> = remove("rules")
    ?.asJsonArray
    ?.mapNotNull { it.asString }
    ?.mapNotNull { FolderRule.findByValue(it) }
    ?.toList()
    ?: ArrayList()


private fun encodeRules(rules: List<FolderRule>): JsonArray = rules
    .map { it.value }
    .toJsonArray()
