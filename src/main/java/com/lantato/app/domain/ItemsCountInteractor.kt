/*
 * Gathers per-type record counts for the app's stored data and packages them into an
 * ItemsCountReport. The single entry point, collectCounts, switches to the IO dispatcher and asks
 * each injected repository for its figure, one call at a time in the listed order. It then builds
 * the report from the collected values. The class keeps no state beyond the injected repositories,
 * so it can be called repeatedly, and each call issues a fresh set of queries.
 */
package com.lantato.app.domain

import com.lantato.data.ItemType
import com.lantato.data.repository.AdvancedFilterRepository
import com.lantato.data.repository.AllItemRepository
import com.lantato.data.repository.AnnotationLayerRepository
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.FavoriteComposerRepository
import com.lantato.data.repository.FavoriteWorkRepository
import com.lantato.data.repository.FolderAttributesRepository
import com.lantato.data.repository.JumpButtonRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.repository.ShareAcceptRepository
import com.lantato.data.repository.ShareRepository
import com.lantato.data.repository.ShareUserRepository
import com.lantato.data.repository.SharebackRepository
import com.lantato.data.repository.UserMergeRepository
import com.lantato.data.repository.annotation.AnnotationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemsCountInteractor @Inject constructor(
    private val localFileRepository: LocalFileRepository,
    private val setListRepository: SetListRepository,
    private val annotationRepository: AnnotationRepository,
    private val jumpButtonRepository: JumpButtonRepository,
    private val advancedFilterRepository: AdvancedFilterRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val folderAttributesRepository: FolderAttributesRepository,
    private val favoriteComposerRepository: FavoriteComposerRepository,
    private val favoriteWorkRepository: FavoriteWorkRepository,
    private val annotationLayerRepository: AnnotationLayerRepository,
    private val userMergeRepository: UserMergeRepository,
    private val shareRepository: ShareRepository,
    private val shareAcceptRepository: ShareAcceptRepository,
    private val sharebackRepository: SharebackRepository,
    private val shareUserRepository: ShareUserRepository,
    private val allItemRepository: AllItemRepository
) {
    /**
     * Suspends the caller until all eighteen repository calls finish; an exception from any of
     * them propagates out of withContext, and no partial report is returned.
     */
    suspend fun collectCounts(): ItemsCountReport {
        // Runs the body on the IO dispatcher so the repository reads do not run on the caller's
        // dispatcher; the block's last expression, the report, becomes the return value.
        return withContext(Dispatchers.IO) {
            // File counts are split by ItemType through countBrokenFiles: SCORE feeds scoresCount
            // and RECORDING feeds recordingsCount.
            val scoresCount = localFileRepository.countBrokenFiles(ItemType.SCORE)
            val recordingsCount = localFileRepository.countBrokenFiles(ItemType.RECORDING)
            // The same SetListRepository call is split by type: SCORE gives the set list figure
            // and RECORDING gives the play list figure.
            val setListsCount = setListRepository.countSetLists(ItemType.SCORE)
            val playListsCount = setListRepository.countSetLists(ItemType.RECORDING)
            // Each remaining repository exposes a plain count(); since the calls run one after
            // another, rows added or removed in between can leave the figures out of step with
            // each other.
            val annotationsCount = annotationRepository.count()
            val jumpButtonsCount = jumpButtonRepository.count()
            val advancedFiltersCount = advancedFilterRepository.count()
            val bookmarksCount = bookmarkRepository.count()
            val folderAttributesCount = folderAttributesRepository.count()
            val favoriteComposerCount = favoriteComposerRepository.count()
            val favoriteWorkCount = favoriteWorkRepository.count()
            val annotationLayerCount = annotationLayerRepository.count()
            val userMergeCount = userMergeRepository.count()
            val shareCount = shareRepository.count()
            val shareAcceptCount = shareAcceptRepository.count()
            val sharebackCount = sharebackRepository.count()
            val shareUserCount = shareUserRepository.count()
            // Loads the full list from getAllItems only to take its size, converting the Int size
            // to Long to match the report fields; the value is stored as unsyncedCount and is left
            // out of totalItemsCount.
            val allItemsCount = allItemRepository.getAllItems().size.toLong()

            ItemsCountReport(
                scoresCount = scoresCount,
                recordingsCount = recordingsCount,
                setListsCount = setListsCount,
                playListsCount = playListsCount,
                annotationsCount = annotationsCount,
                jumpButtonsCount = jumpButtonsCount,
                advancedFiltersCount = advancedFiltersCount,
                bookmarksCount = bookmarksCount,
                folderAttributesCount = folderAttributesCount,
                favoriteComposerCount = favoriteComposerCount,
                favoriteWorkCount = favoriteWorkCount,
                annotationLayerCount = annotationLayerCount,
                userMergeCount = userMergeCount,
                shareCount = shareCount,
                shareAcceptCount = shareAcceptCount,
                sharebackCount = sharebackCount,
                shareUserCount = shareUserCount,
                unsyncedCount = allItemsCount
            )
        }
    }
}
