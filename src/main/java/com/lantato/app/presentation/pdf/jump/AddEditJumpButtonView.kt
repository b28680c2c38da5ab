/*
 * Declares the calls a presenter makes on the add or edit jump-button screen: page count, source
 * and target button lists, add-button state, page moves and a navigation popup.
 */
package com.lantato.app.presentation.pdf.jump

import android.graphics.Point
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.pdf.jump.popup.JumpButtonType
import com.lantato.core.docview.Page
import com.lantato.data.db.JumpButton
import com.lantato.data.entity.annotation.BaseAnnotation
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only the latest call of each method in the view state and replays it when a view
 * reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AddEditJumpButtonView : BaseView {

    fun initPageInfo(pageCount: Int)
    fun updateSourceButtons(items: List<JumpButton>)
    fun updateTargetButtons(items: List<JumpButton>)
    fun setAddButtonEnabled(isEnabled: Boolean)
    fun moveSourceButtonPage(page: Page, pageSize: Int, jumpButtons: List<BaseAnnotation>)
    fun moveTargetButtonPage(page: Page, pageSize: Int, jumpButtons: List<BaseAnnotation>)

    /**
     * Runs once and is not replayed, so a recreated view never reopens the popup.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNavPopup(type: JumpButtonType, button: JumpButton, point: Point)
    fun updateNavPopup(type: JumpButtonType, button: JumpButton)
}
