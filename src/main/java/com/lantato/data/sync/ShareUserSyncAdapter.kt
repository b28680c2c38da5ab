/*
 * Maps a share user's username and avatar between the data object of sync JSON and ShareUser,
 * after the common item fields; other data keys stay in unprocessed.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeString
import com.lantato.data.db.ShareUser
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import javax.inject.Inject

class ShareUserSyncAdapter @Inject constructor() {

    fun fillFromJson(json: JsonObject, shareUser: ShareUser) {
        json.fillItemFromJson(shareUser)
        shareUser.unprocessed = json.editJsonObject("data") {
            shareUser.username = removeString("username")
            shareUser.avatar = removeString("avatar")
        }.toString()
    }

    fun toJson(shareUser: ShareUser, json: JsonObject) {
        // Both values are written as string properties under the same keys the reader removes.
        shareUser.toJson(json).apply {
            addProperty("username", shareUser.username)
            addProperty("avatar", shareUser.avatar)
        }
    }
}
