/*
 * Loads, observes and syncs the jump buttons of a score's PDF, then records each button's page
 * numbers in the score's current page order. Reads and observations go through queryJumpButtons or
 * observeButtons. These choose repository filters by whether the local file is shared and whether
 * a usable share id was given, then stamp reordered pages from a map built from score.pages.
 * Writes save through the repository first and then pass the saved result to the sync interactor
 * on Dispatchers.Default. Nothing is cached, so every call queries the repository again.
 */
package com.lantato.app.domain.pdf

import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.ScoreLike
import com.lantato.data.db.JumpButton
import com.lantato.data.db.LocalFile
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.repository.JumpButtonRepository
import com.lantato.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class JumpButtonInteractor @Inject constructor(
    private val jumpButtonRepository: JumpButtonRepository,
    private val syncInteractor: SyncInteractor,
    private val userRepository: UserRepository
) {

    suspend fun syncJumpButton(jumpButton: JumpButton): JumpButton {
        // The update runs before syncing, so the sync interactor gets the object the repository
        // returned rather than the caller's copy.
        return withContext(Dispatchers.Default) {
            syncInteractor.syncItemIfNeeded(
                jumpButtonRepository.update(jumpButton)
            )
        }
    }

    suspend fun syncJumpButtonsForItem(itemId: String): List<JumpButton> {
        return withContext(Dispatchers.Default) {
            syncInteractor.syncItemsIfNeeded(
                jumpButtonRepository.findByFileItemIdWithDefaults(itemId, null, getUsers())
            )
        }
    }

    /**
     * Keys are original page numbers. A button from page 2 to page 5 is listed under both 2 and 5.
     * A button from 3 to 3 appears twice under key 3, because both groupings add it.
     */
    fun groupJumpButtonsByPage(
        score: ScoreLike,
        shareId: Long?
    ): Map<Int, List<JumpButton>> {
        val jumpButtons = getJumpButtons(score, shareId, page = null, withAllPages = false)

        val groupedJumpButtonsSourcePages = jumpButtons
            .groupBy { it.sourcePage }

        val groupedJumpButtonsTargetPages = jumpButtons
            .groupBy { it.targetPage }

        val result = mutableMapOf<Int, List<JumpButton>>()
        val keys = groupedJumpButtonsSourcePages.keys.union(groupedJumpButtonsTargetPages.keys)
        keys.forEach { key ->
            result[key] =
                groupedJumpButtonsSourcePages[key].orEmpty() + groupedJumpButtonsTargetPages[key].orEmpty()
        }
        return result
    }

    fun getJumpButtons(
        score: ScoreLike,
        shareId: Long?,
        page: Int?,
        withAllPages: Boolean
    ): List<JumpButton> {
        // With withAllPages, the query is limited to the original positions of downloaded pages.
        // Otherwise null is passed for that argument.
        val pageNumbers = if (withAllPages) {
            score.downloadedPages.map { it.originalPosition }
                .toIntArray()
        } else null

        return queryJumpButtons(score, shareId, page, pageNumbers)
    }

    fun observeSourceJumpButtons(
        score: ScoreLike,
        shareId: Long?,
        page: Int?
    ): Flow<List<JumpButton>> {
        // The filter compares the original sourcePage. sourcePage is a non-null Int key in
        // groupJumpButtonsByPage, so a null page always gives an empty list here.
        return observeButtonsForScore(score, shareId, page).map { list ->
            list.filter { it.sourcePage == page }
        }
    }

    fun observeTargetJumpButtons(
        score: ScoreLike,
        shareId: Long?,
        page: Int?
    ): Flow<List<JumpButton>> {
        // Same as the source variant, but the filter keeps buttons whose original targetPage
        // equals page.
        return observeButtonsForScore(score, shareId, page).map { list ->
            list.filter { it.targetPage == page }
        }
    }

    private fun observeButtonsForScore(
        score: ScoreLike,
        shareId: Long?,
        page: Int?
    ): Flow<List<JumpButton>> {
        return observeButtons(
            score, shareId, page, score.downloadedPages.map { it.originalPosition }.toIntArray()
        )
    }

    // region Retries

    suspend fun resetAndSyncItem(itemId: String): List<JumpButton> {
        // Only buttons flagged isSyncWithheld are retried. Their isSyncForbidden is cleared, they
        // are saved with updateAll, and the saved list is synced. If no button is withheld, an
        // empty list is passed on.
        return withContext(Dispatchers.Default) {
            val syncItems = jumpButtonRepository.findByFileItemIdWithDefaults(itemId)
                .filter { it.isSyncWithheld }
            syncItems.forEach { it.isSyncForbidden = false }
            syncInteractor.syncItemsIfNeeded(
                jumpButtonRepository.updateAll(syncItems)
            )
        }
    }

    // endregion

    suspend fun syncButtonWithFile(
        file: LocalFile,
        button: JumpButton
    ): JumpButton {
        return withContext(Dispatchers.Default) {
            // The contains check makes the suffix append only once, so repeated calls on the same
            // button leave itemId unchanged.
            if (file.isShared && !button.itemId.contains("\u2402")) {
                button.itemId += "\u2402" + file.shareId
            }
            if (file.isShared) {
                button.shareId = file.shareId
            }
            syncInteractor.syncItemIfNeeded(jumpButtonRepository.update(button))
        }
    }

    // region Private utils

    private fun queryJumpButtons(
        score: ScoreLike, shareId: Long?, page: Int?, pageNumbers: IntArray?
    ): List<JumpButton> {
        val localFile = score.localFile
        val itemId = localFile.itemId

        val pages = score.pages
        // For shared files, the base query passes the current user ids in the third filter slot.
        // For other files, that slot is left null.
        val unionSet = if (localFile.isShared) {
            jumpButtonRepository.findByFileItemIdWithDefaults(
                itemId, null, getUsers(), null, null, page, pageNumbers
            )
        } else {
            jumpButtonRepository.findByFileItemIdWithDefaults(itemId, null, null, null, null, page, pageNumbers)
        }.let {
            // A second query runs only for a non-null share id other than -1. Its results are
            // concatenated with the base list without removing duplicates.
            if (shareId != null && shareId != -1L) {
                it + if (localFile.isShared) {
                    jumpButtonRepository.findByFileItemIdWithDefaults(itemId, null, null, getUsers(), null, page, pageNumbers)
                } else {
                    jumpButtonRepository.findByFileItemIdWithDefaults(itemId, shareId, null, getUsers(), null, page, pageNumbers)
                }
            } else {
                it
            }
        }

        val pageMap = buildPageMap(pages)
        return remapPages(unionSet, pageMap)
    }

    private fun observeButtons(
        score: ScoreLike, shareId: Long?, page: Int?, pageNumbers: IntArray
    ): Flow<List<JumpButton>> {
        val localFile = score.localFile
        val itemId = localFile.itemId

        val pages = score.pages
        val pageMap = buildPageMap(pages)
        return if (localFile.isShared) {
            jumpButtonRepository.observeByFileItemIdWithDefaults(
                itemId, null, getUsers(), null, null, page, pageNumbers
            )
        } else {
            jumpButtonRepository.observeByFileItemIdWithDefaults(itemId, null, null, null, null, page, pageNumbers)
        }.let {
            if (shareId != null && shareId != -1L) {
                val flowOfButtons = if (localFile.isShared) {
                    jumpButtonRepository.observeByFileItemIdWithDefaults(itemId, null, null, getUsers(), null, page, pageNumbers)
                } else {
                    jumpButtonRepository.observeByFileItemIdWithDefaults(itemId, shareId, null, null, null, page, pageNumbers)
                }
                // combine emits only after both flows have produced a value. After that, it emits
                // again with the latest pair whenever either flow changes.
                it.combine(flowOfButtons) { l1, l2 -> l1 + l2 }
            } else {
                it
            }
        }.map { list ->
            remapPages(list, pageMap)
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Keys are original positions and values are reordered positions. If two pages share an
     * originalPosition, the later page in the list wins.
     */
    private fun buildPageMap(pages: List<PdfPageDTO>): MutableMap<Int, Int> {
        val pageMap = mutableMapOf<Int, Int>()
        pages.forEach {
            pageMap[it.originalPosition] = it.reorderedPosition
        }
        return pageMap
    }

    private fun remapPages(
        buttons: List<JumpButton>, pageMap: Map<Int, Int>
    ): List<JumpButton> {
        // Buttons are mutated in place and the same list is returned. A page missing from the map
        // keeps its own number. For example, with map {4→1}, a button from 4 to 7 gets reordered
        // pages 1 and 7.
        return buttons.onEach { btn ->
            btn.reorderedSourcePage = pageMap[btn.sourcePage] ?: btn.sourcePage
            btn.reorderedTargetPage = pageMap[btn.targetPage] ?: btn.targetPage
        }
    }

    private fun getUsers(): Array<String> {
        // The user id set is read anew on each call, so every query uses the current ids.
        return userRepository.userIdSet.toTypedArray()
    }

    // endregion
}
