/*
 * Moves the JSON object stored in SymbolCore.symbol into separate fields. A "path" string becomes
 * svgType through a SymbolSvgPathTable lookup. A "sublines" array is rebuilt and stored as a JSON
 * string in sublines. After that the symbol field is cleared. Only rows with a non-empty symbol
 * are queried, and all of them are put back in one call.
 */
package com.lantato.app.domain.migration

import com.google.gson.JsonParser
import com.lantato.core.SymbolSvgPathTable
import com.lantato.core.ext.addJsonObject
import com.lantato.core.ext.buildJsonArray
import com.lantato.core.ext.pointFromJsonObject
import com.lantato.core.ext.toJsonArray
import com.lantato.data.db.SymbolCore
import com.lantato.data.db.SymbolCore_
import com.lantato.data.entity.annotation.SublineAnnotation
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import javax.inject.Inject

internal class Migration3To4 @Inject constructor(
    private val boxStore: BoxStore
) : Migration(3, 4) {
    override suspend fun migrate() {
        val symbols = boxStore.boxFor<SymbolCore>()
            .query { notEqual(SymbolCore_.symbol, "", QueryBuilder.StringOrder.CASE_SENSITIVE) }
            .find()
        // Rows whose symbol parses to something other than an object are skipped and keep their
        // symbol.
        symbols
            .filter { JsonParser.parseString(it.symbol).isJsonObject }
            .forEach { core ->
                val jO = JsonParser.parseString(core.symbol).asJsonObject
                if (jO.has("path")) {
                    val path = jO.remove("path").asString
                    core.svgType = SymbolSvgPathTable.svgTypeFor(path)
                }
                if (jO.has("sublines")) {
                    val sublines = mutableListOf<SublineAnnotation>()
                    // Each entry needs "points", "size" and "type". If one is missing, get returns
                    // null and the as-call throws, which stops the migration before the put.
                    jO.remove("sublines")?.asJsonArray?.map { it.asJsonObject }?.forEach { line ->
                        val tmp = SublineAnnotation()
                        line.get("points").asJsonArray
                            .map { pointFromJsonObject(it.asJsonObject) }
                            .toCollection(tmp.points)
                        tmp.config.size = line.get("size").asFloat
                        tmp.config.sublineType = line.get("type").asString
                        sublines.add(tmp)
                    }
                    core.sublines = buildJsonArray {
                        sublines.forEach { line ->
                            addJsonObject {
                                val parray = line.points.map { it.toJsonArray() }
                                add("points", parray.toJsonArray())
                                // The width read from "size" is written under the "lineWidth" key.
                                addProperty("lineWidth", line.config.size)
                                addProperty("type", line.config.sublineType)
                            }
                        }
                    }.toString()
                }
                // The field is cleared even when neither key was present.
                core.symbol = ""
            }
        boxStore.boxFor<SymbolCore>().put(symbols)
    }
}
