/*
 * Upgrades stored data from version 5 to 6 by first running the injected Migration3To4 and then
 * assigning an svgType to symbols whose svgType is 0 and that have no subline annotations.
 */
package com.lantato.app.domain.migration

import com.lantato.data.db.SymbolCore
import com.lantato.data.db.SymbolCore_
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import javax.inject.Inject

class Migration5To6 @Inject internal constructor(
    private val migration3To4: Migration3To4,
    private val boxStore: BoxStore,
) : Migration(5, 6) {

    override suspend fun migrate() {
        migration3To4.migrate()

        // Symbols without subline annotations get a type derived from their position
        val symbolBox = boxStore.boxFor(SymbolCore::class.java)
        val query = symbolBox.query { equal(SymbolCore_.svgType, 0L) }
        val symbols = query.find()
        // The new type is position + 1 clamped to 1..80, so position 0 gives 1, position 79 gives
        // 80, and position 120 is capped at 80.
        symbols.filter { it.sublineAnnotations.isEmpty() }.forEach { symbol ->
            symbol.svgType = (symbol.position + 1).coerceIn(1..80)
        }
        // The whole query result is saved, so symbols skipped by the filter are written back
        // unchanged.
        symbolBox.put(symbols)
    }
}
