/*
 * Extends BaseView with showRecordings and marks the interface with OneExecutionStateStrategy, the
 * same strategy ShowRecordingsCommand uses.
 */
package com.lantato.app.presentation.recordings

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.library.LibraryViewConfig

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface RecordingsContainerView : BaseView {
    fun showRecordings(config: LibraryViewConfig)
}
