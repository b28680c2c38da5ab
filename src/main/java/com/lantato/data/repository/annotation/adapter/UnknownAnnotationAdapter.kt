/*
 * Keeps annotations of an unrecognized kind intact: deserialize stores a copy of every field
 * except "type" in the item, and serialize copies that stored object back into the output.
 */
package com.lantato.data.repository.annotation.adapter

import com.google.gson.JsonObject
import com.lantato.core.ext.copyAllFrom
import com.lantato.core.ext.removeAllExcept
import com.lantato.data.entity.annotation.UnknownAnnotation
import javax.inject.Inject

class UnknownAnnotationAdapter @Inject constructor() {

    fun serialize(item: UnknownAnnotation, json: JsonObject) {
        json.copyAllFrom(item.json)
    }

    fun deserialize(json: JsonObject, item: UnknownAnnotation) {
        val type = json.remove("type")
        // deepCopy detaches the stored fields from json, which is changed on the next lines.
        item.json = json.deepCopy()
        json.removeAllExcept()
        json.add("type", type)
    }
}
