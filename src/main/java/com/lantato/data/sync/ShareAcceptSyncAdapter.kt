/*
 * Maps a share acceptance between sync JSON and ShareAccept. Reading takes the common item fields
 * first, then the ids, the root item and the integer permission and freeze flags out of data.
 * Writing puts the same keys back. A key added here must be handled in both methods for that field
 * to survive a round trip.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeInt
import com.lantato.core.ext.removeLong
import com.lantato.core.ext.removeString
import com.lantato.data.db.ShareAccept
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import javax.inject.Inject

class ShareAcceptSyncAdapter @Inject constructor() {

    /**
     * Each field is removed from data inside the block, so the keys this adapter does not take
     * remain in what is stored as text in unprocessed.
     */
    fun fillFromJson(json: JsonObject, shareAccept: ShareAccept) {
        json.fillItemFromJson(shareAccept)
        shareAccept.unprocessed = json.editJsonObject("data") {
            shareAccept.acceptId = removeLong("acceptId")
            shareAccept.sharerId = removeLong("sharerId")
            shareAccept.rootItemId = removeString("rootItemId")
            shareAccept.shareback = removeInt("shareback")
            shareAccept.recipientCanCopy = removeInt("recipientCanCopy")
            shareAccept.recipientCanAnnotate = removeInt("recipientCanAnnotate")
            shareAccept.recipientCanStartShareback = removeInt("recipientCanStartShareback")
            // The two frozen flags use the same key names as in Share, whose adapter reads them
            // the same way.
            shareAccept.frozenListItems = removeInt("frozenListItems")
            shareAccept.frozenAnnotations = removeInt("frozenAnnotations")
        }.toString()
    }

    /**
     * Writes the keys that fillFromJson removes from data onto the object returned by toJson.
     */
    fun toJson(shareAccept: ShareAccept, json: JsonObject) {
        shareAccept.toJson(json).apply {
            addProperty("acceptId", shareAccept.acceptId)
            addProperty("sharerId", shareAccept.sharerId)
            addProperty("rootItemId", shareAccept.rootItemId)
            addProperty("shareback", shareAccept.shareback)
            addProperty("recipientCanCopy", shareAccept.recipientCanCopy)
            addProperty("recipientCanAnnotate", shareAccept.recipientCanAnnotate)
            addProperty("recipientCanStartShareback", shareAccept.recipientCanStartShareback)
            addProperty("recipientCanStartShareback", shareAccept.recipientCanStartShareback)
            addProperty("frozenListItems", shareAccept.frozenListItems)
            addProperty("frozenAnnotations", shareAccept.frozenAnnotations)
        }
    }
}
