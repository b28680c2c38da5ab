/*
 * Maps a user merge between sync JSON and UserMerge; besides the common item fields it carries
 * only previousUserId, a Long in data.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeLong
import com.lantato.data.db.UserMerge
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import javax.inject.Inject

class UserMergeSyncAdapter @Inject constructor() {

    fun fillFromJson(json: JsonObject, userMerge: UserMerge) {
        json.fillItemFromJson(userMerge)
        // previousUserId is removed so that it is not also kept in unprocessed.
        userMerge.unprocessed = json.editJsonObject("data") {
            userMerge.previousUserId = removeLong("previousUserId")
        }.toString()
    }

    fun toJson(userMerge: UserMerge, json: JsonObject) {
        userMerge.toJson(json).apply {
            addProperty("previousUserId", userMerge.previousUserId)
        }
    }
}
