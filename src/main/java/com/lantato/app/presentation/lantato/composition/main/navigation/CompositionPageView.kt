/*
 * The Moxy view contract for a composition page, where by default the latest call of each command
 * is kept and replayed to a reattached view, while the jump to a composer page is delivered once.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation

import com.lantato.app.domain.ScrollDirection
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.Person
import com.lantato.data.entity.composition.PageDetailsModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CompositionPageView : BaseView {

    fun fillCompositionPageWithInfo(details: PageDetailsModel)
    fun updateFavoriteIcon(isFavorite: Boolean)
    fun makeAuthorsTitleClickable(person: Person)
    fun scrollInDirection(direction: ScrollDirection)
    fun setFavoriteEnabled(enabled: Boolean)

    /**
     * This runs once, so a recreated view is not sent back to the composer page.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComposerPage(composerId: Long, sectionId: Long)

}
