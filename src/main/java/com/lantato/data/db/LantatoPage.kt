/*
 * Defines the persisted page entity with its ToMany relations to localized names, genres, filters
 * and person-section linkers. pageInfo is stored through a converter as a String column.
 * Implementing Searchable, it uses its id as the stable id and the stored searchField as the
 * searchable text. Its display helpers choose a primary person from the linkers and a localized
 * name that matches the current locale's language.
 */
package com.lantato.data.db

import com.lantato.data.db.converter.PageRelatedInfoConverter
import android.content.Context
import com.lantato.core.ext.android.currentLocale
import com.lantato.data.R
import com.lantato.data.Searchable
import com.lantato.data.api.entity.response.PageInfoResponse
import com.lantato.data.utils.buildInfoString
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class LantatoPage(
        var pageName: String = "",
        override var sortKey: String = "",
        var isRedirect: Boolean = false,
        var pageCounter: Int = 0,
        @Convert(converter = PageRelatedInfoConverter::class, dbType = String::class)
        var pageInfo: PageInfoResponse? = null,
        var searchSortKey: Int = 0,
        @Id
        var id: Long = 0,
) : Searchable {

    lateinit var localizedNames: ToMany<PageLocalizedName>
    lateinit var genres: ToMany<Genre>
    lateinit var pageFilters: ToMany<PageFilter>

    lateinit var linkers: ToMany<PersonSectionLinker>
    /**
     * ObjectBox fills this field when the entity belongs to a store, and the ToMany relations use
     * it to load their targets.
     */
    @JvmField var __boxStore: BoxStore? = null
    /**
     * Each relation must be created here with its generated relation info, because the lateinit
     * properties would throw if read before being set.
     */
    init {
        linkers = ToMany(this, LantatoPage_.linkers)
        pageFilters = ToMany(this, LantatoPage_.pageFilters)
        genres = ToMany(this, LantatoPage_.genres)
        localizedNames = ToMany(this, LantatoPage_.localizedNames)
    }

    // Prefers the person linked through section 10, otherwise the one with the lowest section id.
    fun findPrimaryPerson(): Person? {
        // With linkers in sections 3 and 10, the section 10 person wins; with sections 3 and 7,
        // section 3 wins. It yields null when there are no linkers or the chosen person target is
        // empty.
        return linkers.firstOrNull { it.personSection.targetId == 10L }?.person?.target
            ?: linkers.minByOrNull { it.personSection.targetId }?.person?.target
    }

    fun getPersonName(): String {
        val person = findPrimaryPerson()
        return person?.title ?: ""
    }

    fun getTitleWithPerson(): String {
        // With no person, the result is "Name ()".
        return "$pageName (${getPersonName()})"
    }

    override val stableId: Long
        get() = id

    /**
     * sectionId is shown one-based, so sectionId 0 gives "#1", followed by the counter and the
     * sort key.
     */
    override fun getPageName(sectionId: Int): String {
        return buildInfoString {
            appendString("#${sectionId + 1}")
            appendInteger(pageCounter)
            appendString(sortKey)
        }
    }

    /**
     * Deliberately does nothing, since a page holds no cached state to clear.
     */
    override fun invalidate() {}

    /**
     * Rows stored before this column existed read back as an empty string.
     */
    @DefaultValue("")
    override var searchField = ""
    override val searchableText: String
        get() = searchField

    override fun getDisplayName(context: Context): String {
        return describeWithLocale(context) ?: pageName
    }

    override fun getDescription(context: Context): String {
        return buildInfoString {
            appendString(context.getString(R.string.work))
            appendString(getPersonName())
        }
    }

    /**
     * Matches on the language code only, so a localized name for "de" matches any German locale.
     * With withNewline the result is "Name\n(Localized)"; without a match it is just pageName.
     */
    fun describeWithLocale(context: Context, withNewline: Boolean = false): String {
        val newLine = if (withNewline) "\n" else " "
        return localizedNames.firstOrNull { it.locale == currentLocale().language }?.let {
            "$pageName$newLine(${it.localizedName})"
        } ?: pageName
    }
}
