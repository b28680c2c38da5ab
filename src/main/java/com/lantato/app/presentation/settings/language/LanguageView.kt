/*
 * Declares the presenter's single command to the view. With AddToEndSingleStrategy, Moxy keeps
 * only the latest call and replays it to a re-attached view.
 */
package com.lantato.app.presentation.settings.language

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.AppLanguage
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LanguageView : BaseView {
    fun setSelectedLanguage(currentAppLanguage: AppLanguage)
}
