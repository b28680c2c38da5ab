/*
 * Moxy view contract through which a presenter drives a person's page, replaying the latest
 * favorite state, person info, selection and section list when the view reattaches.
 */
package com.lantato.app.presentation.lantato.composer

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import com.lantato.data.db.PersonSection
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command keeps only its last call and replays it on reattach.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ComposerPageView : BaseView {

    fun updateFavoriteIcon(isFavorite: Boolean)

    fun showPersonInfo(person: Person)

    fun setSelected(selectedPageId: Long)

    fun setPersonSectionsList(sections: List<Pair<PersonSection, List<LantatoPage>>>)

    /**
     * Runs once and is not replayed, so reattaching never repeats it.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPersonWorksByRole(personId: Long, roleId: Long)

    fun setFavoriteEnabled(isEnabled: Boolean)

}
