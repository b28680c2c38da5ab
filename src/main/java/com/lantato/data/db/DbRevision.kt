/*
 * Stores a revision number and three update timestamps as one ObjectBox entity, each timestamp
 * defaulting to the epoch start.
 */
package com.lantato.data.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
public data class DbRevision(
    var revision: Int = 0,
    var lastNavCacheUpdate: java.util.Date = java.util.Date(0),
    var lastPageCountersUpdate: java.util.Date = java.util.Date(0),
    var lastNewInstrumentUpdate: java.util.Date? = java.util.Date(0),
    @Id var id: Long
)
