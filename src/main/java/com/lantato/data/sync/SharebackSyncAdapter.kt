/*
 * Maps a shareback between sync JSON and Shareback; besides the common item fields, its only own
 * field is the Long acceptId in data.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeLong
import com.lantato.data.db.Shareback
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import javax.inject.Inject

class SharebackSyncAdapter @Inject constructor() {

    fun fillFromJson(json: JsonObject, shareback: Shareback) {
        json.fillItemFromJson(shareback)
        // After acceptId is removed, the rest of data is stored as text in unprocessed.
        shareback.unprocessed = json.editJsonObject("data") {
            shareback.acceptId = removeLong("acceptId")
        }.toString()
    }

    /**
     * acceptId goes on the object that toJson returns.
     */
    fun toJson(shareback: Shareback, json: JsonObject) {
        shareback.toJson(json).apply {
            addProperty("acceptId", shareback.acceptId)
        }
    }
}
