/*
 * AdvancedFilterGroupByComposerCache holds one composer through a ToOne and that composer's cached
 * pages through a ToMany. AdvancedFilterCache.composerCaches points to these objects.
 */
package com.lantato.data.db.advancedfilter

import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * This class is a bridge entity that caches an advanced filter's related data.
 *
 */
@Entity
class AdvancedFilterGroupByComposerCache (

    @Id var id: Long = 0L,
) {

    lateinit var composer: ToOne<Person>

    lateinit var pages: ToMany<LantatoPage>
    @JvmField var __boxStore: BoxStore? = null
    /**
     * The relations must be created here from the generated metadata, because the lateinit
     * properties are never assigned anywhere else.
     */
    init {
        composer = ToOne(this, AdvancedFilterGroupByComposerCache_.composer)
        pages = ToMany(this, AdvancedFilterGroupByComposerCache_.pages)
    }
}
