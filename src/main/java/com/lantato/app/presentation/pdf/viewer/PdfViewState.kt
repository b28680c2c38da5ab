package com.lantato.app.presentation.pdf.viewer

import android.content.DialogInterface
import android.graphics.Point
import android.text.SpannedString

import com.lantato.app.domain.entity.DialogPostAction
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
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.PdfViewerConfig

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call PdfView through this class. Each call is wrapped in a command, recorded in
 * viewCommands according to its strategy, and then forwarded to every attached view. Commands
 * still held in viewCommands are replayed to a view when it attaches. So the strategy picked for
 * each command decides what a later view sees, and that choice is the main thing to check when
 * adding or changing a method here.
 */
class `PdfView$$State` : MvpViewState<PdfView>(), PdfView {

    /**
     * AddToEndSingleStrategy keeps only the newest command of this class. A new
     * SetPageSettingsCommand removes the older one and goes to the end of the queue. A view that
     * attaches later therefore gets only the last page settings, not every change made before it.
     */
    inner class SetPageSettingsCommand(
        val portraitMode: PortraitViewerMode,
        val landscapeMode: LandscapeViewerMode,
        val enabled: Boolean,
        val viewerMode: PdfViewerMode,
        val selectedIds: Set<String>
    ) : ViewCommand<PdfView>("setPageSettings", AddToEndSingleStrategy::class.java) {
        /**
         * apply is the replay path, while the override below is the live path. Both must pass the
         * same arguments in the same order. Otherwise a view that attaches later would end up in a
         * different state from one that was attached when the call was made.
         */
        override fun apply(view: PdfView) = view.setPageSettings(portraitMode, landscapeMode, enabled, viewerMode, selectedIds)
    }

    /**
     * All five values travel together in one command. They are always replayed as a set, never one
     * at a time.
     */
    override fun setPageSettings(
        portraitMode: PortraitViewerMode,
        landscapeMode: LandscapeViewerMode,
        enabled: Boolean,
        viewerMode: PdfViewerMode,
        selectedIds: Set<String>
    ): Unit =
        SetPageSettingsCommand(portraitMode, landscapeMode, enabled, viewerMode, selectedIds).let {
            // Recording happens before the view check, so the command is kept even when nothing is
            // attached. If these two steps were swapped, calls made while the view is detached
            // would be lost.
            viewCommands.beforeApply(it)
            // With no view attached, the command only waits in viewCommands. afterApply is skipped
            // on this path, so a one-shot command stays queued until a view attaches and receives
            // it.
            if (hasNotView()) return@let
            // Every attached view receives the call, not just the first. With two views attached,
            // the view method runs twice.
            views.forEach {
                it.setPageSettings(portraitMode, landscapeMode, enabled, viewerMode, selectedIds)
            }
            // afterApply runs only after delivery. It lets the strategy drop what no longer needs
            // replaying. Under OneExecutionStateStrategy the command is removed here, so it is not
            // replayed again. Under AddToEndSingleStrategy it stays in the queue.
            viewCommands.afterApply(it)
        }


    /**
     * The tag "setDocs" differs from the method name setScoreDocs. AddToEndSingleStrategy matches
     * by command class, not by tag, so the newest SetDocsCommand still replaces any older one.
     */
    inner class SetDocsCommand(val docs: List<ScoreDoc>) :
        ViewCommand<PdfView>("setDocs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setScoreDocs(docs)
    }

