/*
 * Moxy view contract for a people list: title, list and filter state are replayed to a reattached
 * view, keeping only the latest call of each, while the filters popup and page navigation run only
 * once.
 */
package com.lantato.app.presentation.lantato.people

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle
import com.lantato.data.db.Person
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface LantatoPeopleListView : BaseView {

	fun setTitle(title: PeopleListTitle)

	fun setPeopleList(people: List<Person>)

	fun updateFiltersPopup()

	fun filterPeople(filters: PeopleFiltersBundle)

	/**
	 * One-shot, so a recreated view does not reopen the popup or navigate again.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showFiltersPopup(filters: PeopleFiltersBundle)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showWorksPage(composerId: Long)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showComposerPage(composerId: Long, sectionId: Long)

}
