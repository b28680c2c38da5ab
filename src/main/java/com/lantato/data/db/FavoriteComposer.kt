/*
 * Persists a favorited composer as an ObjectBox entity behind the FavoriteItem contract. The
 * inherited deletion and sync flags are backed by stored columns with other names. The display
 * name, description and stable identity come through the person relation, not from the composer
 * text, which only feeds search and sorting.
 */
package com.lantato.data.db

import android.content.Context
import com.lantato.core.ext.common.stripDiacritics
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.FavoriteItem
import com.lantato.data.SyncType
import com.lantato.data.utils.buildInfoString
import io.objectbox.BoxStore
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne
import java.util.Date

@Entity
public class FavoriteComposer(
    @Id override var id: Long = 0,
    @Index override var itemId: String = "",
    override var userId: String = "",
    override var shareId: Long? = null,
    override var fileItemId: String = "",
    override var isEntityDeleted: Boolean = false,
    override var createdAt: Date = Date(),
    override var updatedAt: Date = Date(),
    override var revision: Int = 0,
    override var isSynchronized: Boolean = false,
    override var isSyncForbidden: Boolean = false,
    @DefaultValue("") var composer: String = "",
    @DefaultValue("") var workTitle: String = "",
) : FavoriteItem() {

    override var isDeleted: Boolean
        get() = isEntityDeleted
        set(value) { isEntityDeleted = value }

    override var isSynced: Boolean
        get() = isSynchronized
        set(value) { isSynchronized = value }

    /**
     * Read-only, so isSyncForbidden cannot be changed through this property.
     */
    override val isSyncWithheld: Boolean
        get() = isSyncForbidden

    var personId: Long = 0
        private set
    public lateinit var person: ToOne<Person>
    @JvmField var __boxStore: BoxStore? = null
    /**
     * Creates the relation during construction, so the lateinit person is set before any getter
     * reads it.
     */
    init {
        person = ToOne(this, FavoriteComposer_.personRelation)
    }

    override var unprocessed: String = "{}"

    @Transient
    override var type: Int = SyncType.FAVORITE_COMPOSER.syncCode

    @DefaultValue("")
    public override var searchField: String = ""

    @DefaultValue("")
    override var sortKey: String = ""

    override fun getPageName(index: Int): String {
        return buildInfoString {
            // Shifts the zero-based index by one, so index 0 is labelled #1.
            appendString("#${index + 1}")
            appendDate(updatedAt)
            appendString(searchField)
        }
    }

    // Rebuilds the derived search and sort fields from the composer name.
    override fun invalidate() {
        // In this class searchField and sortKey are assigned only here, so after composer is
        // edited they stay stale until invalidate runs.
        searchField = composer.stripDiacritics()
        sortKey = searchField.toSortKey()
    }

    override fun getDisplayName(context: Context): String {
        return person.target.title ?: ""
    }

    override fun getDescription(context: Context): String {
        return person.target.getDescription(context)
    }

    /**
     * Keyed on the related person id, so favorites pointing at the same Person share one id.
     */
    override val stableId: Long
        get() = personId

    override fun toString(): String {
        return "FavoriteComposer(id=${person.target.id};title=${person.target.title};)"
    }
}
