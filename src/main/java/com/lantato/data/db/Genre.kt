/*
 * Stores a titled, ordered genre as an ObjectBox entity and exposes it through Searchable, with a
 * backlinked relation to LantatoPage.
 */
package com.lantato.data.db

import android.content.Context
import com.lantato.data.R
import com.lantato.data.Searchable
import com.lantato.data.utils.buildInfoString
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class Genre(
    val title: String = "",
    val order: Int = 0,
    @Id
    var id: Long = 0
) : Searchable {
    /**
     * Filled from the LantatoPage side of the relation rather than stored on Genre.
     */
    @Backlink
    lateinit var pages: ToMany<LantatoPage>
    /**
     * ObjectBox looks up this field by name to attach relations to their store.
     */
    @JvmField var __boxStore: BoxStore? = null
    init {
        // Set in init so that every instance, including copies made by the data class, has pages
        // initialised.
        pages = ToMany(this, Genre_.pages)
    }

    @DefaultValue("")
    override var searchField: String = ""

    @DefaultValue("")
    override var sortKey: String = ""

    override fun getDisplayName(context: Context) = title
    /**
     * Example: index 0 with order 5 yields "#1" followed by the integer 5.
     */
    override fun getPageName(index: Int) = buildInfoString {
        appendString("#${index + 1}")
        appendInteger(order)
    }

    override fun getDescription(context: Context) = context.getString(R.string.work_type)
    override val stableId: Long get() = id
    override fun invalidate() {}
}
