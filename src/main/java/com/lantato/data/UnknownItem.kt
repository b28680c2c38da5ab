/*
 * Defines an ObjectBox entity that implements Item with default values. An id of 0 lets ObjectBox
 * assign a fresh id on the first put, type starts at -1, and both dates start at construction
 * time.
 */
package com.lantato.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

@Entity
class UnknownItem : Item {
    @Id
    override var id: Long = 0
    override var revision = 0
    override var shareId: Long? = null
    override var itemId = ""
    override var userId = ""
    override var fileItemId = ""
    override var type = -1
    override var createdAt: Date = Date()
    override var updatedAt: Date = Date()

    override var unprocessed = ""

    override var isSynchronized = false

    override var isEntityDeleted = false

    /**
     * Outside callers can read this flag but cannot assign it.
     */
    override var isSyncForbidden = false
        private set
}
