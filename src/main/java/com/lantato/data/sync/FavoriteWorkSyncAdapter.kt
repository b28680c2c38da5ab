/*
 * Converts a FavoriteWork to and from sync JSON in the same shape as the composer adapter, but
 * with the page id under the key id.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import com.lantato.data.db.FavoriteWork
import javax.inject.Inject

class FavoriteWorkSyncAdapter @Inject constructor() {

    fun writeJson(favoriteWork: FavoriteWork, json: JsonObject) {
        favoriteWork.toJson(json).apply {
            addProperty("id", favoriteWork.pageId)
            addProperty("composer", favoriteWork.composer)
            addProperty("workTitle", favoriteWork.workTitle)
        }
    }

    fun readJson(json: JsonObject, favoriteWork: FavoriteWork) {
        json.fillItemFromJson(favoriteWork)
        val unprocessed = json.editJsonObject("data") {
            // Uses Gson's remove directly, so composer, workTitle and id are each expected to be
            // present in the data object.
            favoriteWork.composer = remove("composer").asString
            favoriteWork.workTitle = remove("workTitle").asString
            // Restores the page relation's target id from the id key.
            favoriteWork.page.targetId = remove("id").asLong
        }
        favoriteWork.unprocessed = unprocessed.toString()
    }

}
