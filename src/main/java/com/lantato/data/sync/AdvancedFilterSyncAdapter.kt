package com.lantato.data.sync

import com.google.gson.JsonObject
import com.lantato.core.ext.editJsonObject
import com.lantato.core.ext.jsonObjectsToJsonArray
import com.lantato.core.ext.listsToJsonArray
import com.lantato.core.ext.numbersToJsonArray
import com.lantato.core.ext.removeBoolean
import com.lantato.core.ext.removeString
import com.lantato.core.ext.setToJsonArray
import com.lantato.data.fillItemFromJson
import com.lantato.data.toJson
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.ChamberGroup
import javax.inject.Inject

class AdvancedFilterSyncAdapter @Inject constructor() {
    /**
     * Writes the filter's fields onto the object returned by toJson. Key names here must match the
     * ones applyJson removes, or a field will not round-trip.
     */
    fun fillJson(advancedFilter: AdvancedFilter, json: JsonObject) {
        advancedFilter.toJson(json).apply {
            addProperty("name", advancedFilter.name)
            addProperty("groupByComposer", advancedFilter.groupByComposer)
            addProperty("orderKey", advancedFilter.orderKey)

            add("instrumentation", advancedFilter.instrumentation.setToJsonArray())
            // Each chamber group becomes a nested object; groupToJson sets its keys.
            val instrumentationChamberGroupJson = advancedFilter.instrumentationChamberGroup
                .map(ChamberGroup::groupToJson)
            add("instrumentationChamberGroup", instrumentationChamberGroupJson.jsonObjectsToJsonArray())
            add("workType", advancedFilter.workType.listsToJsonArray())
            add("workStyle", advancedFilter.workStyle.setToJsonArray())
            add("timePeriod", advancedFilter.timePeriod.setToJsonArray())
            add("nationality", advancedFilter.nationality.setToJsonArray())
            add("firstPublication", advancedFilter.firstPublication.numbersToJsonArray())
            add("anyCategory", advancedFilter.anyCategory.listsToJsonArray())
        }
    }

    /**
     * fillItemFromJson runs first on the whole object; only the "data" object is consumed below.
     */
    fun applyJson(json: JsonObject, advancedFilter: AdvancedFilter) {
        json.fillItemFromJson(advancedFilter)
        // Every field is taken out with remove, so the string kept in unprocessedData holds only
        // the keys this adapter does not read.
        advancedFilter.unprocessedData = json.editJsonObject("data") { data ->
            advancedFilter.name = data.removeString("name")
            advancedFilter.groupByComposer = data.removeBoolean("groupByComposer")
            // Default order key when none is stored
            advancedFilter.orderKey = data.remove("orderKey")?.asString ?: "mmmmmm"

            // Instrumentation
            advancedFilter.instrumentation = data.parseStringSet("instrumentation")
            advancedFilter.instrumentationChamberGroup =
                data.parseChamberGroupList("instrumentationChamberGroup").toMutableList()
            // Work Details
            advancedFilter.workType = data.parseNestedStringLists("workType").toMutableList()
            advancedFilter.workStyle = data.parseStringSet("workStyle")
            advancedFilter.timePeriod = data.parseStringSet("timePeriod")
            advancedFilter.nationality = data.parseStringSet("nationality")
            // Other
            advancedFilter.firstPublication = data.parseIntList("firstPublication")
            advancedFilter.anyCategory = data.parseNestedStringLists("anyCategory").toMutableList()
        }.toString()
    }
}
