/*
 * Declares the calls a presenter can make on the main view: managing tab fragments, opening
 * content by id or path, playback and video visibility, and dialogs or popups. The interface-level
 * annotation makes every method one-shot by default, so MainView$$State queues a call while no
 * view is attached and drops it after one delivery. The three methods annotated with
 * AddToEndSingleStrategy instead keep their latest value for replay to a newly attached view.
 */
package com.lantato.app.presentation.main

import com.lantato.app.domain.UpdateMode
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.view.menu.NavigationBar
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface MainView: BaseView {
    fun attachFragmentForTab(selectedTab: NavigationBar.Tab)
    fun detachFragmentForTab(selectedTab: NavigationBar.Tab)
    fun newRootFragmentForTab(selectedTab: NavigationBar.Tab)
    fun attachPlaybackControlFragment()
    fun openFullscreenVideo()
    fun openPlayListWithId(playListId: Long)
    fun openSetListWithId(setListId: Long)
    fun openScoreFolder(pdfPath: String, scoreId: Long)
    fun openRecordingFolder(recordingPath: String, recordingId: Long)
    fun openLantatoPageWithId(lantatoPageId: Long)
    fun openLantatoPersonWithId(lantatoPersonId: Long)
    fun openPdfViewer()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeNavigationBarSelection(selectedTab: NavigationBar.Tab)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVideoVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlaybackControlVisible(visible: Boolean)

    fun showUpdatePopup(mode: UpdateMode)

    fun openDownloads()

    fun onRequestedRouteDownloadCompleted(route: RequestedRoute)

    fun showNoPdfAvailableDialog()
    fun showRequestedRouteReadyDialog(route: RequestedRoute)
}
