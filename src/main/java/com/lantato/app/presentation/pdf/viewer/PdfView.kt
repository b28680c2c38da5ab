/*
 * Declares the commands a presenter sends to the PDF score viewer screen: opening, sharing and
 * saving files, page navigation, edit toolbar item state, annotations, jump buttons, playback,
 * metronome and viewer modes. Through Moxy, a method's strategy decides what happens when a view
 * is recreated or attached late. Methods without their own annotation are kept in the view state
 * and replayed to each new view. Methods marked with OneExecutionStateStrategy or @OneExecution
 * are one-shot: they are delivered once and never replayed. Popups, messages, scrolls and file
 * actions are the one-shot commands.
 */
package com.lantato.app.presentation.pdf.viewer

import android.graphics.Point
import android.text.SpannedString
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.pdf.viewer.adapter.ScoreDoc
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbar
import com.lantato.core.ZoomLevel
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.data.ScoreLike
import com.lantato.data.db.JumpButton
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.MetronomeState
import com.lantato.data.entity.PdfViewerMode
import com.lantato.data.entity.PlaybackState
import com.lantato.data.entity.SoundType
import com.lantato.data.entity.UndoRedoState
import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.AnnotationConfigEvent
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.ColorAnnotationConfig
import com.lantato.data.entity.annotation.FreehandEraserAnnotationConfig
import com.lantato.data.entity.annotation.GlyphEraserAnnotationConfig
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.TextAnnotationConfig
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.PdfViewerConfig
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Default strategy for every method without its own annotation. Moxy keeps only the latest call of
 * each such method, moves it to the end of the queue and replays the queue to any view that
 * attaches later. A recreated screen therefore gets back the last toolbar, annotation and mode
 * state.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PdfView : BaseView {

    /**
     * One-shot command: Moxy delivers it once and does not replay it, so rotating the screen does
     * not open the file again. The same holds for every method marked this way below.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLocalFile(localFile: LocalFile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareLocalFile(localFile: LocalFile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun saveLocalFileAs(localFile: LocalFile, filePath: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPage(pageNumber: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToolbarItemBadge(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setToolbarItemBadge(toolbarItem: EditToolbarItem, count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToolbarItemTooltip(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideToolbarItemTooltip(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPageSettingsPopup(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun restoreToolbarItem(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setToolbarItemTitle(toolbarItem: EditToolbarItem, title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectToolbarItem(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun unselectToolbarItem(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBookmarksPopup(
        toolbarItem: EditToolbarItem, text: String, hint: String?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setToolbarItemColor(toolbarItem: EditToolbarItem, color: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressIndicator()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgressIndicator()

    /**
     * Uses the default strategy, so the cleared selection is applied again when a view reattaches.
     */
    fun clearSelection()

    fun setToolbarEnabled(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPencilConfigPopup(toolbarItem: EditToolbarItem)

    /**
     * Calls are kept by method, not by arguments. Calling this for page 2 after page 0 discards
     * the page 0 call, so only the most recently set page zoom is replayed.
     */
    fun setZoomLevel(pageIndex: Int, zoom: ZoomLevel)

    /**
     * focusToolbarItem and unfocusToolbarItem are separate replayed commands, and both can sit in
     * the view state. Replay follows the order of their latest calls, so the one called last wins.
     * The same holds for the other toolbar item setter pairs.
     */
    fun focusToolbarItem(toolbarItem: EditToolbarItem)

    fun unfocusToolbarItem(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHighlighterConfigPopup(toolbarItem: EditToolbarItem)

    fun removeToolbarItem(toolbarItem: EditToolbarItem)

    fun lockToolbarItem(toolbarItem: EditToolbarItem)

    fun highlightToolbarItem(toolbarItem: EditToolbarItem)

    fun enableToolbarItem(toolbarItem: EditToolbarItem)

    fun disableToolbarItem(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTunerPopup(toolbarItem: EditToolbarItem)

    fun toggleToolbarItem(toolbarItem: EditToolbarItem)

    fun markToolbarItemActive(toolbarItem: EditToolbarItem)

    fun resetToolbarItem(toolbarItem: EditToolbarItem)

    fun updateEraserPopup(toolbarItem: EditToolbarItem)

    fun dismissToolbarItem(toolbarItem: EditToolbarItem)

    fun updatePageSettingsPopup(toolbarItem: EditToolbarItem)

    fun setUndoRedoState(state: UndoRedoState)

    fun pinToolbarItem(toolbarItem: EditToolbarItem)

    /**
     * pinToolbarItem is replayed, but unpinning runs only once. A recreated view therefore replays
     * the last pin call but not a later unpin.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun unpinToolbarItem(toolbarItem: EditToolbarItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openToolbarItemMenu(toolbarItem: EditToolbarItem, toolbar: EditToolbar)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPageNumber(sourceGroup: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showJumpButton(jumpButton: JumpButton)

    /**
     * Map from page index to that page's buttons. Being replayed, it restores every page after
     * recreation, while each per-page setter below keeps only its last call.
     */
    fun setJumpButtons(jumpButtons: Map<Int, List<JumpButton>>)

    fun setJumpButtonsForPage(pageIndex: Int, jumpButtons: List<JumpButton>)

    fun setJumpButtonsForTarget(targetPageIndex: Int, jumpButtons: List<JumpButton>)

    fun setFullscreen(fullscreen: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPlaybackControlsVisible(visible: Boolean)

    /**
     * The latest playback state and the latest metronome state are each replayed, so a new view
     * starts with the current player state.
     */
    fun setPlaybackState(state: PlaybackState)

    fun setMetronomeState(state: MetronomeState)

    fun showToolbarConfig(toolbar: PdfViewerConfig.Toolbar, parent: LocalFile?)

    fun showToolbarSettings(toolbar: PdfViewerConfig.Toolbar)

    fun updateToolbarSettings(toolbar: PdfViewerConfig.Toolbar)

    fun hideToolbarSettings(toolbar: PdfViewerConfig.Toolbar)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToolbarItemHint(toolbarItem: EditToolbarItem)

    fun showToolbarItemMenu(
        item: EditToolbarItem, toolbar: EditToolbar, fileItemId: String, pages: Set<Int>
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    fun showSpannedMessage(message: SpannedString)

    /**
     * Like the per-page jump button setters, only the latest call survives for replay, whatever
     * pageIndex it had. setAnnotations carries every page.
     */
    fun setAnnotationsForPage(pageIndex: Int, annotations: List<BaseAnnotation>)

    fun setAnnotations(annotations: Map<Int, List<BaseAnnotation>>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLoadingVisible(visible: Boolean)

    /**
     * Each annotation config method below is its own replayed command, so the latest call of each
     * kind is restored independently.
     */
    fun showAnnotationConfig(params: AnnotationConfig?)

    fun showPencilAnnotationConfig(event: AnnotationConfigEvent<PencilAnnotationConfig>)

    fun showHighlighterConfig(event: AnnotationConfigEvent<HighlighterAnnotationConfig>)

    fun showFreehandEraserConfig(event: AnnotationConfigEvent<FreehandEraserAnnotationConfig>)

    fun showGlyphEraserConfig(event: AnnotationConfigEvent<GlyphEraserAnnotationConfig>)

    fun showColorAnnotationConfig(event: AnnotationConfigEvent<ColorAnnotationConfig>)

    fun showTextAnnotationConfigEvent(event: AnnotationConfigEvent<TextAnnotationConfig>)

    fun showShapeAnnotation(pageIndex: Int, shape: ShapeAnnotation)

    fun showSymbolAnnotation(pageIndex: Int, symbol: SymbolAnnotation)

    fun showTextAnnotationAt(itemId: Long, position: TextAnnotationConfig)

    fun showTextAnnotationEditor(annotation: TextAnnotation?, isEditing: Boolean)

    fun updateTextAnnotation(itemId: Long, params: TextAnnotationConfig)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun seekToTime(time: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotification(itemId: String, position: Int, shareId: Long?)

    /**
     * The listener travels with the command into the view and is called with a Boolean result. As
     * a one-shot command it is never replayed, so a recreated view does not show the dialog again.
     */
    @OneExecution
    fun confirmDialog(message: Int, listener: (Boolean) -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTextConfigPopup(requestId: Long, itemId: Point)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSoundType(type: SoundType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showItemProgress(request: EditToolbarItem, packetId: Int, total: Long, current: Long)

    /**
     * Takes the portrait animation mode first and the landscape mode second. It is replayed like
     * the other mode setters.
     */
    fun changeAnimationMode(animationMode: AnimationMode, landscapeMode: AnimationMode)

    /**
     * Applies every viewer mode setting in one replayed command, so a reattached view gets them
     * together rather than as separate calls.
     */
    fun applyViewerModes(
        portrait: PortraitViewerMode,
        landscape: LandscapeViewerMode,
        showPageNumbers: Boolean,
        mode: PdfViewerMode,
        userIds: Set<String>
    )

    fun setViewerMode(mode: PdfViewerMode)

    /**
     * The latest score document list and the latest shown score are each replayed to a reattached
     * view.
     */
    fun setScoreDocs(scoreDocs: List<ScoreDoc>)

    fun showScore(score: ScoreLike)
}
