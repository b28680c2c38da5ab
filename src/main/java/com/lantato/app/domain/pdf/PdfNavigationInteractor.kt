/*
 * Keeps the viewer's position in a list of PDF scores and builds the page sequences that the
 * viewer shows. The score and page indexes live in PdfViewerConfigRepository, while the loaded
 * scores and share-id state live here. reloadScores must run before anything that reads
 * currentScore, because it fills the score list and picks the current share id. buildDocList turns
 * the loaded scores into ScoreDoc lists. In performance mode it expands each score's pages along
 * its jump buttons into a playback path. Viewer modes, flip animations and the page-number flag
 * are read and written straight through to the repository.
 */
package com.lantato.app.domain.pdf

import android.util.Log
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.app.presentation.pdf.viewer.adapter.ScoreDoc
import com.lantato.core.analytics.Analytics
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.core.docview.pages
import com.lantato.core.ext.common.or
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.ScoreLike
import com.lantato.data.Shareable
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.db.fileType
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.repository.PdfViewerConfigRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.repository.SettingsRepository
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Manages PDF score navigation: loading the selected scores, tracking current position
 * (score index, page index), share/download state, jump buttons, page ordering, & flags.
 */
@ActivityRetainedScoped
class PdfNavigationInteractor @Inject constructor(
    private val pdfViewerConfigRepository: PdfViewerConfigRepository,
    private val localFileInteractor: LocalFileInteractor,
    private val setListRepository: SetListRepository,
    private val jumpButtonInteractor: JumpButtonInteractor,
    private val settingsRepository: SettingsRepository,
    private val syncInteractor: SyncInteractor,
    private val sharingInteractor: SharingInteractor,
    private val analytics: Analytics
) {

    /**
     * Empty until reloadScores fills it, so currentScore, currentPage and the flag getters throw
     * IndexOutOfBoundsException if they are read first.
     */
    private var scores = listOf<ScoreLike>()

    /**
     * The lazy delegate looks up the set list on first access only, using the currentSetListId of
     * that moment; later changes to that id do not replace the cached value, which may be null.
     */
    val setList by lazy {
        setListRepository.getById(pdfViewerConfigRepository.currentSetListId)
    }

    /**
     * Share ids available for the current set list or file; collectors see each replacement list
     * through shareIdsFlow.
     */
    private val _shareIdsFlow = MutableStateFlow(emptyList<Long>())
    val shareIdsFlow: StateFlow<List<Long>> = _shareIdsFlow
    var shareIds: List<Long>
        get() = _shareIdsFlow.value
        private set(value) {
            _shareIdsFlow.value = value
        }

    /**
     * Null until resolveShareId or setShareId runs; -1 stands for no usable share id.
     */
    private val _currentShareIdFlow = MutableStateFlow<Long?>(null)
    val currentShareIdFlow: StateFlow<Long?> = _currentShareIdFlow
    var currentShareId: Long?
        get() = _currentShareIdFlow.value
        private set(value) {
            _currentShareIdFlow.value = value
        }

    /**
     * Plain flag with no effect inside this class; callers read and set it through the two
     * functions below.
     */
    private var isNavigationLocked = false

    fun isNavigationLocked() = isNavigationLocked
    
    fun setNavigationLocked(locked: Boolean) {
        isNavigationLocked = locked
    }

    /**
     * Bound property references, so every get or set reads or writes the repository's current
     * value rather than a copy taken here.
     */
    private val portraitViewerModeProp = pdfViewerConfigRepository::portraitViewerMode
    private val portraitFlipAnimationProp = pdfViewerConfigRepository::portraitFlipAnimation

    private val landscapeViewerModeProp = pdfViewerConfigRepository::landscapeViewerMode
    private val landscapeFlipAnimationProp = pdfViewerConfigRepository::landscapeFlipAnimation

    private val showPageNumbersProp = pdfViewerConfigRepository::showPageNumbers

    /**
     * The share-id state belongs to the set list when one exists, otherwise to the current score's
     * file. A stored id that is in the list is kept, and -1 is kept. Any other stored id falls
     * back to the first id, or -1 if the list is empty, and that choice is saved. Example: stored
     * 7, ids [3, 5] gives current 3, which is saved.
     */
    private suspend fun resolveShareId(): Unit = withContext(Dispatchers.Default) {
        val score: Shareable = setList ?: currentScore.localFile

        val currentPageJumpButtons =
            syncInteractor.getShareIdsFor(score.itemId).toList()

        shareIds = currentPageJumpButtons

        // saveLastOpenedShareId runs only when the fallback differs from the stored id, so an
        // unchanged value is not written again.
        if (score.lastOpenedShareId !in shareIds) {
            if (score.lastOpenedShareId != -1L) {
                currentShareId = shareIds.firstOrNull() ?: -1
                if (score.lastOpenedShareId != currentShareId) score.saveLastOpenedShareId(currentShareId)
            } else {
                currentShareId = score.lastOpenedShareId
            }
        } else {
            currentShareId = score.lastOpenedShareId
        }

    }

    /**
     * Reloads the scores from the item ids held in the repository, then resolves the share id
     * against the new current score and records the state for analytics.
     */
    suspend fun reloadScores(setListChange: Boolean) = withContext(Dispatchers.Default) {
        scores = localFileInteractor.getScoresByItemIds(pdfViewerConfigRepository.currentScoresItemIds)


        // Score index is reset before page index because setPageIndex clamps against the pages of
        // currentScore, which depends on the score index.
        if (setListChange) {
            setScoreIndex(0)
            setPageIndex(0)
        }
        resolveShareId()

        logNavigationState()
    }

    /**
     * Sets the file's firstPageOnRight flag in memory and then passes the changed file to
     * resetLocalFile.
     */
    suspend fun updateFileFlag(flag: Boolean) {
        val score = currentScore.localFile
        score.firstPageOnRight = flag
        localFileInteractor.resetLocalFile(score)
    }

    /**
     * Writes one analytics key per fact, with per-score values joined by commas. The three page
     * counts come from the PDF pages, the downloaded pages and the stored metadata, so they can be
     * compared side by side.
     */
    fun logNavigationState() {
        analytics.setCustomString("Item ID", pdfViewerConfigRepository.currentScoresItemIds.joinToString())
        analytics.setCustomString("LANTATO #", scores.joinToString { it.localFile.lantatoNumber.toString() })
        analytics.setCustomString("Title", scores.joinToString { it.localFile.getWorkTitleOrTitle().or() })
        analytics.setCustomString("Url", scores.joinToString { it.localFile.fileUrl.or() })
        analytics.setCustomString("File hash", scores.joinToString { it.localFile.fileHash.or() })
        analytics.setCustomString("File type", scores.joinToString { it.localFile.fileType.or() })
        analytics.setCustomString(
            "File page count (radaee)",
            scores.joinToString { it.localFile.pages.size.toString() })
        analytics.setCustomString(
            "File page count (visible)",
            scores.joinToString { it.localFile.downloadedPages.size.toString() })
        analytics.setCustomString(
            "File page count (metadata)",
            scores.joinToString { it.localFile.pageCount.toString() })
        analytics.setCustomString(
            "Convert hash",
            scores.joinToString { it.localFile.convertedFileHash.or() })
        // The stored score index is zero-based, so it is shown plus one. Example: index 0 of 3
        // scores reads "1 / 3".
        analytics.setCustomString("Score number", "${pdfViewerConfigRepository.currentScoreNumber + 1} / ${scores.size}")
        analytics.setCustomString("Current page", pdfViewerConfigRepository.currentPageNumber.toString())
        analytics.setCustomString("SetList ID", pdfViewerConfigRepository.currentSetListId.toString())
        analytics.setCustomString("Share ID", "$currentShareId / $shareIds")
        analytics.setCustomString(
            "Mode (portrait)",
            "${portraitViewerModeProp.get().name},${portraitFlipAnimationProp.get().name}"
        )
        analytics.setCustomString(
            "Mode (landscape)",
            "${landscapeViewerModeProp.get().name},${landscapeFlipAnimationProp.get().name}"
        )
        analytics.setCustomString("Mode (Viewer)", pdfViewerConfigRepository.pdfViewerConfig.mode.name)
    }

    val currentScore
        get() = scores[currentScoreIndex]

    val currentPage
        get() = currentScore.pages[currentPageIndex]

    /**
     * Clamps into 0..lastIndex of the current score's sorted downloaded pages. Example: 5 pages
     * and a request for 9 store 4. With no pages the range is 0..-1, and coerceIn throws
     * IllegalArgumentException.
     */
    fun setPageIndex(number: Int) {
        pdfViewerConfigRepository.currentPageNumber =
            number.coerceIn(0, currentScore.sortedDownloadedPages.lastIndex)
    }

    val currentPageIndex
        get() = pdfViewerConfigRepository.currentPageNumber

    /**
     * Clamps into the loaded score list the same way; with an empty list coerceIn throws.
     */
    fun setScoreIndex(number: Int) {
        pdfViewerConfigRepository.currentScoreNumber = number.coerceIn(0, scores.lastIndex)

    }

    val currentScoreIndex
        get() = pdfViewerConfigRepository.currentScoreNumber

    /**
     * Maps a jump button's target, given as an original page position, to the reordered position
     * of that page. first throws NoSuchElementException when no downloaded page has that original
     * position.
     */
    suspend fun findPageForJumpButton(jumpButton: JumpButton) = withContext(Dispatchers.Default) {
        currentScore.sortedDownloadedPages
            .first { it.originalPosition == jumpButton.targetPage }
            .reorderedPosition
    }

    fun setLandscapeFlipAnimation(mode: AnimationMode) {
        landscapeFlipAnimationProp.set(mode)
    }

    fun getLandscapeFlipAnimation() = landscapeFlipAnimationProp.get()

    fun setLandscapeViewerMode(mode: LandscapeViewerMode) {
        landscapeViewerModeProp.set(mode)
    }

    fun getLandscapeViewerMode() = landscapeViewerModeProp.get()

    fun setPortraitFlipAnimation(mode: AnimationMode) {
        portraitFlipAnimationProp.set(mode)
    }

    fun getPortraitFlipAnimation() = portraitFlipAnimationProp.get()

    fun setPortraitViewerMode(mode: PortraitViewerMode) {
        portraitViewerModeProp.set(mode)
    }

    fun getPortraitViewerMode() = portraitViewerModeProp.get()

    /**
     * The id is saved on the set list when one exists, otherwise on the current file, matching
     * where resolveShareId reads it.
     */
    fun setShareId(int: Long) {
        //Only if a different shareId
        if (currentShareId == null || int != currentShareId) {
            currentShareId = int
            (setList ?: currentScore.localFile).saveLastOpenedShareId(currentShareId)
        }
    }

    /**
     * True when either the set list, if any, or the current file is marked shared.
     */
    val canBeDownloaded: Boolean
        get() {
            val setListShared = setList?.isShared ?: false
            val fileShared = currentScore.localFile.isShared
            return setListShared || fileShared
        }

    /**
     * True when the file is viewed as a recipient who may not change it: the set list or the file
     * is a received copy (it has a share id) that is the user's own (the sharer viewing it as a
     * recipient), or whose accept does not let its recipient annotate.
     */
    fun isOwnedBy(selfUserIds: Set<String>): Boolean {
        val setListAccessible = setList?.let { isViewedAsRecipient(it, selfUserIds) } ?: false
        val fileInSet = isViewedAsRecipient(currentScore.localFile, selfUserIds)
        return setListAccessible || fileInSet
    }

    /**
     * A missing share accept gives a null recipientCanAnnotate, which is not 1, so a shared item
     * without an accept counts as viewed as a recipient.
     */
    private fun isViewedAsRecipient(shareable: Shareable, selfUserIds: Set<String>) =
        shareable.isShared && (shareable.userId in selfUserIds || shareable.loadShareAccept()?.recipientCanAnnotate != 1)

    fun getShowPageNumbers() = showPageNumbersProp.get()

    val isFileFlagged get() = currentScore.localFile.firstPageOnRight

    /**
     * Builds one ScoreDoc per loaded score from the save directory. Outside performance mode these
     * are returned unchanged, and only the logging differs.
     */
    suspend fun buildDocList(isPerformanceMode: Boolean): List<ScoreDoc> = withContext(Dispatchers.Default) {
        val fullDocs = scores.map { ScoreDoc.fromScore(it, settingsRepository.dirForSaving) }

        if (!isPerformanceMode) {
            // Each log block is guarded by isLoggable, so the log strings are only built when the
            // tag is enabled at that level.
            if (isLoggable(Log.INFO, "doc-list")) {
                logMultiline(Log.INFO, "doc-list", "Dump normal mode path")
            }
            fullDocs.forEachIndexed { scoreIndex, scoreDoc ->
                if (isLoggable(Log.DEBUG, "doc-list")) {
                    logMultiline(
                        Log.DEBUG,
                        "doc-list",
                        "Score ${scoreIndex + 1}/${fullDocs.size}: ${scoreDoc.localFile.getWorkTitleOrTitle()}"
                    )
                }
                if (isLoggable(Log.DEBUG, "doc-list")) {
                    logMultiline(Log.DEBUG, "doc-list", buildString {
                        scoreDoc.pages.forEachIndexed { _, page ->
                            append("\tPath reor: ${page.dto.reorderedPosition}, orig: ${page.dto.originalPosition}")
                            appendLine()
                        }
                    })
                }
            }

            return@withContext fullDocs
        }

        if (isLoggable(Log.INFO, "doc-list")) {
            logMultiline(Log.INFO, "doc-list", "Build performance mode path")
        }
        //Expand fullDocs to have extra pages for jumps
        fullDocs.mapIndexed { scoreIndex, scoreDoc ->
            if (isLoggable(Log.DEBUG, "doc-list")) {
                logMultiline(
                    Log.DEBUG,
                    "doc-list",
                    "Score ${scoreIndex + 1}/${fullDocs.size}: ${scoreDoc.localFile.getWorkTitleOrTitle()}"
                )
            }

            //Parse jump buttons
            val jumpButtonMap =
                jumpButtonInteractor.groupJumpButtonsByPage(scoreDoc.localFile, currentShareId)

            // The walk below indexes this list by reorderedPosition, so it relies on each page's
            // reorderedPosition matching its index in the list.
            val selectedPages = scoreDoc.pages.toList()

            // Each page gets its own mutable list of jump buttons whose source is that page, in
            // sortPosition order. The walk removes buttons from these lists, so the button order
            // decides which jump is taken on each visit.
            val jumpsMapForPage = selectedPages.associateWith { page ->
                val originalPosition =
                    page.dto.originalPosition //TODO: Convert to reorderedPosition

                jumpButtonMap.getOrDefault(originalPosition, emptyList())
                    .filter { it.sourcePage == originalPosition }
                    .sortedBy { it.sortPosition }
                    .toMutableList()
            }

            if (isLoggable(Log.DEBUG, "doc-list")) {
                logMultiline(Log.DEBUG, "doc-list", buildString {
                    jumpsMapForPage.forEach { (page, jumpButtons) ->
                        append(
                            "\tPage ${
                                "reor: ${page.dto.reorderedPosition}, orig: ${page.dto.originalPosition}"
                            } | ${jumpButtons.joinToString { "${it.sourcePage} -> ${it.targetPage}" }}"
                        )
                        appendLine()
                    }
                })
            }

            // Accumulates the playback path, one entry per visit, so a page appears again each
            // time a jump leads back to it.
            val modifiedPages = mutableListOf<Pair<PdfPageDTO, Int>>()
            //Pair<PdfPageDTO, originalPosition>

            var reorderedPosition = 0 //TODO: lingering confusion between reordered & original

            // Example with pages 0 to 3 in order and one button on page 2 targeting page 0. The
            // walk adds 0, 1, 2, jumps back to 0, then adds 0, 1, 2 again. Page 2 now has no
            // buttons left, so the walk moves on to 3. The path is 0,1,2,0,1,2,3.
            while (reorderedPosition < selectedPages.size) {
                val page = selectedPages[reorderedPosition]
                modifiedPages.add(
                    page.dto to page.dto.originalPosition
                )

                val jumpButtons = jumpsMapForPage[page]
                if (!jumpButtons.isNullOrEmpty()) {
                    var jumped = false
                    // Each jump button is consumed once, so a repeated section is played only once more
                    while (jumpButtons.isNotEmpty()) {
                        val targetPage = jumpButtons.removeFirst().targetPage
                        // A target is matched by original position. Buttons whose target is not
                        // among the selected pages are removed and skipped, and the loop tries the
                        // next button.
                        val target = selectedPages.firstOrNull { candidate ->
                            candidate.dto.originalPosition == targetPage
                        }
                        if (target != null) {
                            // Moving to the target's index makes the next pass add the target page
                            // itself, so the jump destination is the next entry in the path.
                            reorderedPosition = target.dto.reorderedPosition
                            jumped = true
                            break
                        }
                    }

                    if (jumped) {
                        continue //Page received a jump button, this page's position needs to be re-evaluated b/c its new destination may also have a jump
                    }
                }

                // Reached when the page has no buttons left or none of its buttons found a target,
                // so the walk moves on to the next page in order.
                reorderedPosition++
            }

            // Logs the finished path with its index in the sequence and each page's original
            // position.
            if (isLoggable(Log.DEBUG, "doc-list")) {
                logMultiline(Log.DEBUG, "doc-list", buildString {
                    modifiedPages.forEachIndexed { index, page ->
                        append(
                            "\tPath reor: $index, orig: ${page.second}"
                        )
                        appendLine()
                    }
                })
            }

            //Combine altered playback path with file
            ScoreDoc.withPages(scoreDoc, modifiedPages)
        }
    }
}
