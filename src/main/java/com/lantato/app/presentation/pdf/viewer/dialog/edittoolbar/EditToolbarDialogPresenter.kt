/*
 * Backs a dialog that edits either the main or the annotation toolbar, chosen by toolbarType:
 * items can be reordered into visible and hidden groups, moved before MORE_OPTIONS, or removed. On
 * first view attach it stores a copy of the current toolbar (for the annotation toolbar it also
 * resets the annotation configs), and every later edit changes the live config and rebuilds the
 * list. Saving normalizes item order, emits an event and sets changesSaved before dismissing;
 * onDestroy restores the stored copy only when changesSaved is still false.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.domain.pdf.PdfViewConfigInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfToolbarType
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.entity.viewer.PdfViewerConfig
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class EditToolbarDialogPresenter @Inject constructor(
        private val pdfViewConfigInteractor: PdfViewConfigInteractor,
        private val annotationConfigInteractor: AnnotationConfigInteractor,
        private val annotationConfigRepository: AnnotationConfigRepository
) : BasePresenter<EditToolbarDialogView>() {

    /**
     * Must be set before onFirstViewAttach, because setup, save, discard and teardown all branch
     * on it and toolbarConfig reads it on every access.
     */
    var toolbarType: PdfToolbarType = PdfToolbarType.MAIN

    /**
     * Read once at construction, so toolbarConfig always points into this same PdfViewerConfig
     * instance.
     */
    private val viewerConfig: PdfViewerConfig = pdfViewConfigInteractor.viewerConfig

    private val toolbarConfig
        get() = when (toolbarType) {
            PdfToolbarType.MAIN -> viewerConfig.mainToolbar
            PdfToolbarType.ANNOTATION -> viewerConfig.annotationToolbar
        }

    /**
     * Null when the toolbar has no ARROW item, which makes setArrowView receive false as its first
     * argument.
     */
    private var arrowEnabled: Boolean? = null

    private var changesSaved: Boolean = false

    /**
     * Dialog items list consists of a visibility header + visible toolbar items + a visibility
     * divider + hidden toolbar items.
     */
    private fun updateView() {
        val items = buildDialogItems(toolbarConfig.items)
        arrowEnabled = toolbarConfig.findItemOfType(EditToolbarItemType.ARROW)?.isVisible
        viewState.setAddToolView(toolbarConfig.hasAddableTypes)
        viewState.setListItemDeletable(toolbarConfig.hasAddableTypes)
        viewState.setList(items)
        viewState.setArrowView(arrowEnabled != null, arrowEnabled ?: false)
    }

    private fun buildDialogItems(
            toolbarItems: List<EditToolbarItem>
    ): MutableList<EditToolbarDialogItem> {
        // Example: A(visible, order 2), B(hidden, order 0), C(visible, order 1) sort to C, A, B,
        // because false sorts before true. The visible header makes [V(true), C, A, B], and the
        // hidden header then goes in at index 3, giving [V(true), C, A, V(false), B].
        val items = toolbarItems
                .filter { it.isEditable }
                .sortedWith(compareBy({ it.isHidden }, { it.order }))
                .mapTo(mutableListOf()) { EditToolbarDialogItem.Data(it) as EditToolbarDialogItem }

        val dividerForVisibleItems = EditToolbarDialogItem.Visibility(isVisible = true)
        items.add(0, dividerForVisibleItems)

        val hiddenItemsHeaderItem = EditToolbarDialogItem.Visibility(isVisible = false)
        val firstHiddenItemIndex = items.indexOfFirst { it is EditToolbarDialogItem.Data && it.value.isHidden }
        // With no hidden items the hidden header is appended at the end, so both headers are
        // always present.
        if (firstHiddenItemIndex == -1) {
            items.add(hiddenItemsHeaderItem)
        } else {
            items.add(firstHiddenItemIndex, hiddenItemsHeaderItem)
        }

        return items
    }

    /**
     * Resets the live toolbar and refreshes the list, but the dialog stays open and changesSaved
     * stays false.
     */
    fun discardChanges() {
        when (toolbarType) {
            PdfToolbarType.MAIN -> pdfViewConfigInteractor.resetMainToolbar()
            PdfToolbarType.ANNOTATION -> {
                pdfViewConfigInteractor.resetSideToolbar()
                annotationConfigRepository.stopAll()
            }
        }
        updateView()
    }

    fun saveChangeAndDismiss() {
        launch {
            // Runs first so that the order written by the dialog is normalized before listeners
            // react to the emitted events.
            toolbarConfig.normalizeItemOrder()

            when (toolbarType) {
                PdfToolbarType.MAIN -> pdfViewConfigInteractor.resetEvents.emit(Unit)
                PdfToolbarType.ANNOTATION -> {
                    pdfViewConfigInteractor.applyEvents.emit(Unit)
                    annotationConfigInteractor.reset()
                }
            }

            // Set before dismissAllDialogs so that the onDestroy which follows dismissal skips the
            // restore.
            changesSaved = true
            viewState.dismissAllDialogs()
        }
    }

    fun setArrowVisible(isVisible: Boolean) {
        // Has no effect when there is no ARROW item, and it does not call updateView.
        toolbarConfig.findItemOfType(EditToolbarItemType.ARROW)?.isVisible = isVisible
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!changesSaved) {
            when (toolbarType) {
                PdfToolbarType.MAIN -> pdfViewConfigInteractor.restoreMainToolbar()
                PdfToolbarType.ANNOTATION -> {
                    pdfViewConfigInteractor.restoreSideToolbar()
                    annotationConfigRepository.finishAll()
                    annotationConfigInteractor.reset()
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        when (toolbarType) {
            PdfToolbarType.MAIN -> pdfViewConfigInteractor.saveMainToolbarItems()
            PdfToolbarType.ANNOTATION -> {
                pdfViewConfigInteractor.saveSideToolbarItems()
                annotationConfigRepository.resetAll()
            }
        }

        updateView()
    }

    fun moveToMoreOptions(item: EditToolbarItem) {
        // Moves the item so that it sits before the MORE_OPTIONS item, then rebuilds the dialog
        // list from the changed config.
        toolbarConfig.insertBefore(item, EditToolbarItemType.MORE_OPTIONS)
        updateView()
    }

    fun removeItem(item: EditToolbarItem) {
        // Removes by equality. The item's per-type annotation config is then dropped by its id,
        // and types without such a config are skipped.
        toolbarConfig.items.remove(item)

        // Sync associated config
        with(annotationConfigRepository) {
            when (item.type) {
                EditToolbarItemType.PENCIL -> pencilConfigs.removeConfig(item.id)
                EditToolbarItemType.HIGHLIGHTER -> highlighterConfigs.removeConfig(item.id)
                EditToolbarItemType.SYMBOL -> symbolConfigs.removeConfig(item.id)
                EditToolbarItemType.SHAPE -> shapeConfigs.removeConfig(item.id)
                EditToolbarItemType.TEXT -> textConfigs.removeConfig(item.id)
                EditToolbarItemType.GLYPH_ERASER -> glyphEraserConfigs.removeConfig(item.id)
                EditToolbarItemType.FREEHAND_ERASER -> freehandEraserConfigs.removeConfig(item.id)
                EditToolbarItemType.COLOR -> colorConfigs.removeConfig(item.id)
                else -> Unit
            }
        }
    }

}
