/*
 * Converts an AdvancedFilter to and from its sync JSON object. fillJson adds the filter's fields
 * to the object returned by toJson; collections are written as JSON arrays, and chamber groups go
 * through groupToJson first. applyJson lets fillItemFromJson set the shared item fields, then
 * reads each filter field out of the "data" object with the parse helpers in
 * AdvancedFilterSyncAdapterKt. Whatever is left in "data" is saved as a string in unprocessed.
 */
package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.toJsonArray
import com.lantato.core.ext.removeBoolean
import com.lantato.core.ext.removeString
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.ChamberGroup
import javax.inject.Inject

class AdvancedFilterSyncAdapter @Inject constructor() {
    fun fillJson(advancedFilter: AdvancedFilter, json: JsonObject) {
        // The properties go on the object that toJson(json) returns.
        advancedFilter.toJson(json).apply {
            addProperty("name", advancedFilter.name)
            addProperty("groupByComposer", advancedFilter.groupByComposer)
            addProperty("orderKey", advancedFilter.orderKey)

            add("instrumentation", advancedFilter.instrumentation.toJsonArray())
            // Each ChamberGroup becomes its own object with values, instruments and
            // allowAdditional before the list is turned into an array.
            val instrumentationChamberGroupJson = advancedFilter.instrumentationChamberGroup
                .map(ChamberGroup::groupToJson)
            add("instrumentationChamberGroup", instrumentationChamberGroupJson.toJsonArray())
            // workType and anyCategory hold lists of lists, and applyJson reads them back with
            // parseNestedStringLists, which expects an array of arrays.
            add("workType", advancedFilter.workType.toJsonArray())
            add("workStyle", advancedFilter.workStyle.toJsonArray())
            add("timePeriod", advancedFilter.timePeriod.toJsonArray())
            add("nationality", advancedFilter.nationality.toJsonArray())
            add("firstPublication", advancedFilter.firstPublication.toJsonArray())
            add("anyCategory", advancedFilter.anyCategory.toJsonArray())
        }
    }

    fun applyJson(json: JsonObject, advancedFilter: AdvancedFilter) {
        json.fillItemFromJson(advancedFilter)
        // Every field is taken out with remove, so the string kept in unprocessed holds only
        // the keys this adapter does not read.
        advancedFilter.unprocessed = json.editJsonObject("data") {
            advancedFilter.name = removeString("name")
            advancedFilter.groupByComposer = removeBoolean("groupByComposer")
            // Default order key when none is stored
            advancedFilter.orderKey = remove("orderKey")?.asString ?: "mmmmmm"

            // Instrumentation
            advancedFilter.instrumentation = parseStringSet("instrumentation")
            // The parsed list is copied into a mutable list before it is assigned, as is done for
            // workType and anyCategory.
            advancedFilter.instrumentationChamberGroup =
                parseChamberGroupList("instrumentationChamberGroup").toMutableList()
            // Work Details
            advancedFilter.workType = parseNestedStringLists("workType").toMutableList()
            // These keys are read as sets, so repeated strings collapse: ["a","a"] gives {"a"}.
            advancedFilter.workStyle = parseStringSet("workStyle")
            advancedFilter.timePeriod = parseStringSet("timePeriod")
            advancedFilter.nationality = parseStringSet("nationality")
            // Other
            advancedFilter.firstPublication = parseIntList("firstPublication")
            advancedFilter.anyCategory = parseNestedStringLists("anyCategory").toMutableList()
        }.toString()
    }
}
