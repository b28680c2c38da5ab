/*
 * Drives a screen where the pages of a score are reordered, hidden, shown, selected and given a
 * zoom level. doNothing loads the score by scoreItemId and sorts its pages. It starts background
 * loads of annotations and jump buttons and subscribes to page-setting changes from the stored
 * local file. Each user action edits score.pages in place, then renumberPages and updatePages push
 * fresh copies to the view. saveScore persists the edited score and closes the screen with a true
 * result.
 */
package com.lantato.app.presentation.pdf.reorder

import android.util.Log
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.pdf.AnnotationInteractor
import com.lantato.app.domain.pdf.JumpButtonInteractor
import com.lantato.app.domain.pdf.PdfNavigationInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.ZoomLevel
import com.lantato.core.ext.common.collections.describe
import com.lantato.core.ext.common.normalizeRotation
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.ScoreLike
import com.lantato.data.describeScoreLike
import com.lantato.data.db.PageSetting
import com.lantato.data.db.PdfPageDTO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class ReorderPdfPresenter @Inject constructor(
    private val localFileInteractor: LocalFileInteractor,
    private val annotationInteractor: AnnotationInteractor,
    private val jumpButtonInteractor: JumpButtonInteractor,
    private val pdfNavigationInteractor: PdfNavigationInteractor
): BasePresenter<ReorderPdfView>() {

    /**
     * Must be set before doNothing runs; if it is not, the screen finishes with a false result and
     * nothing is loaded.
     */
    lateinit var scoreItemId: String

    /**
     * Assigned only in doNothing; every other method reads it, so calling one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var score: ScoreLike

    override suspend fun doNothing() {
        super.doNothing()

        if (!::scoreItemId.isInitialized) {
            viewState.finishScreenWithResult(false)
            return
        }

        // checkNotNull throws IllegalStateException when no score matches the id.
        score = checkNotNull(localFileInteractor.loadScoreByItemId(scoreItemId)) { "Can't find score: $scoreItemId" }
        if (isLoggable(Log.DEBUG, "pages")) {
            logMultiline(Log.DEBUG, "pages", "Opened ${score.describeScoreLike()}")
        }

        if (isLoggable(Log.DEBUG, "pages")) {
            logMultiline(
                Log.DEBUG,
                "pages",
                score.pages.describe(
                    tagline = "PDF pages",
                    toString = { page: PdfPageDTO ->
                        "${page.originalPosition} | ${page.reorderedPosition} | ${page.isVisible} | ${page.pageSize}"
                    },
                )
            )
        }

        // Visible pages first, then by their current order
        score.pages.sortWith(compareBy<PdfPageDTO>({ it.isVisible.not() }, { it.reorderedPosition }))
        updatePages()

        // The annotation and jump-button loads run concurrently on Dispatchers.Default and switch
        // back to Main before touching viewState.
        launch(Dispatchers.Default) {
            val annotations = annotationInteractor
                .groupAnnotationsByPage(
                    localFile = score.localFile,
                    shareId = pdfNavigationInteractor.currentShareId,
                )
            withContext(Dispatchers.Main) {
                viewState.attachAnnotationMap(annotations)
            }
        }

        launch(Dispatchers.Default) {
            val jumpButtons = jumpButtonInteractor.groupJumpButtonsByPage(
                score = score,
                shareId = pdfNavigationInteractor.currentShareId
            )
            withContext(Dispatchers.Main) {
                viewState.attachJumpButtonMap(jumpButtons)
            }
        }

        // Page settings are keyed by originalPosition as a string. A page without a setting falls
        // back to rotation 0 and a copy of the default crop, so each page gets its own array
        // rather than sharing the default one.
        subscribeObservable(localFileInteractor.observeLocalFile(scoreItemId)) { localFile ->
            var changed = false
            for (page in score.pages) {
                val setting = localFile.pageSettings?.get(page.originalPosition.toString())
                val rotation = normalizeRotation(setting?.rotation ?: 0f)
                val crop = setting?.cropRect ?: PageSetting.defaultCropRect.copyOf()
                // contentEquals compares the crop arrays element by element; == would only compare
                // references.
                if (page.rotation == rotation && page.cropRect.contentEquals(crop)) {
                    continue
                }
                page.rotation = rotation
                page.cropRect = crop
                changed = true
            }
            // The lists are pushed again only if at least one page's rotation or crop actually
            // changed.
            if (changed) {
                updatePages()
            }
        }
    }

    /**
     * The zoom picker reflects visible selected pages: none gives null, all sharing one zoom level
     * gives that level, and mixed levels give ZoomLevel.min. Two selected pages at the same level
     * show that level; add one at another level and the picker shows ZoomLevel.min.
     */
    private fun updatePages() {
        val selectedPages = score.pages.filter { it.isVisible && it.isModified }
        val zoomLevel = if (selectedPages.isEmpty()) {
            null
        } else if (selectedPages.distinctBy { it.zoomLevel }.size == 1) {
            selectedPages[0].zoomLevel
        } else {
            ZoomLevel.min
        }

        viewState.setZoomValueOnPicker(zoomLevel)

        // copy() on a data class copies only constructor properties, so isModified is written onto
        // each copy explicitly.
        viewState.attachVisiblePages(
            score.downloadedPages.map { page -> page.copy().also { copy -> copy.isModified = page.isModified } }
        )
        // Hidden pages are listed by their original position, not by reorderedPosition.
        viewState.attachHiddenPages(
            score.pages
                .filter { it.isVisible.not() }
                .sortedBy { it.originalPosition }
                .map { page -> page.copy().also { copy -> copy.isModified = page.isModified } }
        )
    }

    /**
     * reorderedPosition becomes the page's index in downloadedPages, so it stays dense from 0
     * after any move or visibility change.
     */
    private fun renumberPages() {
        score.downloadedPages.forEachIndexed { index, pdfPageDTO ->
            pdfPageDTO.reorderedPosition = index
        }
    }

    /**
     * Covers every selected page, whether visible or hidden.
     */
    fun getSelectedPageNumbers(): List<Int> = score.pages
        .filter { it.isModified }
        .map { it.originalPosition }

    fun swapPages(fromPageNumber: Int, toPageNumber: Int) {
        // For pages with original positions [1,2,3,4], swapPages(1, 3) removes index 0 to get
        // [2,3,4], then inserts at index 2, giving [2,3,1,4].
        val fromIndex = score.pages.indexOfFirst { it.originalPosition == fromPageNumber }
        val toIndex = score.pages.indexOfFirst { it.originalPosition == toPageNumber }

        // The grid's drag hands over the dragged page and the page under it, which need not be
        // neighbours: the dragged page takes that place and the pages between shift by one, as the
        // grid moves them. indexOfFirst gives -1 for an unknown page number, and removeAt then
        // throws.
        score.pages.add(toIndex, score.pages.removeAt(fromIndex))

        renumberPages()
        updatePages()
    }

    /**
     * reset() is applied to each page before the list returns to original order. The visible list
     * then scrolls back to the top.
     */
    fun resetAll() {
        score.pages.forEach { it.reset() }
        score.pages.sortBy { it.originalPosition }
        updatePages()
        viewState.scrollVisibleListToPosition(0)
    }

    fun saveScore() = launch {
        localFileInteractor.saveScoreAsLocalFile(score)
        viewState.finishScreenWithResult(true)
    }

    /**
     * Applies to every selected page, hidden ones included, though the picker only reflects
     * visible ones.
     */
    fun setZoomLevel(zoomLevel: ZoomLevel) {
        score.pages
            .filter { it.isModified }
            .forEach { page -> page.zoomLevel = zoomLevel }

        updatePages()
    }

    /**
     * If every page is selected, all are cleared; otherwise all are selected.
     */
    fun toggleSelectAll() {
        val allPagesSelected = score.pages.all { it.isModified }
        score.pages.forEach { it.isModified = allPagesSelected.not() }
        updatePages()
    }

    /**
     * first throws NoSuchElementException for an unknown page number.
     */
    fun togglePageSelected(pageNumber: Int) {
        score.pages.first { it.originalPosition == pageNumber }.let { pdfPageDTO ->
            pdfPageDTO.isModified = pdfPageDTO.isModified.not()
        }
        updatePages()
    }

    fun togglePageVisibility(pageNumber: Int) {
        val targetPdfPage = score.pages.first { it.originalPosition == pageNumber }
        targetPdfPage.isVisible = targetPdfPage.isVisible.not()
        // Hiding a page always deselects it; showing it keeps its current selection.
        targetPdfPage.isModified = targetPdfPage.isModified && targetPdfPage.isVisible
        renumberPages()
        updatePages()

        // Scrolls the list the page moved into to its new index; indexOfFirst gives -1 if the page
        // is not found there.
        if (targetPdfPage.isVisible) {
            val targetPosition = score.downloadedPages.indexOfFirst { it.originalPosition == pageNumber }
            viewState.scrollVisibleListToPosition(targetPosition)
        } else {
            val targetPosition = score.missingPages.indexOfFirst { it.originalPosition == pageNumber }
            viewState.scrollHiddenListToPosition(targetPosition)
        }
    }

    /**
     * Runs the toggle as a coroutine in the presenter's scope instead of on the caller's stack.
     */
    fun togglePageVisibilityAsync(pageNumber: Int) = launch { togglePageVisibility(pageNumber) }
}
