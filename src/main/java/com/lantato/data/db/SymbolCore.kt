/*
 * ObjectBox entity for a symbol whose subline annotations are persisted as one JSON array string
 * in sublines. The sublineAnnotations property converts in both directions. Its getter parses each
 * object's points, lineWidth and type into a fresh SublineAnnotation, and its setter serialises a
 * list back under the same keys, replacing sublines entirely.
 */
package com.lantato.data.db

import com.google.gson.JsonParser
import com.lantato.core.ext.addJsonObject
import com.lantato.core.ext.buildJsonArray
import com.lantato.core.ext.pointFromJsonArray
import com.lantato.core.ext.toJsonArray
import com.lantato.data.entity.annotation.SublineAnnotation
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class SymbolCore constructor(
   @Id var id: Long = 0,
   var symbol: String = "",
   var svgType: Int = 0,
   @DefaultValue("")
   var sublines: String = "",
   var position: Int = -1
) {
   /**
    * Rebuilt from sublines on every read, so changes made to the returned list or its items are
    * lost until the property is assigned again.
    */
   var sublineAnnotations: List<SublineAnnotation>
      get() {
         return try {
            JsonParser.parseString(sublines).asJsonArray.map { it.asJsonObject }
               .map { obj ->
                  SublineAnnotation().apply {
                     obj.getAsJsonArray("points").map { pointFromJsonArray(it.asJsonArray) }.toCollection(points)
                     // Reads lineWidth as a float and type as a string, the same keys and forms
                     // the setter writes.
                     config.size = obj["lineWidth"].asFloat
                     config.sublineType = obj["type"].asString
                  }
               }
         } catch (ex: Throwable) {
            // Unparseable stored JSON yields no sublines
            emptyList()
         }
      }
      set(sublineAnnotations) {
         sublines = buildJsonArray {
            sublineAnnotations.forEach { subanno ->
               addJsonObject {
                  add("points", subanno.points.map { it.toJsonArray() }.toJsonArray())
                  addProperty("lineWidth", subanno.config.size)
                  addProperty("type", subanno.config.sublineType)
               }
            }
         }.toString()
      }
}
