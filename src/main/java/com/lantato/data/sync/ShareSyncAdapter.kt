/*
 * Maps a share between sync JSON and Share. Reading takes the common item fields, then the access
 * key, the root item id and the integer general permission and freeze flags from data. Writing
 * emits the same keys.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.removeInt
import com.lantato.core.ext.removeString
import com.lantato.data.db.Share
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import javax.inject.Inject

class ShareSyncAdapter @Inject constructor() {

    fun fillFromJson(json: JsonObject, share: Share) {
        json.fillItemFromJson(share)
        // The keys removed in this block are the ones toJson writes back, and anything else in
        // data stays in the string stored as unprocessed.
        share.unprocessed = json.editJsonObject("data") {
            share.accessKey = removeString("accessKey")
            share.rootItemId = removeString("rootItemId")
            // The general and frozen flags are plain Ints, and toJson writes them back unchanged.
            share.disableNewAccepts = removeInt("disableNewAccepts")
            share.recipientCanCopyGeneral = removeInt("recipientCanCopyGeneral")
            share.recipientCanAnnotateGeneral = removeInt("recipientCanAnnotateGeneral")
            share.recipientCanStartSharebackGeneral = removeInt("recipientCanStartSharebackGeneral")
            share.frozenListItems = removeInt("frozenListItems")
            share.frozenAnnotations = removeInt("frozenAnnotations")
        }.toString()
    }

    /**
     * Writes the keys that fillFromJson consumes onto the object returned by toJson, under the
     * same names.
     */
    fun toJson(share: Share, json: JsonObject) {
        share.toJson(json).apply {
            addProperty("accessKey", share.accessKey)
            addProperty("rootItemId", share.rootItemId)
            addProperty("disableNewAccepts", share.disableNewAccepts)
            addProperty("recipientCanCopyGeneral", share.recipientCanCopyGeneral)
            addProperty("recipientCanAnnotateGeneral", share.recipientCanAnnotateGeneral)
            addProperty("recipientCanStartSharebackGeneral", share.recipientCanStartSharebackGeneral)
            addProperty("frozenListItems", share.frozenListItems)
            addProperty("frozenAnnotations", share.frozenAnnotations)
        }
    }
}
