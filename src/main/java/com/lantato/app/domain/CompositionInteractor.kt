/*
 * Decorates composition pages with the local state of their files and applies restrictions,
 * returning the whole page or one block's items as RxJava Singles. It also picks a random page and
 * waits for its info fetch before returning its id, and maps a person's sections to one id.
 */
package com.lantato.app.domain

import com.lantato.data.FileId
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.composition.ContentModel
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.repository.CompositionRepository
import com.lantato.data.repository.LantatoRepository
import com.lantato.data.repository.LocalFileRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class CompositionInteractor @Inject constructor(
    private val compositionRepository: CompositionRepository,
    private val lantatoRepository: LantatoRepository,
    private val localFileRepository: LocalFileRepository,
    private val restrictionsInteractor: RestrictionsInteractor
) {
    /**
     * Mutates the file items in place and returns the same page instance. Files with no match
     * among the accepted local files get ABSENT.
     */
    private fun attachLocalFileStates(page: PageDetailsModel): PageDetailsModel {
        val localFiles = localFileRepository.findAcceptedFiles()
        val itemFiles = page.getFileBlocks().flatMap { it.files }
        for (archivedFile in itemFiles) {
            archivedFile.localState = findLocalFileState(localFiles, archivedFile)
        }
        return page
    }

    private fun findLocalFileState(localFiles: List<LocalFile>, id: FileId): LocalFileState {
        // The first matching local file wins, so any later duplicates are ignored.
        return localFiles.firstOrNull { it.matches(id) }?.localState ?: LocalFileState.ABSENT
    }

    fun retryFetchPageInfo(entityId: Long): Completable {
        // retry(3) resubscribes after up to three errors, so the fetch is attempted at most four
        // times before the error reaches the caller.
        return compositionRepository.fetchPageInfo(entityId).retry(3)
    }

    suspend fun resolveCompositionId(): Long = withContext(Dispatchers.IO) {
        val composition = lantatoRepository.getRandomPage()
        val pageId = composition.id

        // Suspends until the fetch completes. A failure after all retries is thrown here, and no
        // id is returned.
        retryFetchPageInfo(pageId).await()

        pageId
    }

    fun fetchPersonSectionId(personId: Long): Single<Long> {
        return lantatoRepository.getPersonSections(personId).map {
            // An empty section list yields -777 instead of an error.
            it.firstOrNull()?.id ?: -777L
        }
    }

    fun getContentsByBlockHash(entityId: Long, blockHash: String): Single<List<ContentModel>> {
        return compositionRepository.getPageDetailsModel(entityId)
            .map(::attachLocalFileStates)
            .map(restrictionsInteractor::applyRestrictions)
            .map { page ->
                page.getFileBlocks().first { it.blockHash == blockHash }.getInfoItems()
            }
    }

    fun getPageInfoModel(entityId: Long): Single<PageDetailsModel> {
        return compositionRepository.getPageDetailsModel(entityId)
            .map(::attachLocalFileStates)
            .map(restrictionsInteractor::applyRestrictions)
    }
}
