/*
 * Declares the compositions-list screen contract that a Moxy presenter drives: page content,
 * download progress, set-list state, tabs, scrolling and dialogs. Moxy's view state queues each
 * call and replays it to a reattached view according to that method's strategy.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import com.lantato.app.domain.SetListCorruptedException
import com.lantato.app.domain.SetListEmptyException
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab
import com.lantato.data.FileId
import com.lantato.data.entity.Download
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.entity.composition.SetListState

import java.util.HashMap

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation use this strategy, so a reattached view gets only the
 * latest call of each, such as the last showTab.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CompositionsListView : BaseView {
    fun showCategoriesContent(pageDetails: PageDetailsModel)
    /**
     * AddToEndStrategy keeps every call, so all progress updates are replayed in order on
     * reattach, not only the newest.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun updateDownloadProgress(downloads: List<Download>)
    /**
     * Runs once and is not replayed, so the dialog does not reappear after a configuration change.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDelayDialog(fileId: FileId)
    @StateStrategyType(AddToEndStrategy::class)
    fun updateSetListsState(setListsState: HashMap<String, SetListState>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAgreementPopupSetList(fileName: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollSheetMusicToTitleWithId(id: Long)
    @StateStrategyType(AddToEndStrategy::class)
    fun expand(filesHash: Int)
    fun showVisitWebsitePopup(fileDetailsModel: FileDetailsModel)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSetListEmptyDialog(exception: SetListEmptyException)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollPerformancesToTitleWithId(id: Long)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAgreementPopupFile(fileId: FileId)
    fun showTab(tab: CompositionTab)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSetListCorruptedDialog(exception: SetListCorruptedException)
}
