/*
 * Converts a FavoriteComposer to and from sync JSON. It writes the composer, work title and person
 * id onto the object from toJson and reads them back out of the data object, whose leftover keys
 * are saved as unprocessed.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeLong
import com.lantato.core.ext.removeString
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import com.lantato.data.db.FavoriteComposer
import javax.inject.Inject

class FavoriteComposerSyncAdapter @Inject constructor() {

    fun writeJson(favoriteComposer: FavoriteComposer, json: JsonObject) {
        favoriteComposer.toJson(json).apply {
            addProperty("id", favoriteComposer.personId)
            addProperty("composer", favoriteComposer.composer)
            addProperty("workTitle", favoriteComposer.workTitle)
        }
    }

    fun readJson(json: JsonObject, favoriteComposer: FavoriteComposer) {
        json.fillItemFromJson(favoriteComposer)
        val unprocessed = json.editJsonObject("data") {
            favoriteComposer.composer = removeString("composer")
            favoriteComposer.workTitle = removeString("workTitle")
            // The person id travels under the key id and is restored as the relation's target id.
            favoriteComposer.person.targetId = removeLong("id")
        }
        favoriteComposer.unprocessed = unprocessed.toString()
    }

}
