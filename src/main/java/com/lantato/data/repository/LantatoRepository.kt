/*
 * Reads the ObjectBox store for genres, nationalities, person types, time periods, people, person
 * sections and pages, and returns the results in three forms. Most lookups wrap a private load
 * function in Single.fromCallable and subscribe it on appSchedulers.io, so the query runs only on
 * subscription and any exception thrown inside reaches subscribers as the Single's error. Two
 * suspend functions switch to Dispatchers.IO instead, and the single-id getters run on the
 * caller's thread. Lists are ordered either by an order property inside the query or by sortKey
 * sorted in memory.
 */
package com.lantato.data.repository

import com.lantato.data.db.Genre
import com.lantato.data.db.Genre_
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.LantatoPage_
import com.lantato.data.db.Nationality
import com.lantato.data.db.Nationality_
import com.lantato.data.db.Person
import com.lantato.data.db.PersonSection
import com.lantato.data.db.PersonSectionLinker
import com.lantato.data.db.PersonSectionLinker_
import com.lantato.data.db.PersonType
import com.lantato.data.db.PersonType_
import com.lantato.data.db.Person_
import com.lantato.data.db.TimePeriod
import com.lantato.data.db.TimePeriod_
import com.lantato.data.system.AppSchedulers
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no cache or state beyond the injected scheduler set and store, so each call opens a box
 * and queries the store again.
 */
