/*
 * Declares this screen's view calls; the interface annotation keeps only the latest call of each
 * unannotated method for replay, while showWorksByType runs once and is then dropped.
 */
package com.lantato.app.presentation.lantato.byworktype

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.Genre
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LantatoByWorkTypeView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWorksByType(genre: Genre)

    fun setSelected(genre: Genre)
    fun setWorksList(works: List<Genre>)
    fun filterWorks(filter: String)
}
