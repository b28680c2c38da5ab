/*
 * Shows two pages of one score side by side, a source page and a target page, so jump buttons can
 * be placed between them. setScoreItem stores the ids, then doNothing loads the score, its
 * rendered document and its sorted downloaded pages, and shows both pages. Each page switch
 * renders that page with its annotations, restarts one coroutine that collects that side's jump
 * buttons, and enables adding only when the two indices differ. Add, update, delete and clear each
 * launch a coroutine that hands the work to JumpButtonInteractor.
 */
package com.lantato.app.presentation.pdf.jump

import android.graphics.Point
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.pdf.AnnotationInteractor
import com.lantato.app.domain.pdf.JumpButtonInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.pdf.jump.popup.JumpButtonType
import com.lantato.app.presentation.pdf.viewer.adapter.ScoreDoc
import com.lantato.data.ScoreLike
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class AddEditJumpPresenter @Inject constructor(
        private val jumpButtonInteractor: JumpButtonInteractor,
        private val localFileInteractor: LocalFileInteractor,
        private val settingsRepository: SettingsRepository,
        private val annotationInteractor: AnnotationInteractor,
        private val userRepository: UserRepository,
) : BasePresenter<AddEditJumpButtonView>() {
    private var jumpId: Long? = null
    private var scoreItemId = ""
    private lateinit var score: ScoreLike
    private lateinit var scoreDoc: ScoreDoc
    private lateinit var pages: List<PdfPageDTO>

    /**
     * Stays -1 until setScoreItem runs; doNothing matches it against reorderedPosition and falls
     * back to index 0.
     */
    private var startPage = -1
    /**
     * These are indices into pages, not page numbers, and doNothing overwrites the defaults of 0
     * and 1.
     */
    private var firstIndex = 0
    private var secondIndex = 1

    /**
     * Read through to userRepository on every access; nothing is cached here.
     */
    val userIdSet get() = userRepository.userIdSet

    /**
     * Each side has one collector. Cancelling the old one before launching a new one stops the
     * previous page's flow from overwriting the buttons of the page now shown.
     */
    private var firstJob: Job? = null
    private var secondJob: Job? = null

    private fun loadFirstButtons() {
        firstJob?.cancel()
        firstJob = launch {
            // Buttons are keyed by originalPosition, while rendering uses reorderedPosition.
            val sourcePage = pages[firstIndex].originalPosition
            jumpButtonInteractor.observeSourceJumpButtons(score, jumpId, sourcePage)
                    .collect { viewState.updateSourceButtons(it) }

        }
    }

    private fun loadSecondButtons() {
        secondJob?.cancel()
        secondJob = launch {
            val targetPage = pages[secondIndex].originalPosition
            jumpButtonInteractor.observeTargetJumpButtons(score, jumpId, targetPage)
                    .collect { viewState.updateTargetButtons(it) }
        }
    }

    fun clearJumpButtons() = launch {
        jumpButtonInteractor.syncJumpButtonsForItem(scoreItemId)
    }

    fun deleteJumpButton(jumpButton: JumpButton) = launch {
        jumpButtonInteractor.syncJumpButton(jumpButton)
    }

    fun updateJumpButton(jumpButton: JumpButton) = launch {
        // The indices are read when the coroutine runs, so the button is tied to the two pages
        // shown at that moment. For example, firstIndex 2 and secondIndex 0 give source
        // pages[2].originalPosition and target pages[0].originalPosition.
        val sourcePage = this@AddEditJumpPresenter
                .pages[this@AddEditJumpPresenter.firstIndex]
                .originalPosition
        val targetPage = this@AddEditJumpPresenter
                .pages[this@AddEditJumpPresenter.secondIndex]
                .originalPosition
        jumpButton.sourcePage = sourcePage
        jumpButton.targetPage = targetPage
        // The file id comes from the first page's parent file, so pages must not be empty here.
        jumpButton.fileItemId = this@AddEditJumpPresenter
                .pages[0].parentLocalFile.itemId
        jumpButton.isSyncForbidden = this@AddEditJumpPresenter.score.localFile.isSyncWithheld
        // This is the same call that addJumpButton makes; only the fields set above differ.
        jumpButtonInteractor.syncButtonWithFile(score.localFile, jumpButton)
    }

    /**
     * This must run before doNothing, which reads scoreItemId, startPage and jumpId.
     */
    fun setScoreItem(scoreItemId: String, startPage: Int, jumpId: Long?) {
        this.scoreItemId = scoreItemId
        this.startPage = startPage
        this.jumpId = jumpId
    }

    fun showJumpButtonPopup(type: JumpButtonType, jumpButton: JumpButton, location: Point) {
        // The popup is shown first and then updated with the same type and button.
        viewState.showNavPopup(type, jumpButton, location)
        viewState.updateNavPopup(type, jumpButton)
    }

    fun showFirstPage(index: Int, force: Boolean = false) {
        // The page is looked up before the equality check, so an index outside pages throws even
        // when nothing would change.
        val page = pages[index]
        if (firstIndex == index && !force) return
        firstIndex = index

        val annotations = annotationInteractor.getPageAnnotations(page, page.parentLocalFile.shareId)
        viewState.moveSourceButtonPage(scoreDoc.getPage(page.reorderedPosition), index, annotations)
        loadFirstButtons()
        // When source and target are the same page, adding is disabled. With a single page,
        // doNothing sets both indices to 0, so adding stays disabled.
        viewState.setAddButtonEnabled(firstIndex != secondIndex)
    }

    fun showSecondPage(index: Int, force: Boolean = false) {
        val page = pages[index]
        if (secondIndex == index && !force) return
        secondIndex = index

        val annotations = annotationInteractor.getPageAnnotations(page, page.parentLocalFile.shareId)
        viewState.moveTargetButtonPage(scoreDoc.getPage(page.reorderedPosition), index, annotations)
        loadSecondButtons()
        viewState.setAddButtonEnabled(firstIndex != secondIndex)
    }

    fun addJumpButton(jumpButton: JumpButton) = launch {
        jumpButtonInteractor.syncButtonWithFile(score.localFile, jumpButton)
    }

    override suspend fun doNothing() {
        // If this throws, scoreDoc and pages are never assigned.
        score = localFileInteractor.loadScoreByItemId(scoreItemId)
                ?: throw IllegalStateException("Can't find score: $scoreItemId")
        scoreDoc = ScoreDoc.fromScore(score, settingsRepository.dirForSaving)
        pages = score.sortedDownloadedPages

        // The first page is the one whose reordered position matches startPage, else 0
        val startPageDto = pages.firstOrNull { it.reorderedPosition == startPage }
        firstIndex = startPageDto?.let { pages.indexOf(it) } ?: 0
        secondIndex = firstIndex + 1
        // This wraps the target to the first page. With 5 pages and the start at index 4,
        // secondIndex becomes 5, which is past lastIndex 4, so it is set to 0.
        if (secondIndex > pages.lastIndex) {
            secondIndex = 0
        }

        viewState.initPageInfo(pages.size)
        // force is needed because an index may already equal its default, and without force the
        // rendering would be skipped.
        showFirstPage(firstIndex, true)
        showSecondPage(secondIndex, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        firstJob?.cancel()
        secondJob?.cancel()
        // The check is needed because doNothing may have thrown before scoreDoc was assigned.
        if (::scoreDoc.isInitialized) scoreDoc.release()
    }
}
