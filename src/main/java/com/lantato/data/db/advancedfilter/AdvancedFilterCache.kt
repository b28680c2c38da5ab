/*
 * AdvancedFilterCache links one AdvancedFilter through a ToOne to its cached pages and
 * per-composer caches through ToMany relations. updatedAt defaults to the epoch, not the current
 * time.
 */
package com.lantato.data.db.advancedfilter

import com.lantato.data.db.LantatoPage
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.util.Date

/**
 * A bridge entity that caches an advanced filter's related data.
 * A cache includes [LantatoPage]s
 *
 */
@Entity
class AdvancedFilterCache(

    var updatedAt: Date = Date(0),

    @Id var id: Long = 0L,
) {

    lateinit var pages: ToMany<LantatoPage>

    lateinit var advancedFilter: ToOne<AdvancedFilter>

    lateinit var composerCaches: ToMany<AdvancedFilterGroupByComposerCache>
    /**
     * ObjectBox sets this store reference when the entity is attached, and the relations need it
     * to resolve their targets.
     */
    @JvmField var __boxStore: BoxStore? = null
    init {
        advancedFilter = ToOne(this, AdvancedFilterCache_.advancedFilter)
        composerCaches = ToMany(this, AdvancedFilterCache_.composerCaches)
        pages = ToMany(this, AdvancedFilterCache_.pages)
    }
}
