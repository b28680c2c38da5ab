/*
 * Records a recent visit to a person or a page and serves it as Searchable by forwarding lookups
 * to whichever target is set. Every lookup checks the person relation first, so a person wins if
 * both are set. invalidate must run after a target changes to refresh the stored search and sort
 * keys.
 */
package com.lantato.data.db

import android.content.Context
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.Searchable
import io.objectbox.BoxStore
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.util.Date

@Entity
class LastVisited(var updatedAt: Date = Date(), @Id var id: Long = 0) : Searchable {

    lateinit var page: ToOne<LantatoPage>

    lateinit var person: ToOne<Person>
    /**
     * ObjectBox puts the store here when the entity is attached, which lets the ToOne fields load
     * their targets.
     */
    @JvmField var __boxStore: BoxStore? = null
    init {
        person = ToOne(this, LastVisited_.personRelation)
        page = ToOne(this, LastVisited_.pageRelation)
    }

    @DefaultValue("")
    override var searchField: String = ""
    @DefaultValue("")
    override var sortKey: String = ""

    override fun getPageName(type: Int): String {
        return when {
            hasPerson() -> person.target?.getPageName(type)
            hasPage() -> page.target?.getPageName(type)
            else -> ""
        }.orEmpty()
    }

    override fun invalidate() {
        // With only a page set, this is a leading space plus the page key, trimmed to the page key
        // alone. With both set, it is the person key, a space, then the page key.
        searchField = (person.target?.sortKey.orEmpty() + " " + page.target?.sortKey.orEmpty()).trim()
        sortKey = searchField.toSortKey()
    }

    fun hasPage(): Boolean = !page.isNull

    fun hasPerson(): Boolean = !person.isNull

    override fun getDisplayName(context: Context): String {
        return when {
            hasPerson() -> person.target?.title
            hasPage() -> page.target?.pageName
            else -> ""
        }.orEmpty()
    }

    /**
     * Uses the target's id, so two visits to the same person share one value. Only when no target
     * is set does it fall back to this row's own id.
     */
    override val stableId: Long get() = when {
        hasPerson() -> person.targetId
        hasPage() -> page.targetId
        else -> id
    }

    override fun getDescription(context: Context): String {
        return when {
            hasPerson() -> person.target?.getDescription(context)
            hasPage() -> page.target?.getDescription(context)
            else -> ""
        }.orEmpty()
    }


    companion object {
        fun createForPage(page: LantatoPage): LastVisited = LastVisited().apply {
            person.target = null
            this.page.target = page
        }

        fun createForPerson(person: Person): LastVisited = LastVisited().apply {
            this.person.target = person
            page.target = null
        }
    }
}
