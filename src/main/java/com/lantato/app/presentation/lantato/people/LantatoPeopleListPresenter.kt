/*
 * Loads the people list that config selects, sets a title in some modes, shows progress while
 * loading, and passes the list to the view. A person click opens either a cached works page or
 * that composer's first section. Filter-popup changes and query edits share one filters bundle,
 * which the view applies to the list.
 */
package com.lantato.app.presentation.lantato.people

import com.lantato.app.domain.LantatoInteractor
import com.lantato.app.domain.ResourceInteractor
import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.withProgressSingle
import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle
import com.lantato.data.db.Person
import com.lantato.data.system.AppSchedulers
import io.reactivex.Single
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class LantatoPeopleListPresenter @Inject constructor(
	private val lantatoInteractor: LantatoInteractor,
	private val advancedFilterInteractor: AdvancedFilterInteractor,
	private val appSchedulers: AppSchedulers,
	private val resourceInteractor: ResourceInteractor,
	private var peopleFiltersBundle: PeopleFiltersBundle
) : BasePresenter<LantatoPeopleListView>() {
	/**
	 * Must be assigned before the first view attach, because reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var config: LantatoPeopleListFragment.Config
	// -777 stands for "no id"
	var filterId: Long = -777L
	/**
	 * Filled only in ADVANCED_FILTER mode, mapping each found person to the page id opened on
	 * click. If two results share a person, associate keeps the last id.
	 */
	private var composerPages: Map<Person, Long> = mapOf()

	fun showFilters() {
		viewState.showFiltersPopup(peopleFiltersBundle)
		viewState.updateFiltersPopup()
	}

	fun onPersonClick(person: Person) {
		// In advanced-filter mode the page id comes from the cached search results, so a person
		// missing from the map opens nothing.
		if (config == LantatoPeopleListFragment.Config.ADVANCED_FILTER) {
			composerPages[person]?.let {
				viewState.showWorksPage(it)
			}
		} else {
			loadComposerSection(person)
		}
	}

	private fun loadComposerSection(person: Person) {
		subscribeSingle(
			lantatoInteractor.getPersonSections(person.id)
				.observeOn(appSchedulers.mainScheduler),
			onSuccess = {
				val id = it.firstOrNull()?.id ?: -777L
				viewState.showComposerPage(person.id, id)
			}
		)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		val peopleSingle: Single<List<Person>> = when (config) {
			LantatoPeopleListFragment.Config.ALL_PEOPLE -> {
				viewState.setTitle(AllPeopleTitle)
				lantatoInteractor.getPeople()
			}
			LantatoPeopleListFragment.Config.ONLY_WITH_RECORDINGS -> {
				viewState.setTitle(ByComposerNameTitle)
				lantatoInteractor.getPeopleWithRecordings()
			}
			LantatoPeopleListFragment.Config.PERFORMERS -> {
				viewState.setTitle(ByPerformerNameTitle)
				lantatoInteractor.getPerformers()
			}
			LantatoPeopleListFragment.Config.ADVANCED_FILTER -> {
				// Caches the person-to-id map, then returns the people sorted by sortKey. No title
				// is set in this mode.
				advancedFilterInteractor.searchPeople(filterId)
					.doOnSuccess { caches -> composerPages = caches.associate { it.composer.target to it.id } }
					.map { caches -> caches.map { it.composer.target }.sortedBy { it.sortKey } }
			}
			LantatoPeopleListFragment.Config.PERSON_FILTER -> {
				lantatoInteractor.getPersonTypeById(filterId)?.let {
					viewState.setTitle(PersonTypeTitle(it))
				}
				lantatoInteractor.getPeopleByType(filterId)
			}
			LantatoPeopleListFragment.Config.NATIONALITY -> {
				lantatoInteractor.getNationalityById(filterId)?.let {
					viewState.setTitle(NationalityTitle(it))
				}
				lantatoInteractor.getPeopleByPeriod(filterId)
			}
			LantatoPeopleListFragment.Config.TIME_PERIOD -> {
				lantatoInteractor.getTimePeriodById(filterId)?.let {
					viewState.setTitle(TimePeriodTitle(it))
				}
				lantatoInteractor.getPeopleByGenre(filterId)
			}
		}

		// Delivers the result on the main scheduler and shows progress through the view while the
		// chosen query runs.
		subscribeSingle(
			peopleSingle
				.observeOn(appSchedulers.mainScheduler)
				.withProgressSingle(viewState),
			onSuccess = { viewState.setPeopleList(it) })
	}

	fun applyFilters(peopleFiltersBundle: PeopleFiltersBundle) {
		// Replaces the whole bundle, so later changeQuery calls modify this new instance.
		this.peopleFiltersBundle = peopleFiltersBundle
		viewState.filterPeople(this.peopleFiltersBundle)
	}

	fun changeQuery(filter: String) {
		// Changes the current bundle in place, so its other filter settings stay as they are.
		peopleFiltersBundle.query = filter
		viewState.filterPeople(peopleFiltersBundle)
	}
}