class LantatoRepository @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val boxStore: BoxStore,
) {

    /**
     * Runs on the calling thread, like the other single-id getters below, and returns null when no
     * entity has that id.
     */
    fun getGenre(id: Long): Genre? =
        boxStore.boxFor<Genre>().get(id)

    fun getGenres(): Single<List<Genre>> =
        Single.fromCallable {
            loadGenres()
        }.subscribeOn(appSchedulers.io)

    fun getNationalities(): Single<List<Nationality>> =
        Single.fromCallable {
            loadNationalities()
        }.subscribeOn(appSchedulers.io)

    fun getNationality(id: Long): Nationality? =
        boxStore.boxFor<Nationality>().get(id)

    fun getPagesByIds(pageIds: List<Long>): Single<List<LantatoPage>> =
        Single.fromCallable {
            loadPagesByIds(pageIds)
        }.subscribeOn(appSchedulers.io)

    fun getPeople(): Single<List<Person>> =
        Single.fromCallable {
            loadPeople()
        }.subscribeOn(appSchedulers.io)

    fun getPeopleByNationality(id: Long): Single<List<Person>> =
        Single.fromCallable {
            loadPeopleByNationality(id)
        }.subscribeOn(appSchedulers.io)

    fun getPeopleByPersonType(id: Long): Single<List<Person>> =
        Single.fromCallable { loadPeopleByPersonType(id) }
            .subscribeOn(appSchedulers.io)

    fun getPeopleByTimePeriod(id: Long): Single<List<Person>> =
        Single.fromCallable { loadPeopleByTimePeriod(id) }
            .subscribeOn(appSchedulers.io)

    fun getPerson(id: Long): Single<Person> =
        Single.fromCallable {
            loadPerson(id)
        }.subscribeOn(appSchedulers.io)

    /**
     * Find a person by exact name (case-insensitive).
     * Returns the first matching Person entity or null if not found.
     */
    suspend fun findPersonByName(name: String): Person? = withContext(Dispatchers.IO) {
        val box = boxStore.boxFor<Person>()
        val query = box.query {
            // CASE_INSENSITIVE lets "abc" and "ABC" both match a stored title of "Abc"; the
            // comparison is against the title property.
            equal(Person_.title, name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }
        query.findFirst()
    }

    fun getPersonPagesBySection(personId: Long, sectionId: Long): Single<List<LantatoPage>> =
        Single.fromCallable {
            loadPersonPagesBySection(personId, sectionId)
        }.subscribeOn(appSchedulers.io)

    fun getPersonSection(id: Long): PersonSection? =
        boxStore.boxFor<PersonSection>().get(id)

    fun getPersonSections(personId: Long): Single<List<PersonSection>> =
        Single.fromCallable {
            loadPersonSections(personId)
        }.subscribeOn(appSchedulers.io)

    fun getPersonSectionsWithPages(personId: Long): Single<List<Pair<PersonSection, List<LantatoPage>>>> =
        Single.fromCallable {
            loadPersonSectionsWithPages(personId)
        }.subscribeOn(appSchedulers.io)

    fun getPersonType(id: Long): PersonType? =
        boxStore.boxFor<PersonType>().get(id)

    fun getPersonTypes(): Single<List<PersonType>> =
        Single.fromCallable {
            loadPersonTypes()
        }.subscribeOn(appSchedulers.io)

    suspend fun getRandomPage(): LantatoPage = withContext(Dispatchers.IO) {
        // findLazy returns a list that loads entities only when they are accessed, so random()
        // loads just the chosen page; if no pages are stored, random() throws
        // NoSuchElementException to the caller.
        boxStore.boxFor<LantatoPage>()
            .query()
            .build()
            .findLazy()
            .random()
    }

    fun getSortedPagesByGenre(id: Long): Single<List<LantatoPage>> =
        Single.fromCallable {
            loadSortedPagesByGenre(id)
        }.subscribeOn(appSchedulers.io)

    fun getTimePeriod(id: Long): TimePeriod? =
        boxStore.boxFor<TimePeriod>().get(id)

    fun getTimePeriods(): Single<List<TimePeriod>> =
        Single.fromCallable {
            loadTimePeriods()
        }.subscribeOn(appSchedulers.io)


    /**
     * Ordering by the order property happens inside the query; loadNationalities, loadPersonTypes
     * and loadTimePeriods have the same shape.
     */
    private fun loadGenres() =
        boxStore.boxFor<Genre>()
            .query()
            .order(Genre_.order)
            .build()
            .find()

    private fun loadNationalities() =
        boxStore.boxFor<Nationality>()
            .query()
            .order(Nationality_.order)
            .build()
            .find()

    private fun loadPagesByIds(pageIds: List<Long>) =
        boxStore.boxFor<LantatoPage>()
            .query {
                // Matching is by id set, so the result order ignores the order of pageIds and a
                // repeated id yields its page once; the in-memory sort by sortKey sets the final
                // order.
                `in`(LantatoPage_.id, pageIds.toLongArray())
            }
            .find()
            .sortedBy { it.sortKey }

    /**
     * all loads every person before sorting by sortKey in memory, so cost grows with the whole
     * table.
     */
    private fun loadPeople() =
        boxStore.boxFor<Person>().all.sortedBy { it.sortKey }

    /**
     * get(id) yields null for an unknown id, so reading people then throws and the Single from
     * getPeopleByNationality fails; loadPeopleByPersonType and loadSortedPagesByGenre behave the
     * same way.
     */
    private fun loadPeopleByNationality(id: Long) =
        boxStore.boxFor<Nationality>().get(id).people.sortedBy { it.sortKey }

    private fun loadPeopleByPersonType(id: Long) =
        boxStore.boxFor<PersonType>()
            .get(id)
            .people
            .sortedBy { it.sortKey }

    private fun loadPeopleByTimePeriod(id: Long) =
        boxStore.boxFor<Person>()
            .query {
                // The link condition filters people through their time-period relation inside the
                // query, and the store, not Kotlin, orders the result by sortKey.
                link(Person_.timePeriodsRelation).equal(TimePeriod_.id, id)
                order(Person_.sortKey)
            }
            .find()

    private fun loadPerson(id: Long) =
        boxStore.boxFor<Person>().get(id)

    private fun loadPersonPagesBySection(personId: Long, sectionId: Long) =
        boxStore.boxFor<PersonSectionLinker>()
            .query {
                equal(PersonSectionLinker_.personId, personId)
            }
            .find()
            .sortedBy { it.personSection.target.order }
            .first {
                it.personSection.targetId == sectionId
            }
            .pages
            .sortedBy { it.sortKey }

    private fun loadPersonSections(personId: Long) =
        boxStore.boxFor<PersonSectionLinker>()
            .query {
                equal(PersonSectionLinker_.personId, personId)
            }
            .find()
            .map {
                // Each linker contributes its own section, so a section linked twice to the same
                // person appears twice in the list.
                it.personSection.target
            }
            .sortedBy { it.order }

    /**
     * Sorting the linkers by section order before pairing puts the pairs in section order; toList
     * copies each pages relation into a plain list, and those pages are not re-sorted by sortKey,
     * unlike loadPersonPagesBySection.
     */
    private fun loadPersonSectionsWithPages(personId: Long) =
        boxStore.boxFor<PersonSectionLinker>()
            .query {
                equal(PersonSectionLinker_.personId, personId)
            }
            .find()
            .sortedBy { it.personSection.target.order }
            .map { it.personSection.target to it.pages.toList() }

    private fun loadPersonTypes() =
        boxStore.boxFor<PersonType>()
            .query()
            .order(PersonType_.order)
            .build()
            .find()

    private fun loadSortedPagesByGenre(id: Long) =
        boxStore.boxFor<Genre>().get(id).pages.sortedBy { it.sortKey }

    private fun loadTimePeriods(): List<TimePeriod> =
        boxStore.boxFor<TimePeriod>()
            .query()
            .order(TimePeriod_.order)
            .build()
            .find()
}
