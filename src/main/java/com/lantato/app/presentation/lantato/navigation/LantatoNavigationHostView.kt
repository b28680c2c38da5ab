package com.lantato.app.presentation.lantato.navigation

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method here defaults to one-shot delivery. A call made while no view is attached is
 * queued, replayed once on the next attach, then dropped.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface LantatoNavigationHostView : BaseView {
    
    /**
     * Show root navigation UI
     */
    fun showRootNavigation()
    
    /**
     * Show root AND composition pages
     */
    fun showRootAndCompositionPage(compositionId: Long)
    
    /**
     * Show root AND composer pages
     */
    fun showRootAndComposerPage(composerId: Long, sectionId: Long)
    
    fun showAdvancedFilterByChamberGroupPage(
        groupName: String,
        groupId: Int
    )
    
    fun showWorkTypePage(
        workTypeId: Long
    )
    
    /**
     * sectionId goes along with composerId, so a single call carries both ids.
     */
    fun showComposerPage(
        composerId: Long,
        sectionId: Long
    )
    
    fun showAdvancedFilterPage(
        filterId: Long
    )
    
    fun showNationalityPage(
        nationalityId: Long
    )
    
    fun showTimePeriodPage(
        timePeriodId: Long
    )
    
    fun showCompositionPage(
        compositionId: Long
    )
}
