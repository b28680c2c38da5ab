package com.lantato.app.domain

import com.lantato.data.db.Genre
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Nationality
import com.lantato.data.db.Person
import com.lantato.data.db.PersonSection
import com.lantato.data.db.PersonType
import com.lantato.data.db.TimePeriod
import com.lantato.data.repository.LantatoRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * An interactor to access LANTATO database
 * @property lantatoRepository to query data from
 */
class LantatoInteractor @Inject constructor(
        private val lantatoRepository: LantatoRepository
) {

    /**
     * Loads all pages of the composer section
     * @param personId of the composer
     * @param sectionId of the section
     * @return all pages of the composer section
     */
    fun getPages(personId: Long, sectionId: Long): Single<List<LantatoPage>> {
        // Returns only this person's pages that fall within the given section.
        return lantatoRepository.getPersonPagesBySection(personId, sectionId)
    }

    /**
     * Loads all pages of this composer
     * @param personId of the composer
     * @return all pages of this composer
     */
    fun getPagesByPerson(personId: Long): Single<List<LantatoPage>> {
        // Ordering is by genre, as done by the repository.
        return lantatoRepository.getSortedPagesByGenre(personId)
    }

    /**
     * Loads pages by their ids
     * @param pageIds of pages to load
     * @return pages by (their ids)
     */
    fun getPagesByIds(pageIds: List<Long>): Single<List<LantatoPage>> {
        return lantatoRepository.getPagesByIds(pageIds)
    }

    /**
     * Loads all genres
     *
     * @return the genres
     */
    fun getGenres(): Single<List<Genre>> {
        return lantatoRepository.getGenres()
    }

    /**
     * Loads all composer nationalities
     *
     * @return all composer nationalities
     */
    fun getNationalities(): Single<List<Nationality>> {
        return lantatoRepository.getNationalities()
    }

    /**
     * Loads all composers
     * @return all composers
     */
    fun getPeople(): Single<List<Person>> {
        // getPeopleWithRecordings filters this same list in memory by recordingCount.
        return lantatoRepository.getPeople()
    }

    /**
     * Loads all performers
     *
     * @return all performers
     */
    fun getPerformers(): Single<List<Person>> {
        // Keep this in step with the 9L filter in getPersonTypes, which drops the same person
        // type.
        return lantatoRepository.getPeopleByPersonType(9) // 9 is uniquely identifying a performer
    }

    /**
     * Loads all composers from given era
     *
     * @param period of era to load composers from
     * @return composers from given era
     */
    fun getPeopleByGenre(period: Long): Single<List<Person>> {
        // Despite the function name, this filters by time period id.
        return lantatoRepository.getPeopleByTimePeriod(period)
    }

    /**
     * Loads all composers from given nationality
     *
     * @param nationality to get composers from
     * @return composers from given nationality
     */
    fun getPeopleByPeriod(nationality: Long): Single<List<Person>> {
        // Despite the function name, this filters by nationality id.
        return lantatoRepository.getPeopleByNationality(nationality)
    }

    /**
     * Loads all composers of given person type
     *
     * @param personType to load
     * @return composers of given person type
     */
    fun getPeopleByType(personType: Long): Single<List<Person>> {
        return lantatoRepository.getPeopleByPersonType(personType)
    }

    /**
     * Loads all composers with available recordings.
     *
     * @return all composers with available recordings
     */
    fun getPeopleWithRecordings() = lantatoRepository.getPeople().map { people -> people.filter { it.recordingCount > 0 } }

    /**
     * Loads person types
     *
     * @return person types
     */
    fun getPersonTypes(excludePerformers: Boolean): Single<List<PersonType>> {
        // With excludePerformers set, person type 9 is removed, which is the same id getPerformers
        // loads.
        return lantatoRepository.getPersonTypes()
                .map { personTypes -> if (excludePerformers) personTypes.filter { it.id != 9L } else personTypes }
    }

    /**
     * Loads all recording and score sections of the composer
     * @param composerId given composer
     * @return all recording and score sections of the composer
     */
    fun getPersonSections(composerId: Long): Single<List<PersonSection>> {
        return lantatoRepository.getPersonSections(composerId)
    }

    /**
     * Loads all sections and their pages of the composer
     * @param composerId given composer
     * @return all sections and their pages of the composer
     */
    fun getPersonSectionsWithPages(composerId: Long): Single<List<Pair<PersonSection, List<LantatoPage>>>> {
        // Each section is paired with its own pages in a single query.
        return lantatoRepository.getPersonSectionsWithPages(composerId)
    }

    /**
     * Loads time periods
     *
     * @return time periods
     */
    fun getTimePeriods(): Single<List<TimePeriod>> {
        return lantatoRepository.getTimePeriods()
    }

    /**
     * Unlike the Single-returning loaders, this lookup returns directly, so it runs on the
     * caller's thread. It returns a nullable result.
     */
    fun getTimePeriodById(id: Long): TimePeriod? {
        return lantatoRepository.getTimePeriod(id)
    }

    /**
     * This lookup runs synchronously on the caller's thread.
     */
    fun getGenreById(id: Long): Genre? = lantatoRepository.getGenre(id)

    fun getNationalityById(id: Long): Nationality? = lantatoRepository.getNationality(id)

    fun getPersonSectionById(id: Long): PersonSection? = lantatoRepository.getPersonSection(id)

    fun getPersonTypeById(id: Long): PersonType? = lantatoRepository.getPersonType(id)

}
