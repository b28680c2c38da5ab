/*
 * Person record stored with ObjectBox. It holds to-many links to localized titles, time periods,
 * nationalities and person types, and exposes search, display and paging text through Searchable.
 * The display title adds the localized title for the device language, and the description shows up
 * to two person types ranked by getTopPersonTypes. The composer and performer flags are derived
 * from personTypes only when invalidate runs.
 */
package com.lantato.data.db

import android.content.Context
import com.lantato.core.ext.android.currentLocale
import com.lantato.data.Searchable
import com.lantato.data.utils.buildInfoString
import io.objectbox.BoxStore
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class Person(
    var title: String? = null,
    var dates: String? = null,
    var nationality: String? = null,
    var timePeriod: String? = null,
    var recordingCount: Int = 0,
    var pictureLink: String? = null,
    var wikipediaLink: String? = null,
    override var sortKey: String = "",
    var pageCounter: Int = 0,
    var searchSortKey: Int = 0,
    @Id var id: Long = 0
) : Searchable {

    /**
     * Only invalidate assigns these flags, so they stay false until it runs and go stale if
     * personTypes changes afterwards.
     */
    var isComposer: Boolean = false
        private set
    var isPerformer: Boolean = false
        private set

    lateinit var localizedTitles: ToMany<PersonLocalizedTitle>
    lateinit var timePeriods: ToMany<TimePeriod>
    lateinit var nationalities: ToMany<Nationality>
    lateinit var personTypes: ToMany<PersonType>
    @JvmField var __boxStore: BoxStore? = null
    init {
        personTypes = ToMany(this, Person_.personTypesRelation)
        nationalities = ToMany(this, Person_.nationalitiesRelation)
        timePeriods = ToMany(this, Person_.timePeriodsRelation)
        localizedTitles = ToMany(this, Person_.localizedTitlesRelation)
    }

    @DefaultValue("")
    override var searchField = ""

    override val searchableText get() = searchField

    override val stableId: Long get() = id

    // Type id 1 (composer) first, then 9 (performer), 3, 2 and the rest; ties ordered by title
    private fun getTopPersonTypes(numberOfItems: Int): List<PersonType> =
        personTypes.sortedWith(
            compareBy<PersonType>(
                {
                    // For example, types with ids 2, 1 and 5 sort to 1, 2, 5, and taking two keeps
                    // 1 and 2.
                    when (it.id) {
                        1L -> 0
                        9L -> 1
                        3L -> 2
                        2L -> 3
                        else -> 4
                    }
                },
                { it.title },
            )
        ).take(numberOfItems)

    override fun getPageName(pageNumber: Int): String {
        return buildInfoString {
            // Shows the page number one-based, so page 0 becomes "#1".
            appendString("#${pageNumber + 1}")
            appendInteger(pageCounter)
            appendString(sortKey)
        }
    }

    override fun getDisplayName(context: Context) = if (title == null) "Unknown" else getDisplayTitle(context)

    fun getDisplayTitle(context: Context): String {
        val localizedTitle = localizedTitles.find { it.locale == currentLocale().language }

        // When a localized title matches the current language, it is appended in parentheses; a
        // null title contributes an empty string.
        return title.orEmpty() + (localizedTitle?.let { " (${it.localizedTitle})" } ?: "")
    }

    override fun getDescription(context: Context): String {
        return buildInfoString {
            getTopPersonTypes(2).forEach { personType ->
                appendString(context.getString(personType.titleRes))
            }
        }
    }

    override fun invalidate() {
        val distinctPersonTypeIds = personTypes.map { it.id }
        // Person type id 1 marks a composer, id 9 a performer
        isComposer = 1L in distinctPersonTypeIds
        isPerformer = 9L in distinctPersonTypeIds
    }
}
