/*
 * Converts set lists between sync JSON and SetList both ways: the top-level type code picks the
 * item type, and name, blockHash and items go through the data object.
 */
package com.lantato.data.sync

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lantato.core.ext.common.collections.copyTo
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeString
import com.lantato.core.ext.toJsonArray
import com.lantato.data.ItemType
import com.lantato.data.SyncType
import com.lantato.data.db.SetList
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import javax.inject.Inject

class SetListSyncAdapter @Inject constructor() {

    fun fillFromJson(json: JsonObject, setList: SetList) {
        json.fillItemFromJson(setList)
        // type must be present; a play-list code gives RECORDING, a set-list code gives SCORE, and
        // any other code throws IllegalStateException.
        setList.listType = when (val type = json.remove("type").asInt) {
            SyncType.PLAY_LIST.syncCode -> ItemType.RECORDING
            SyncType.SET_LIST.syncCode -> ItemType.SCORE
            else -> error("Unhandled setlist type: $type")
        }
        setList.unprocessed = json.editJsonObject("data") {
            setList.name = removeString("name")
            setList.blockHash = remove("blockHash")?.asString
            // If items is absent the chain stops and setList.items keeps its current contents.
            remove("items")?.asJsonArray?.map(JsonElement::getAsString)?.copyTo(setList.items)
        }.toString()
    }

    fun toJson(setList: SetList, json: JsonObject) {
        setList.toJson(json).apply {
            addProperty("name", setList.name)
            addProperty("blockHash", setList.blockHash)
            add("items", setList.items.toJsonArray())
        }
        // This is the reverse of the read mapping, and the when has no else, so any new ItemType
        // value must be mapped here too.
        json.addProperty("type", when (setList.listType) {
            ItemType.SCORE -> SyncType.SET_LIST.syncCode
            ItemType.RECORDING -> SyncType.PLAY_LIST.syncCode
        })
    }
}