    /**
     * Same order as setPageSettings: record, check for a view, deliver, then let the strategy
     * release the command.
     */
    override fun setScoreDocs(docs: List<ScoreDoc>): Unit =
        SetDocsCommand(docs).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setScoreDocs(docs) }; viewCommands.afterApply(it) }


    /**
     * The move is relative, so it uses OneExecutionStateStrategy. Replaying it on every attach
     * would add the offset again each time: an offset of 1 replayed twice would move two scores
     * instead of one. One execution keeps the command only until it has been delivered once.
     */
    inner class MoveScoreCommand(val offset: Int) :
        ViewCommand<PdfView>("moveScore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.moveScore(offset)
    }

    override fun moveScore(offset: Int): Unit =
        MoveScoreCommand(offset).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.moveScore(offset) }; viewCommands.afterApply(it) }


    /**
     * The same one-shot rule as moveScore applies to relative page moves. Calls made while
     * detached queue up and are delivered in call order, so offsets of 1 and -1 both arrive.
     */
    inner class MovePageCommand(val offset: Int) :
        ViewCommand<PdfView>("movePage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.movePage(offset)
    }

    override fun movePage(offset: Int): Unit =
        MovePageCommand(offset).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.movePage(offset) }; viewCommands.afterApply(it) }


    /**
     * A sound effect is played once. It is queued while detached and dropped after its first
     * delivery.
     */
    inner class ShowSoundEffectCommand(val soundType: SoundType) :
        ViewCommand<PdfView>("showSoundEffect", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSoundEffect(soundType)
    }

    override fun showSoundEffect(soundType: SoundType): Unit =
        ShowSoundEffectCommand(soundType).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSoundEffect(soundType) }; viewCommands.afterApply(it) }


    /**
     * Only the latest score for the seek bar is kept. A view that attaches later sets up the seek
     * bar from that one value.
     */
    inner class SetPageNumberSeekBarCommand(val score: ScoreLike) :
        ViewCommand<PdfView>("setPageNumberSeekBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setPageNumberSeekBar(score)
    }

    override fun setPageNumberSeekBar(score: ScoreLike): Unit =
        SetPageNumberSeekBarCommand(score).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setPageNumberSeekBar(score) }; viewCommands.afterApply(it) }


    /**
     * The whole page-to-annotations map is passed at once, and only the newest map is kept. Keys
     * missing from that map are not filled from earlier calls.
     */
    inner class SetPageNumberSeekBarAnnotationMapCommand(val annotations: Map<Int, List<BaseAnnotation>>) :
        ViewCommand<PdfView>("setPageNumberSeekBarAnnotationMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setPageNumberSeekBarAnnotationMap(annotations)
    }

    override fun setPageNumberSeekBarAnnotationMap(annotations: Map<Int, List<BaseAnnotation>>): Unit =
        SetPageNumberSeekBarAnnotationMapCommand(annotations).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setPageNumberSeekBarAnnotationMap(annotations) }; viewCommands.afterApply(it) }


    /**
     * Jump-button map, same rule: the newest whole map replaces any earlier one.
     */
    inner class SetPageNumberSeekBarJumpButtonMapCommand(val map: Map<Int, List<JumpButton>>) :
        ViewCommand<PdfView>("setPageNumberSeekBarJumpButtonMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setPageNumberSeekBarJumpButtonMap(map)
    }

    override fun setPageNumberSeekBarJumpButtonMap(map: Map<Int, List<JumpButton>>): Unit =
        SetPageNumberSeekBarJumpButtonMapCommand(map).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setPageNumberSeekBarJumpButtonMap(map) }; viewCommands.afterApply(it) }


    /**
     * Only the most recent title is replayed.
     */
    inner class SetPdfTitleCommand(val title: SpannedString) :
        ViewCommand<PdfView>("setPdfTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setPdfTitle(title)
    }

    override fun setPdfTitle(title: SpannedString): Unit =
        SetPdfTitleCommand(title).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setPdfTitle(title) }; viewCommands.afterApply(it) }


    /**
     * Queued nextPage calls are not merged. Two calls made while detached give two page turns when
     * a view attaches.
     */
    inner class NextPageCommand(val animated: Boolean) :
        ViewCommand<PdfView>("nextPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.nextPage(animated)
    }

    override fun nextPage(animated: Boolean): Unit =
        NextPageCommand(animated).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.nextPage(animated) }; viewCommands.afterApply(it) }


    /**
     * previousPage follows the same one-shot rule as nextPage. A mix of next and previous calls is
     * delivered in call order.
     */
    inner class PreviousPageCommand(val animated: Boolean) :
        ViewCommand<PdfView>("previousPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.previousPage(animated)
    }

    override fun previousPage(animated: Boolean): Unit =
        PreviousPageCommand(animated).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.previousPage(animated) }; viewCommands.afterApply(it) }


    /**
     * Visibility is state, so the last value is replayed to each view that attaches.
     */
    inner class SetStatusBarVisibleCommand(val visible: Boolean) :
        ViewCommand<PdfView>("setStatusBarVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setStatusBarVisible(visible)
    }

    override fun setStatusBarVisible(visible: Boolean): Unit =
        SetStatusBarVisibleCommand(visible).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setStatusBarVisible(visible) }; viewCommands.afterApply(it) }


    /**
     * Only the newest viewer mode is kept.
     */
    inner class SetViewerModeCommand(val mode: PdfViewerMode) :
        ViewCommand<PdfView>("setViewerMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setViewerMode(mode)
    }

    override fun setViewerMode(mode: PdfViewerMode): Unit =
        SetViewerModeCommand(mode).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setViewerMode(mode) }; viewCommands.afterApply(it) }


    /**
     * Portrait and landscape modes travel in one command, so they are replayed together from the
     * same call.
     */
    inner class SetAnimationModeCommand(val portraitMode: AnimationMode, val landscapeMode: AnimationMode) :
        ViewCommand<PdfView>("setAnimationMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setAnimationMode(portraitMode, landscapeMode)
    }

    override fun setAnimationMode(portraitMode: AnimationMode, landscapeMode: AnimationMode): Unit =
        SetAnimationModeCommand(portraitMode, landscapeMode).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setAnimationMode(portraitMode, landscapeMode) }; viewCommands.afterApply(it) }


    /**
     * UI state and items of the main toolbar are separate classes. Each keeps its own newest
     * value, independently of the other.
     */
    inner class UpdateMainToolbarUiStateCommand(val config: PdfViewerConfig.Toolbar) :
        ViewCommand<PdfView>("updateMainToolbarUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateMainToolbarUiState(config)
    }

    override fun updateMainToolbarUiState(config: PdfViewerConfig.Toolbar): Unit =
        UpdateMainToolbarUiStateCommand(config).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateMainToolbarUiState(config) }; viewCommands.afterApply(it) }


    /**
     * The items command is kept with its LocalFile. That file reference stays held until a newer
     * call replaces the command.
     */
    inner class UpdateMainToolbarItemsCommand(val menus: PdfViewerConfig.Toolbar, val file: LocalFile) :
        ViewCommand<PdfView>("updateMainToolbarItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateMainToolbarItems(menus, file)
    }

    override fun updateMainToolbarItems(menus: PdfViewerConfig.Toolbar, file: LocalFile): Unit =
        UpdateMainToolbarItemsCommand(menus, file).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateMainToolbarItems(menus, file) }; viewCommands.afterApply(it) }


    /**
     * Same as for the main toolbar: the annotation toolbar's UI state and its items each keep only
     * their own latest value.
     */
    inner class UpdateAnnotationToolbarUiStateCommand(val config: PdfViewerConfig.Toolbar) :
        ViewCommand<PdfView>("updateAnnotationToolbarUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateAnnotationToolbarUiState(config)
    }

    override fun updateAnnotationToolbarUiState(config: PdfViewerConfig.Toolbar): Unit =
        UpdateAnnotationToolbarUiStateCommand(config).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateAnnotationToolbarUiState(config) }; viewCommands.afterApply(it) }


    inner class UpdateAnnotationToolbarItemsCommand(val menus: PdfViewerConfig.Toolbar) :
        ViewCommand<PdfView>("updateAnnotationToolbarItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateAnnotationToolbarItems(menus)
    }

    override fun updateAnnotationToolbarItems(menus: PdfViewerConfig.Toolbar): Unit =
        UpdateAnnotationToolbarItemsCommand(menus).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateAnnotationToolbarItems(menus) }; viewCommands.afterApply(it) }


    /**
     * Only the last selected item is replayed.
     */
    inner class SetAnnotationToolbarSelectedItemCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("setAnnotationToolbarSelectedItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setAnnotationToolbarSelectedItem(item)
    }

    override fun setAnnotationToolbarSelectedItem(item: EditToolbarItem): Unit =
        SetAnnotationToolbarSelectedItemCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setAnnotationToolbarSelectedItem(item) }; viewCommands.afterApply(it) }


    /**
     * The metronome and recording buttons keep the newest state each. These are separate command
     * classes, so they never replace each other.
     */
    inner class UpdateMetronomeButtonCommand(val state: MetronomeState) :
        ViewCommand<PdfView>("updateMetronomeButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateMetronomeButton(state)
    }

    override fun updateMetronomeButton(state: MetronomeState): Unit =
        UpdateMetronomeButtonCommand(state).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateMetronomeButton(state) }; viewCommands.afterApply(it) }


    inner class UpdateRecordingButtonCommand(val state: PlaybackState) :
        ViewCommand<PdfView>("updateRecordingButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateRecordingButton(state)
    }

    override fun updateRecordingButton(state: PlaybackState): Unit =
        UpdateRecordingButtonCommand(state).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateRecordingButton(state) }; viewCommands.afterApply(it) }


    /**
     * Each toolbar-item event type is its own class, so pencil, highlighter, text, eraser and
     * color each keep their newest event side by side.
     */
    inner class UpdatePencilToolbarItemCommand(val event: AnnotationConfigEvent<PencilAnnotationConfig>) :
        ViewCommand<PdfView>("updatePencilToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updatePencilToolbarItem(event)
    }

    override fun updatePencilToolbarItem(event: AnnotationConfigEvent<PencilAnnotationConfig>): Unit =
        UpdatePencilToolbarItemCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updatePencilToolbarItem(event) }; viewCommands.afterApply(it) }


    inner class UpdateHighlighterToolbarItemCommand(val event: AnnotationConfigEvent<HighlighterAnnotationConfig>) :
        ViewCommand<PdfView>("updateHighlighterToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateHighlighterToolbarItem(event)
    }

    override fun updateHighlighterToolbarItem(event: AnnotationConfigEvent<HighlighterAnnotationConfig>): Unit =
        UpdateHighlighterToolbarItemCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateHighlighterToolbarItem(event) }; viewCommands.afterApply(it) }


    /**
     * Matching is by class, not by index. A later call for index 2 removes a pending call for
     * index 0, so a view that attaches later refreshes only the last index given.
     */
    inner class UpdateSymbolToolbarItemCommand(val index: Int, val annotation: SymbolAnnotation) :
        ViewCommand<PdfView>("updateSymbolToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateSymbolToolbarItem(index, annotation)
    }

    override fun updateSymbolToolbarItem(index: Int, annotation: SymbolAnnotation): Unit =
        UpdateSymbolToolbarItemCommand(index, annotation).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateSymbolToolbarItem(index, annotation) }; viewCommands.afterApply(it) }


    /**
     * Same rule as for symbols: only the shape item from the most recent call is replayed,
     * whatever its index.
     */
    inner class UpdateShapeToolbarItemCommand(val index: Int, val annotation: ShapeAnnotation) :
        ViewCommand<PdfView>("updateShapeToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateShapeToolbarItem(index, annotation)
    }

    override fun updateShapeToolbarItem(index: Int, annotation: ShapeAnnotation): Unit =
        UpdateShapeToolbarItemCommand(index, annotation).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateShapeToolbarItem(index, annotation) }; viewCommands.afterApply(it) }


    inner class UpdateTextToolbarItemCommand(val event: AnnotationConfigEvent<TextAnnotationConfig>) :
        ViewCommand<PdfView>("updateTextToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateTextToolbarItem(event)
    }

    override fun updateTextToolbarItem(event: AnnotationConfigEvent<TextAnnotationConfig>): Unit =
        UpdateTextToolbarItemCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateTextToolbarItem(event) }; viewCommands.afterApply(it) }


    inner class UpdateGlyphEraserToolbarItemCommand(val event: AnnotationConfigEvent<GlyphEraserAnnotationConfig>) :
        ViewCommand<PdfView>("updateGlyphEraserToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateGlyphEraserToolbarItem(event)
    }

    override fun updateGlyphEraserToolbarItem(event: AnnotationConfigEvent<GlyphEraserAnnotationConfig>): Unit =
        UpdateGlyphEraserToolbarItemCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateGlyphEraserToolbarItem(event) }; viewCommands.afterApply(it) }


    inner class UpdateFreehandEraserToolbarItemCommand(val event: AnnotationConfigEvent<FreehandEraserAnnotationConfig>) :
        ViewCommand<PdfView>("updateFreehandEraserToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateFreehandEraserToolbarItem(event)
    }

    override fun updateFreehandEraserToolbarItem(event: AnnotationConfigEvent<FreehandEraserAnnotationConfig>): Unit =
        UpdateFreehandEraserToolbarItemCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateFreehandEraserToolbarItem(event) }; viewCommands.afterApply(it) }


    inner class UpdateColorToolbarItemCommand(val event: AnnotationConfigEvent<ColorAnnotationConfig>) :
        ViewCommand<PdfView>("updateColorToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateColorToolbarItem(event)
    }

    override fun updateColorToolbarItem(event: AnnotationConfigEvent<ColorAnnotationConfig>): Unit =
        UpdateColorToolbarItemCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateColorToolbarItem(event) }; viewCommands.afterApply(it) }


    /**
     * The undo/redo state replays as a whole. Only the newest value survives.
     */
    inner class UpdateUndoRedoToolbarItemCommand(val state: UndoRedoState) :
        ViewCommand<PdfView>("updateUndoRedoToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateUndoRedoToolbarItem(state)
    }

    override fun updateUndoRedoToolbarItem(state: UndoRedoState): Unit =
        UpdateUndoRedoToolbarItemCommand(state).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateUndoRedoToolbarItem(state) }; viewCommands.afterApply(it) }


    /**
     * Opening a screen is one-shot, so a view that attaches later does not open it again once
     * delivered. buttonId may be null and is passed on unchanged.
     */
    inner class OpenAddEditJumpButtonCommand(val fileId: String, val startPage: Int, val buttonId: Long?) :
        ViewCommand<PdfView>("openAddEditJumpButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.openAddEditJumpButton(fileId, startPage, buttonId)
    }

    override fun openAddEditJumpButton(fileId: String, startPage: Int, buttonId: Long?): Unit =
        OpenAddEditJumpButtonCommand(fileId, startPage, buttonId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.openAddEditJumpButton(fileId, startPage, buttonId) }; viewCommands.afterApply(it) }


    /**
     * Opening the reorder screen is one-shot for the same reason.
     */
    inner class OpenReorderPageCommand(val fileId: String) :
        ViewCommand<PdfView>("openReorderPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.openReorderPage(fileId)
    }

    override fun openReorderPage(fileId: String): Unit =
        OpenReorderPageCommand(fileId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.openReorderPage(fileId) }; viewCommands.afterApply(it) }


    /**
     * Show-popup commands are one-shot. Each has an update counterpart kept under
     * AddToEndSingleStrategy. After a view attaches later, the popup is not reopened, but the last
     * update for it is still applied.
     */
    inner class ShowAnnotationLayersPopupCommand(val item: EditToolbarItem, val fileId: String) :
        ViewCommand<PdfView>("showAnnotationLayersPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showAnnotationLayersPopup(item, fileId)
    }

    override fun showAnnotationLayersPopup(item: EditToolbarItem, fileId: String): Unit =
        ShowAnnotationLayersPopupCommand(item, fileId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showAnnotationLayersPopup(item, fileId) }; viewCommands.afterApply(it) }


    /**
     * The update is kept by class, so only the newest item is replayed.
     */
    inner class UpdateAnnotationLayersPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateAnnotationLayersPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateAnnotationLayersPopup(item)
    }

    override fun updateAnnotationLayersPopup(item: EditToolbarItem): Unit =
        UpdateAnnotationLayersPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateAnnotationLayersPopup(item) }; viewCommands.afterApply(it) }


    /**
     * The pencil popup uses the same show-once, update-replayed pairing. The highlighter, symbol,
     * shape, text, eraser, color, metronome, pitch, tuner, page-settings, bookmarks and set-list
     * popups that follow use it too.
     */
    inner class ShowPencilConfigPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showPencilConfigPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showPencilConfigPopup(item)
    }

    override fun showPencilConfigPopup(item: EditToolbarItem): Unit =
        ShowPencilConfigPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showPencilConfigPopup(item) }; viewCommands.afterApply(it) }


    inner class UpdatePencilConfigPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updatePencilConfigPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updatePencilConfigPopup(item)
    }

    override fun updatePencilConfigPopup(item: EditToolbarItem): Unit =
        UpdatePencilConfigPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updatePencilConfigPopup(item) }; viewCommands.afterApply(it) }


    inner class ShowHighlighterConfigPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showHighlighterConfigPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showHighlighterConfigPopup(item)
    }

    override fun showHighlighterConfigPopup(item: EditToolbarItem): Unit =
        ShowHighlighterConfigPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showHighlighterConfigPopup(item) }; viewCommands.afterApply(it) }


    inner class UpdateHighlighterConfigPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateHighlighterConfigPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateHighlighterConfigPopup(item)
    }

    override fun updateHighlighterConfigPopup(item: EditToolbarItem): Unit =
        UpdateHighlighterConfigPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateHighlighterConfigPopup(item) }; viewCommands.afterApply(it) }


    inner class ShowSymbolPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showSymbolPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSymbolPopup(item)
    }

    override fun showSymbolPopup(item: EditToolbarItem): Unit =
        ShowSymbolPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSymbolPopup(item) }; viewCommands.afterApply(it) }


    inner class UpdateSymbolPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateSymbolPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateSymbolPopup(item)
    }

    override fun updateSymbolPopup(item: EditToolbarItem): Unit =
        UpdateSymbolPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateSymbolPopup(item) }; viewCommands.afterApply(it) }


    inner class ShowShapePopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showShapePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showShapePopup(item)
    }

    override fun showShapePopup(item: EditToolbarItem): Unit =
        ShowShapePopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showShapePopup(item) }; viewCommands.afterApply(it) }


    inner class UpdateShapePopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateShapePopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateShapePopup(item)
    }

    override fun updateShapePopup(item: EditToolbarItem): Unit =
        UpdateShapePopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateShapePopup(item) }; viewCommands.afterApply(it) }


    inner class ShowTextConfigPopupFromToolbarCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showTextConfigPopupFromToolbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showTextConfigPopupFromToolbar(item)
    }

    override fun showTextConfigPopupFromToolbar(item: EditToolbarItem): Unit =
        ShowTextConfigPopupFromToolbarCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showTextConfigPopupFromToolbar(item) }; viewCommands.afterApply(it) }


    inner class UpdateTextConfigPopupFromToolbarCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateTextConfigPopupFromToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateTextConfigPopupFromToolbar(item)
    }

    override fun updateTextConfigPopupFromToolbar(item: EditToolbarItem): Unit =
        UpdateTextConfigPopupFromToolbarCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateTextConfigPopupFromToolbar(item) }; viewCommands.afterApply(it) }


    /**
     * The Point is held by reference until the command is delivered. Point is mutable, so changing
     * its x or y before a detached view attaches changes what that view receives.
     */
    inner class ShowTextConfigPopupFromAnnotationCommand(val annotationId: Long, val position: Point) :
        ViewCommand<PdfView>("showTextConfigPopupFromAnnotation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showTextConfigPopupFromAnnotation(annotationId, position)
    }

    override fun showTextConfigPopupFromAnnotation(annotationId: Long, position: Point): Unit =
        ShowTextConfigPopupFromAnnotationCommand(annotationId, position).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showTextConfigPopupFromAnnotation(annotationId, position) }; viewCommands.afterApply(it) }


    /**
     * size is passed through as given. It is stored with the command, not read again at delivery.
     */
    inner class ShowGlyphEraserPopupCommand(val item: EditToolbarItem, val size: Int) :
        ViewCommand<PdfView>("showGlyphEraserPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showGlyphEraserPopup(item, size)
    }

    override fun showGlyphEraserPopup(item: EditToolbarItem, size: Int): Unit =
        ShowGlyphEraserPopupCommand(item, size).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showGlyphEraserPopup(item, size) }; viewCommands.afterApply(it) }


    inner class UpdateGlyphEraserPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateGlyphEraserPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateGlyphEraserPopup(item)
    }

    override fun updateGlyphEraserPopup(item: EditToolbarItem): Unit =
        UpdateGlyphEraserPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateGlyphEraserPopup(item) }; viewCommands.afterApply(it) }


    inner class ShowFreehandEraserPopupCommand(val item: EditToolbarItem, val size: Int) :
        ViewCommand<PdfView>("showFreehandEraserPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showFreehandEraserPopup(item, size)
    }

    override fun showFreehandEraserPopup(item: EditToolbarItem, size: Int): Unit =
        ShowFreehandEraserPopupCommand(item, size).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showFreehandEraserPopup(item, size) }; viewCommands.afterApply(it) }


    inner class UpdateFreehandEraserPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateFreehandEraserPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateFreehandEraserPopup(item)
    }

    override fun updateFreehandEraserPopup(item: EditToolbarItem): Unit =
        UpdateFreehandEraserPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateFreehandEraserPopup(item) }; viewCommands.afterApply(it) }


    inner class ShowColorConfigPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showColorConfigPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showColorConfigPopup(item)
    }

    override fun showColorConfigPopup(item: EditToolbarItem): Unit =
        ShowColorConfigPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showColorConfigPopup(item) }; viewCommands.afterApply(it) }


    inner class UpdateColorConfigPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateColorConfigPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateColorConfigPopup(item)
    }

    override fun updateColorConfigPopup(item: EditToolbarItem): Unit =
        UpdateColorConfigPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateColorConfigPopup(item) }; viewCommands.afterApply(it) }


    inner class ShowMetronomePopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showMetronomePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showMetronomePopup(item)
    }

    override fun showMetronomePopup(item: EditToolbarItem): Unit =
        ShowMetronomePopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMetronomePopup(item) }; viewCommands.afterApply(it) }


    inner class UpdateMetronomePopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateMetronomePopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateMetronomePopup(item)
    }

    override fun updateMetronomePopup(item: EditToolbarItem): Unit =
        UpdateMetronomePopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateMetronomePopup(item) }; viewCommands.afterApply(it) }


    inner class ShowPitchPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showPitchPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showPitchPopup(item)
    }

    override fun showPitchPopup(item: EditToolbarItem): Unit =
        ShowPitchPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showPitchPopup(item) }; viewCommands.afterApply(it) }


    inner class UpdatePitchPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updatePitchPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updatePitchPopup(item)
    }

    override fun updatePitchPopup(item: EditToolbarItem): Unit =
        UpdatePitchPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updatePitchPopup(item) }; viewCommands.afterApply(it) }


    inner class ShowTunerPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showTunerPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showTunerPopup(item)
    }

    override fun showTunerPopup(item: EditToolbarItem): Unit =
        ShowTunerPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showTunerPopup(item) }; viewCommands.afterApply(it) }


    inner class UpdateTunerPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateTunerPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateTunerPopup(item)
    }

    override fun updateTunerPopup(item: EditToolbarItem): Unit =
        UpdateTunerPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateTunerPopup(item) }; viewCommands.afterApply(it) }


    inner class ShowPageSettingsPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showPageSettingsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showPageSettingsPopup(item)
    }

    override fun showPageSettingsPopup(item: EditToolbarItem): Unit =
        ShowPageSettingsPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showPageSettingsPopup(item) }; viewCommands.afterApply(it) }


    inner class UpdatePageSettingsPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updatePageSettingsPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updatePageSettingsPopup(item)
    }

    override fun updatePageSettingsPopup(item: EditToolbarItem): Unit =
        UpdatePageSettingsPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updatePageSettingsPopup(item) }; viewCommands.afterApply(it) }


    /**
     * The file id and title are captured at call time. A delivery that waited in the queue still
     * uses those values.
     */
    inner class ShowBookmarksPopupCommand(val item: EditToolbarItem, val fileId: String, val title: String) :
        ViewCommand<PdfView>("showBookmarksPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showBookmarksPopup(item, fileId, title)
    }

    override fun showBookmarksPopup(item: EditToolbarItem, fileId: String, title: String): Unit =
        ShowBookmarksPopupCommand(item, fileId, title).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showBookmarksPopup(item, fileId, title) }; viewCommands.afterApply(it) }


    inner class UpdateBookmarksPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateBookmarksPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateBookmarksPopup(item)
    }

    override fun updateBookmarksPopup(item: EditToolbarItem): Unit =
        UpdateBookmarksPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateBookmarksPopup(item) }; viewCommands.afterApply(it) }


    /**
     * position and both ids are captured together in one command and delivered once.
     */
    inner class ShowSetListPopupCommand(val item: EditToolbarItem, val position: Int, val scoreId: Long, val setListId: Long) :
        ViewCommand<PdfView>("showSetListPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSetListPopup(item, position, scoreId, setListId)
    }

    override fun showSetListPopup(item: EditToolbarItem, position: Int, scoreId: Long, setListId: Long): Unit =
        ShowSetListPopupCommand(item, position, scoreId, setListId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSetListPopup(item, position, scoreId, setListId) }; viewCommands.afterApply(it) }


    inner class UpdateSetListPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updateSetListPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateSetListPopup(item)
    }

    override fun updateSetListPopup(item: EditToolbarItem): Unit =
        UpdateSetListPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateSetListPopup(item) }; viewCommands.afterApply(it) }


    /**
     * The command holds the EditToolbar reference until it has been delivered.
     */
    inner class ShowMorePopupCommand(val item: EditToolbarItem, val toolbar: EditToolbar) :
        ViewCommand<PdfView>("showMorePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showMorePopup(item, toolbar)
    }

    override fun showMorePopup(item: EditToolbarItem, toolbar: EditToolbar): Unit =
        ShowMorePopupCommand(item, toolbar).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMorePopup(item, toolbar) }; viewCommands.afterApply(it) }


    /**
     * Under AddToEndSingleStrategy this command stays in viewCommands after delivery. It keeps
     * item, toolbar, title and itemIds reachable until a newer call replaces it.
     */
    inner class UpdateMorePopupCommand(val item: EditToolbarItem, val toolbar: EditToolbar, val title: String, val itemIds: Set<Int>) :
        ViewCommand<PdfView>("updateMorePopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateMorePopup(item, toolbar, title, itemIds)
    }

    override fun updateMorePopup(item: EditToolbarItem, toolbar: EditToolbar, title: String, itemIds: Set<Int>): Unit =
        UpdateMorePopupCommand(item, toolbar, title, itemIds).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateMorePopup(item, toolbar, title, itemIds) }; viewCommands.afterApply(it) }


    /**
     * The info dialog is one-shot. Two calls made while detached show it twice when a view
     * attaches.
     */
    inner class ShowScoreInfoDialogCommand(val scoreId: Long) :
        ViewCommand<PdfView>("showScoreInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showScoreInfoDialog(scoreId)
    }

    override fun showScoreInfoDialog(scoreId: Long): Unit =
        ShowScoreInfoDialogCommand(scoreId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showScoreInfoDialog(scoreId) }; viewCommands.afterApply(it) }


    /**
     * No arguments, but every call creates a new instance. Queued calls are therefore not merged
     * into one.
     */
    inner class ShowEditMainToolbarDialogCommand :
        ViewCommand<PdfView>("showEditMainToolbarDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showEditMainToolbarDialog()
    }

    override fun showEditMainToolbarDialog(): Unit =
        ShowEditMainToolbarDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showEditMainToolbarDialog() }; viewCommands.afterApply(it) }


    inner class ShowEditAnnotationToolbarDialogCommand :
        ViewCommand<PdfView>("showEditAnnotationToolbarDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showEditAnnotationToolbarDialog()
    }

    override fun showEditAnnotationToolbarDialog(): Unit =
        ShowEditAnnotationToolbarDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showEditAnnotationToolbarDialog() }; viewCommands.afterApply(it) }


    /**
     * Kept by class, not by index. Updating one page removes a pending update for another page, so
     * a view that attaches later receives annotations only for the last index given.
     */
    inner class UpdateAnnotationsCommand(val index: Int, val annotations: List<BaseAnnotation>) :
        ViewCommand<PdfView>("updateAnnotations", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateAnnotations(index, annotations)
    }

    override fun updateAnnotations(index: Int, annotations: List<BaseAnnotation>): Unit =
        UpdateAnnotationsCommand(index, annotations).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateAnnotations(index, annotations) }; viewCommands.afterApply(it) }


    /**
     * The newest annotation config replaces any earlier one of any config type.
     */
    inner class SetAnnotationConfigCommand(val config: AnnotationConfig) :
        ViewCommand<PdfView>("setAnnotationConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setAnnotationConfig(config)
    }

    override fun setAnnotationConfig(config: AnnotationConfig): Unit =
        SetAnnotationConfigCommand(config).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setAnnotationConfig(config) }; viewCommands.afterApply(it) }


    /**
     * The update and save commands are separate classes. The last of each is applied again on
     * every attach, and that includes the save.
     */
    inner class UpdateTextAnnotationConfigCommand(val annotationId: Long, val config: TextAnnotationConfig) :
        ViewCommand<PdfView>("updateTextAnnotationConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateTextAnnotationConfig(annotationId, config)
    }

    override fun updateTextAnnotationConfig(annotationId: Long, config: TextAnnotationConfig): Unit =
        UpdateTextAnnotationConfigCommand(annotationId, config).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateTextAnnotationConfig(annotationId, config) }; viewCommands.afterApply(it) }


    /**
     * A save is kept like state, so each later attach calls saveTextAnnotationConfig again with
     * the last id and config.
     */
    inner class SaveTextAnnotationConfigCommand(val annotationId: Long, val config: TextAnnotationConfig) :
        ViewCommand<PdfView>("saveTextAnnotationConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.saveTextAnnotationConfig(annotationId, config)
    }

    override fun saveTextAnnotationConfig(annotationId: Long, config: TextAnnotationConfig): Unit =
        SaveTextAnnotationConfigCommand(annotationId, config).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.saveTextAnnotationConfig(annotationId, config) }; viewCommands.afterApply(it) }


    /**
     * The command stays queued after delivery. Each view that attaches later focuses the last
     * annotation again, using the keyboard flag from that call.
     */
    inner class FocusOnTextAnnotationCommand(val annotation: TextAnnotation, val isKeyboardVisible: Boolean) :
        ViewCommand<PdfView>("focusOnTextAnnotation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.focusOnTextAnnotation(annotation, isKeyboardVisible)
    }

    override fun focusOnTextAnnotation(annotation: TextAnnotation, isKeyboardVisible: Boolean): Unit =
        FocusOnTextAnnotationCommand(annotation, isKeyboardVisible).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.focusOnTextAnnotation(annotation, isKeyboardVisible) }; viewCommands.afterApply(it) }


    /**
     * Only one page's source buttons survive. A call for another startPage replaces the pending
     * one.
     */
    inner class UpdateSourceButtonsCommand(val startPage: Int, val buttons: List<JumpButton>) :
        ViewCommand<PdfView>("updateSourceButtons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateSourceButtons(startPage, buttons)
    }

    override fun updateSourceButtons(startPage: Int, buttons: List<JumpButton>): Unit =
        UpdateSourceButtonsCommand(startPage, buttons).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateSourceButtons(startPage, buttons) }; viewCommands.afterApply(it) }


    /**
     * The same single-page rule applies to target buttons, by targetPage.
     */
    inner class UpdateTargetButtonsCommand(val targetPage: Int, val buttons: List<JumpButton>) :
        ViewCommand<PdfView>("updateTargetButtons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateTargetButtons(targetPage, buttons)
    }

    override fun updateTargetButtons(targetPage: Int, buttons: List<JumpButton>): Unit =
        UpdateTargetButtonsCommand(targetPage, buttons).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateTargetButtons(targetPage, buttons) }; viewCommands.afterApply(it) }


    /**
     * The animation runs once per call. The JumpButton is held only until it has been delivered.
     */
    inner class StartJumpButtonAnimationCommand(val button: JumpButton) :
        ViewCommand<PdfView>("startJumpButtonAnimation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.startJumpButtonAnimation(button)
    }

    override fun startJumpButtonAnimation(button: JumpButton): Unit =
        StartJumpButtonAnimationCommand(button).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.startJumpButtonAnimation(button) }; viewCommands.afterApply(it) }


    /**
     * The last enabled flag is replayed.
     */
    inner class SetPageNumbersEnabledCommand(val enabled: Boolean) :
        ViewCommand<PdfView>("setPageNumbersEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setPageNumbersEnabled(enabled)
    }

    override fun setPageNumbersEnabled(enabled: Boolean): Unit =
        SetPageNumbersEnabledCommand(enabled).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setPageNumbersEnabled(enabled) }; viewCommands.afterApply(it) }


    /**
     * Kept by class, not by page. Only the zoom from the most recent call, with its page, reaches
     * a view that attaches later.
     */
    inner class SetZoomLevelCommand(val page: Int, val zoomLevel: ZoomLevel) :
        ViewCommand<PdfView>("setZoomLevel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setZoomLevel(page, zoomLevel)
    }

    override fun setZoomLevel(page: Int, zoomLevel: ZoomLevel): Unit =
        SetZoomLevelCommand(page, zoomLevel).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setZoomLevel(page, zoomLevel) }; viewCommands.afterApply(it) }


    /**
     * Sharing is a one-shot action. The file and mimetype are held until the first delivery, then
     * dropped.
     */
    inner class ShareLocalFileCommand(val file: LocalFile, val mimetype: String) :
        ViewCommand<PdfView>("shareLocalFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.shareLocalFile(file, mimetype)
    }

    override fun shareLocalFile(file: LocalFile, mimetype: String): Unit =
        ShareLocalFileCommand(file, mimetype).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.shareLocalFile(file, mimetype) }; viewCommands.afterApply(it) }


    /**
     * Printing is one-shot. Each call queued while detached starts one print when a view attaches.
     */
    inner class PrintDocumentCommand(val file: LocalFile) :
        ViewCommand<PdfView>("printDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.printDocument(file)
    }

    override fun printDocument(file: LocalFile): Unit =
        PrintDocumentCommand(file).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.printDocument(file) }; viewCommands.afterApply(it) }


    /**
     * The file picker for save-as opens once per call.
     */
    inner class BrowseFilesForSaveFileAsCommand(val file: LocalFile) :
        ViewCommand<PdfView>("browseFilesForSaveFileAs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.browseFilesForSaveFileAs(file)
    }

    override fun browseFilesForSaveFileAs(file: LocalFile): Unit =
        BrowseFilesForSaveFileAsCommand(file).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.browseFilesForSaveFileAs(file) }; viewCommands.afterApply(it) }


    /**
     * message is an Int passed on unchanged. The callback is held until the command is delivered,
     * then released with it.
     */
    inner class ShowDontShowAgainAlertDialogCommand(val message: Int, val onPositiveButtonClick: (Boolean) -> Unit) :
        ViewCommand<PdfView>("showDontShowAgainAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showDontShowAgainAlertDialog(message, onPositiveButtonClick)
    }

    override fun showDontShowAgainAlertDialog(message: Int, onPositiveButtonClick: (Boolean) -> Unit): Unit =
        ShowDontShowAgainAlertDialogCommand(message, onPositiveButtonClick).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showDontShowAgainAlertDialog(message, onPositiveButtonClick) }; viewCommands.afterApply(it) }


    /**
     * ClosePdfCommand uses AddToEndSingleStrategy, so it stays in viewCommands after delivery. It
     * is sent again to any view that attaches later.
     */
    inner class ClosePdfCommand :
        ViewCommand<PdfView>("closePdf", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.closePdf()
    }

    override fun closePdf(): Unit =
        ClosePdfCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.closePdf() }; viewCommands.afterApply(it) }


    /**
     * The latest progress visibility is replayed.
     */
    inner class SetProgressCommand(val visible: Boolean) :
        ViewCommand<PdfView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setProgress(visible)
    }

    override fun setProgress(visible: Boolean): Unit =
        SetProgressCommand(visible).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setProgress(visible) }; viewCommands.afterApply(it) }


    /**
     * All five overloads share the tag "showInAppNotification". The number in each class name
     * keeps them distinct classes. Under OneExecutionStateStrategy the tag does not affect
     * queueing, so each call is delivered once.
     */
    inner class ShowInAppNotificationCommand(val message: Int) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showInAppNotification(message)
    }

    override fun showInAppNotification(message: Int): Unit =
        ShowInAppNotificationCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showInAppNotification(message) }; viewCommands.afterApply(it) }


    /**
     * Same tag as the other overloads, with a group added. Delivery is one-shot.
     */
    inner class ShowInAppNotification1Command(val message: Int, val group: InAppNotificationGroup) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showInAppNotification(message, group)
    }

    override fun showInAppNotification(message: Int, group: InAppNotificationGroup): Unit =
        ShowInAppNotification1Command(message, group).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showInAppNotification(message, group) }; viewCommands.afterApply(it) }


    /**
     * Overload taking a String message instead of an Int. It is a separate class, so calls never
     * replace one another.
     */
    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showInAppNotification(message)
    }

    override fun showInAppNotification(message: String): Unit =
        ShowInAppNotification2Command(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showInAppNotification(message) }; viewCommands.afterApply(it) }


    /**
     * String message with a group, delivered once per call.
     */
    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showInAppNotification(message, group)
    }

    override fun showInAppNotification(message: String, group: InAppNotificationGroup): Unit =
        ShowInAppNotification3Command(message, group).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showInAppNotification(message, group) }; viewCommands.afterApply(it) }


    /**
     * Overload taking a prebuilt notification object, held until it has been delivered.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showInAppNotification(notification)
    }

    override fun showInAppNotification(notification: InAppNotification): Unit =
        ShowInAppNotification4Command(notification).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showInAppNotification(notification) }; viewCommands.afterApply(it) }


    /**
     * Message dialogs are one-shot. Replaying them on attach would open them again.
     */
    inner class ShowMessageDialogCommand(val message: Int) :
        ViewCommand<PdfView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showMessageDialog(message)
    }

    override fun showMessageDialog(message: Int): Unit =
        ShowMessageDialogCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMessageDialog(message) }; viewCommands.afterApply(it) }


    /**
     * The login, subscription, sign-up and site-subscription dialogs each carry their
     * DialogPostAction. The action is passed on unchanged and held until delivery.
     */
    inner class ShowLoginDialogCommand(val dialogPostAction: DialogPostAction) :
        ViewCommand<PdfView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showLoginDialog(dialogPostAction)
    }

    override fun showLoginDialog(dialogPostAction: DialogPostAction): Unit =
        ShowLoginDialogCommand(dialogPostAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showLoginDialog(dialogPostAction) }; viewCommands.afterApply(it) }


    inner class ShowSubscriptionRequiredDialogCommand(val dialogPostAction: DialogPostAction) :
        ViewCommand<PdfView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSubscriptionRequiredDialog(dialogPostAction)
    }

    override fun showSubscriptionRequiredDialog(dialogPostAction: DialogPostAction): Unit =
        ShowSubscriptionRequiredDialogCommand(dialogPostAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSubscriptionRequiredDialog(dialogPostAction) }; viewCommands.afterApply(it) }


    inner class ShowSignUpDialogCommand(val dialogPostAction: DialogPostAction) :
        ViewCommand<PdfView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSignUpDialog(dialogPostAction)
    }

    override fun showSignUpDialog(dialogPostAction: DialogPostAction): Unit =
        ShowSignUpDialogCommand(dialogPostAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSignUpDialog(dialogPostAction) }; viewCommands.afterApply(it) }


    inner class ShowSubscriptionThroughSiteCommand(val dialogPostAction: DialogPostAction) :
        ViewCommand<PdfView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSubscriptionThroughSite(dialogPostAction)
    }

    override fun showSubscriptionThroughSite(dialogPostAction: DialogPostAction): Unit =
        ShowSubscriptionThroughSiteCommand(dialogPostAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSubscriptionThroughSite(dialogPostAction) }; viewCommands.afterApply(it) }


    /**
     * Both strings are captured at call time.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileFormat: String) :
        ViewCommand<PdfView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showUnsupportedFileFormatDialog(fileName, fileFormat)
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String): Unit =
        ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showUnsupportedFileFormatDialog(fileName, fileFormat) }; viewCommands.afterApply(it) }


    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<PdfView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showFilesCorruptedDialog()
    }

    override fun showFilesCorruptedDialog(): Unit =
        ShowFilesCorruptedDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showFilesCorruptedDialog() }; viewCommands.afterApply(it) }


    /**
     * The Int and String overloads use separate classes under one tag, each delivered once.
     */
    inner class ShowSimpleOkDialogCommand(val message: Int) :
        ViewCommand<PdfView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSimpleOkDialog(message)
    }

    override fun showSimpleOkDialog(message: Int): Unit =
        ShowSimpleOkDialogCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSimpleOkDialog(message) }; viewCommands.afterApply(it) }


    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<PdfView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSimpleOkDialog(message)
    }

    override fun showSimpleOkDialog(message: String): Unit =
        ShowSimpleOkDialog1Command(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSimpleOkDialog(message) }; viewCommands.afterApply(it) }


    /**
     * The queue keeps call order. A dismiss called after a show while detached is applied after
     * that show, once a view attaches.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<PdfView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.dismissAllDialogs()
    }

    override fun dismissAllDialogs(): Unit =
        DismissAllDialogsCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.dismissAllDialogs() }; viewCommands.afterApply(it) }


    /**
     * Same ordering rule as dismissAllDialogs, for popups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<PdfView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.dismissAllPopups()
    }

    override fun dismissAllPopups(): Unit =
        DismissAllPopupsCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.dismissAllPopups() }; viewCommands.afterApply(it) }


    /**
     * One-shot, so a view that attaches after delivery does not receive this flag again.
     */
    inner class SetKeepScreenOnCommand(val keep: Boolean) :
        ViewCommand<PdfView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.setKeepScreenOn(keep)
    }

    override fun setKeepScreenOn(keep: Boolean): Unit =
        SetKeepScreenOnCommand(keep).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setKeepScreenOn(keep) }; viewCommands.afterApply(it) }


    /**
     * The back press is delivered once. If it is queued while detached, it fires when a view
     * attaches.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<PdfView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.performBackPressed()
    }

    override fun performBackPressed(): Unit =
        PerformBackPressedCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.performBackPressed() }; viewCommands.afterApply(it) }


    /**
     * Every button text and listener may be null and is passed on as given. The listeners are held
     * in the queue until delivery.
     */
    inner class ShowAlertDialogCommand(
        val message: Int,
        val positiveButtonText: Int?,
        val onPositiveClick: DialogInterface.OnClickListener?,
        val negativeButtonText: Int?,
        val onNegativeClick: DialogInterface.OnClickListener?,
        val onDismiss: DialogInterface.OnCancelListener?
    ) : ViewCommand<PdfView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * The argument order must match the override below so that a replay shows the same dialog.
         */
        override fun apply(view: PdfView) =
            view.showAlertDialog(
                message,
                positiveButtonText,
                onPositiveClick,
                negativeButtonText,
                onNegativeClick,
                onDismiss
            )
    }

    /**
     * Int message overload. The String one below uses its own class, so the two never replace each
     * other.
     */
    override fun showAlertDialog(
        message: Int,
        positiveButtonText: Int?,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeButtonText: Int?,
        onNegativeClick: DialogInterface.OnClickListener?,
        onDismiss: DialogInterface.OnCancelListener?
    ): Unit =
        ShowAlertDialogCommand(
            message,
            positiveButtonText,
            onPositiveClick,
            negativeButtonText,
            onNegativeClick,
            onDismiss
        ).let {
            // Recording comes first, as in setPageSettings. That keeps the dialog request alive
            // while no view is attached.
            viewCommands.beforeApply(it)
            // With no view attached, the request waits in viewCommands and afterApply is skipped.
            if (hasNotView()) return@let
            // Each attached view opens its own dialog.
            views.forEach {
                it.showAlertDialog(
                    message,
                    positiveButtonText,
                    onPositiveClick,
                    negativeButtonText,
                    onNegativeClick,
                    onDismiss
                )
            }
            // After delivery, OneExecutionStateStrategy removes the command, so the dialog is not
            // shown again on a later attach.
            viewCommands.afterApply(it)
        }


    /**
     * String message variant. It shares the tag "showAlertDialog" but is its own class, so it is
     * queued separately.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonText: Int?,
        val onPositiveClick: DialogInterface.OnClickListener?,
        val negativeButtonText: Int?,
        val onNegativeClick: DialogInterface.OnClickListener?,
        val onDismiss: DialogInterface.OnCancelListener?
    ) : ViewCommand<PdfView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Keep the same argument order as the overload below.
         */
        override fun apply(view: PdfView) =
            view.showAlertDialog(
                message,
                positiveButtonText,
                onPositiveClick,
                negativeButtonText,
                onNegativeClick,
                onDismiss
            )
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonText: Int?,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeButtonText: Int?,
        onNegativeClick: DialogInterface.OnClickListener?,
        onDismiss: DialogInterface.OnCancelListener?
    ): Unit =
        ShowAlertDialog1Command(
            message,
            positiveButtonText,
            onPositiveClick,
            negativeButtonText,
            onNegativeClick,
            onDismiss
        ).let {
            // Same record-before-check order, so a call made while detached is not lost.
            viewCommands.beforeApply(it)
            if (hasNotView()) return@let
            views.forEach {
                it.showAlertDialog(
                    message,
                    positiveButtonText,
                    onPositiveClick,
                    negativeButtonText,
                    onNegativeClick,
                    onDismiss
                )
            }
            // After delivery the command is removed, and the dialog is shown once.
            viewCommands.afterApply(it)
        }
}
