/*
 * Moxy view contract for a library screen of local scores and folders, which its presenter drives.
 * Under the class-wide AddToEndSingleStrategy, a reattached view replays each command's latest
 * call. Commands marked OneExecution are delivered once and not replayed.
 */
package com.lantato.app.presentation.localFile.common.all

import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.entity.Download
import com.lantato.data.entity.TrackStateInfo
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AllScoreRecordingView: BaseView, FileListOpenerView {
    fun setListMode(listMode: LibraryTabMode)
    fun setFoldersList(foldersList: List<FolderNode<LocalFile>>)
    fun setScoreLikeList(scoreLikeList: List<ScoreLike>)
    fun setQuickAlphabetNavigationVisibility(isVisible: Boolean)
    fun setQuickAlphabetNavigationReverted(isReverted: Boolean)
    fun updatePopupCoordinatesOnConfigChange(scoreLike: ScoreLike)
    fun updateFolderPopupCoordinatesOnConfigChange(folderNode: FolderNode<LocalFile>)
    fun updateDownloadProgress(downloads: Map<String, Download>)
    fun updateTrackStateInfo(trackState: TrackStateInfo)

    /**
     * Each of these three commands keeps its own latest entry, but the most recent call sits last,
     * so replay ends on the current state.
     */
    fun showEmptyListPlaceholder()

    fun showNoMatchesFilterPlaceholder()

    fun showFilesList()

    /**
     * One-shot, so a recreated view does not jump back to this item.
     */
    @OneExecution
    fun scrollToScoreLikeById(id: Long)

    // Re-declared here so that these dialogs use the one-execution strategy in this view
    @OneExecution
    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        totalScores: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit,
    ) = super<FileListOpenerView>.showDownloadOrOpenFileDialog(setList, totalScores, onDownloadAllClick, onOpenFileClick)

    /**
     * The qualified super call reuses FileListOpenerView's default body; only the strategy
     * changes.
     */
    @OneExecution
    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        totalScores: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit,
    ) = super<FileListOpenerView>.showDownloadOrThisFileDialog(setList, totalScores, onDownloadAllClick, onThisFileClick)


    /**
     * Runs once, so a configuration change cannot start the reimport a second time.
     */
    @OneExecution
    fun startReimport(paths: Array<String>)
}
