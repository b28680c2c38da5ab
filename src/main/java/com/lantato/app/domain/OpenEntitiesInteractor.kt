/*
 * Decides whether a score, recording or set list may be opened and then either points the PDF
 * viewer at it, starts playback, or starts a download. Single files pass through
 * checkFileCanBeOpened inside openFile, and set lists pass through checkSetListCanBeOpened inside
 * openSetList; both report refusal by throwing. The viewer position lives in
 * pdfViewerConfigRepository (page, score index, item ids, set list id), where set list id -777L
 * marks a single score. That state is always written before navigating to PdfViewerRoute.
 */
package com.lantato.app.domain

import android.util.Log
import com.lantato.app.R
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.exception.DebugInfoException
import com.lantato.app.domain.exception.SubscriptionRequiredException
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.presentation.main.MainActivityRouter
import com.lantato.app.presentation.main.PdfViewerRoute
import com.lantato.app.presentation.main.RequestedRoute
import com.lantato.core.analytics.Analytics
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.describeScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import com.lantato.data.db.fileType
import com.lantato.data.db.isSupportedFormat
import com.lantato.data.entity.isUnsupported
import com.lantato.data.repository.PdfViewerConfigRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenEntitiesInteractor @Inject constructor(
  private val mediaPlayerInteractor: MediaPlayerInteractor,
  private val localFileInteractor: LocalFileInteractor,
  private val databaseValidationInteractor: DatabaseValidationInteractor,
  private val settingsRepository: SettingsRepository,
  private val resourceInteractor: ResourceInteractor,
  private val pdfViewerConfigRepository: PdfViewerConfigRepository,
  private val mainActivityRouter: MainActivityRouter,
  private val subscriptionRepository: SubscriptionRepository,
  private val setListRepository: SetListRepository,
  private val setListInteractor: SetListInteractor,
  private val downloadServiceInteractor: DownloadServiceInteractor,
  private val analytics: Analytics
) {

  /**
   * Open a set list from the first item, ignoring the last-opened position.
   */
  private suspend fun openSetListFromStart(setList: SetList) {
    withContext(Dispatchers.IO) {
      openSetList(setList, 0)
    }
  }

  /**
   * Runs its checks in order and throws at the first that fails: the file is missing on disk, it
   * is still being processed, it needs a subscription, or its type is unsupported. Returning
   * normally means the file may be opened.
   */
  private fun checkFileCanBeOpened(file: LocalFile) {
    if (!file.fileExists(settingsRepository.dirForSaving)) {
      // A missing file is tolerated only for a recording with a non-empty hash; anything else
      // missing on disk is rejected.
      if (!file.isRecording || file.fileHash.isNullOrEmpty()) {
        throw IllegalStateException(resourceInteractor.getString(R.string.cannot_be_streamed).toString())
      }
    }

    // When either flag is set, the file is invalidated and a debug record is sent to analytics
    // before the user-facing error is thrown.
    if (file.isScorePdfWithoutPages || file.isSupportedFormat) {
      databaseValidationInteractor.invalidate(file)

      val message = "itemId:${file.itemId}, isEmptyPages:${file.isScorePdfWithoutPages}, needsToConvert:${file.isSupportedFormat}, pageOrder:${file.pageNumbers.size}, extension:${file.fileType}"
      analytics.recordException(DebugInfoException(message))
      throw IllegalStateException(resourceInteractor.getString(R.string.file_is_processing_after_download).toString())
    }

    // hasActiveSubscription is consulted only for files marked complete.
    if(file.isComplete && !subscriptionRepository.hasActiveSubscription()){
      throw SubscriptionRequiredException()
    }

    val fileType = file.fileType
    // A null file type passes this check.
    if (fileType?.isUnsupported() == true) {
      throw UnsupportedFileFormatException(fileType, file.getFileIn(settingsRepository.dirForSaving).absolutePath)
    }

  }

  /**
   * Check order decides the exception for an empty list: there anyFileDownloaded is false and
   * allFileFailed is true, but the emptiness check runs first, so SetListEmptyException is thrown
   * rather than SetListCorruptedException.
   */
  private fun checkSetListCanBeOpened(setList: SetList) {
    val localFiles = setList.getLocalFiles()

    val anyFileDownloaded = localFiles.any { it.localFile.localState == LocalFileState.STORED }
    val allFileFailed = localFiles.all { it.localFile.localState == LocalFileState.FAILED }
    // The subscription check is made per file, and `any` stops at the first complete file without
    // one.
    val restrictedFile = localFiles.any{ it.localFile.isComplete && !subscriptionRepository.hasActiveSubscription()}

    if (localFiles.isEmpty()) {
      throw SetListEmptyException(setList, resourceInteractor.getString(R.string.none_files_downloaded))
    }
    if (!anyFileDownloaded || allFileFailed) {
      throw SetListCorruptedException(setList, resourceInteractor.getString(R.string.files_failed_download))
    }
    if (restrictedFile) {
      throw SubscriptionRequiredException()
    }
  }

  /**
   * Returns true for a single score only if it is stored and not deleted; for a set list it
   * returns anyScoreFlagged. The set list path also rewrites the viewer state as a side effect.
   */
  suspend fun isCurrentScoreStored(): Boolean {
    val ids = pdfViewerConfigRepository.currentScoresItemIds
    if (ids.isEmpty()) {
      return false
    }

    // -777L is the set list id used when a single score is open
    if (pdfViewerConfigRepository.currentSetListId != -777L) {
      val setListId = pdfViewerConfigRepository.currentSetListId
      val setList = setListRepository.getById(setListId) ?: return false
      val setListIds = setList.getLocalFiles().map { it.itemId }
      // A list whose items changed since it was viewed is opened again at its first score and page.
      if (setListIds != ids) {
        pdfViewerConfigRepository.currentPageNumber = 0
        pdfViewerConfigRepository.currentScoreNumber = 0
      }
      // The stored ids are replaced with the list's current order, so the next comparison matches
      // unless the list changes again.
      pdfViewerConfigRepository.currentScoresItemIds = setListIds.toMutableList()
      return setList.anyScoreFlagged()
    }

    // With a single score open, only the first stored id is looked up.
    val localFile = localFileInteractor.loadScoreByItemId(ids.first())
    return localFile != null && !localFile.localFile.isDeleted && localFile.localFile.localState == LocalFileState.STORED
  }

  /**
   * Only SCORE and RECORDING item types lead to an action; other types pass the checks and then do
   * nothing.
   */
  suspend fun openFile(scoreLike: ScoreLike, pageNumber: Int) {
    withContext(Dispatchers.IO) {
      if (isLoggable(Log.DEBUG, "pages")) {
        logMultiline(Log.DEBUG, "pages", "openFile ${scoreLike.describeScoreLike()}")
      }

      checkFileCanBeOpened(scoreLike.localFile)

      when (scoreLike.localFile.itemType) {
        ItemType.SCORE -> {
          // Page comes from the caller, score index is 0 and the id list holds just this item, so
          // the viewer shows one score.
          pdfViewerConfigRepository.currentPageNumber = pageNumber
          pdfViewerConfigRepository.currentScoreNumber = 0
          pdfViewerConfigRepository.currentScoresItemIds = mutableListOf(scoreLike.itemId)
          pdfViewerConfigRepository.currentSetListId = -777L
          mainActivityRouter.navigate(PdfViewerRoute)
        }

        ItemType.RECORDING ->  {
          mediaPlayerInteractor.playLocalFile(scoreLike.localFile.id)
        }

        else -> { }
      }
    }
  }

  suspend fun openScoreAtCurrentPage(scoreLike: ScoreLike) {
    withContext(Dispatchers.IO) {
      // The database copy is preferred so that lastOpenedPage is current; the passed object is
      // used only when no stored score is found.
      val score = localFileInteractor.loadScoreByItemId(scoreLike.itemId) ?: scoreLike
      openFile(score, score.lastOpenedPage)
    }
  }

  suspend fun openScoreAtFirstPage(scoreLike: ScoreLike) {
    withContext(Dispatchers.IO) {
      openFile(scoreLike, 0)
    }
  }

  /**
   * Opens a downloaded score, or downloads it when not available yet.
   */
  suspend fun openOrDownloadScore(scoreLike: ScoreLike) {
    // A stored score opens at page 0, an absent or failed one is queued at high priority, and any
    // other state is ignored.
    when (scoreLike.localFile.localState) {
      LocalFileState.STORED -> openScoreAtFirstPage(scoreLike)
      LocalFileState.ABSENT, LocalFileState.FAILED ->
        downloadServiceInteractor.toggleDownload(scoreLike.localFile, DownloadPriority.HIGH)
      else -> { }
    }
  }

  /**
   * Non-score files are ignored; scores are handed to the router, which does no checks here.
   */
  fun openLocalFile(localFile: LocalFile) {
    if (localFile.isScore) {
      mainActivityRouter.navigate(RequestedRoute.Score(localFile))
    }
  }

  /**
   * Writes the same single-score viewer state as openFile, but at page 0, without
   * checkFileCanBeOpened and without navigating.
   */
  suspend fun openScoreWithoutRedirect(scoreLike: ScoreLike) {
    withContext(Dispatchers.IO) {
      if (isLoggable(Log.DEBUG, "pages")) {
        logMultiline(Log.DEBUG, "pages", "openFileWithoutRedirect ${scoreLike.describeScoreLike()}")
      }
      pdfViewerConfigRepository.currentPageNumber = 0
      pdfViewerConfigRepository.currentScoreNumber = 0
      pdfViewerConfigRepository.currentScoresItemIds = mutableListOf(scoreLike.itemId)
      pdfViewerConfigRepository.currentSetListId = -777L
    }
  }

  /**
   * Throws from checkSetListCanBeOpened, or for score lists with nothing openable, before any
   * viewer state is touched.
   */
  suspend fun openSetList(setList: SetList, scoreNumber: Int, pageNumber: Int = 0) {
    withContext(Dispatchers.IO) {
      if (isLoggable(Log.DEBUG, "pages")) {
        logMultiline(Log.DEBUG, "pages", "openList ${setList.getUniqueKey()}")
      }

      checkSetListCanBeOpened(setList)

      // A changed hash is stored and the list's timestamp updated here, so every open path that
      // reaches this point records the new contents.
      if (setList.isFlatItemsHashChanged()) {
        setList.storeFlatItemsHash()
        setListRepository.updateTimestamp(setList)
      }

      val localFiles = setList.getLocalFiles()
      when (setList.listType) {
        ItemType.SCORE -> {
          // Stricter than the earlier check: at least one file must both have pages and exist on
          // disk, not merely be marked STORED.
          val anyFileDownloaded = localFiles.any { it.pageNumbers.isNotEmpty() && it.localFile.fileExists(settingsRepository.dirForSaving) }
          if (!anyFileDownloaded) {
            throw SetListEmptyException(setList, resourceInteractor.getString(R.string.none_files_downloaded))
          }

          pdfViewerConfigRepository.currentPageNumber = pageNumber
          pdfViewerConfigRepository.currentScoreNumber = scoreNumber
          pdfViewerConfigRepository.currentScoresItemIds = localFiles.map { it.itemId }.toMutableList()
          pdfViewerConfigRepository.currentSetListId = setList.id
          mainActivityRouter.navigate(PdfViewerRoute)
        }

        ItemType.RECORDING -> {
          // Playback starts at scoreNumber; no pdf viewer state is written for recording lists.
          if (localFiles.isNotEmpty()) mediaPlayerInteractor.playSetList(setList.id, scoreNumber)
        }

        else -> { }
      }
    }
  }

  /** Reopens the set list found by [blockHash] when all of its files are stored. */
  suspend fun openSetListByBlockHash(blockHash: String) {
    // An unknown hash returns silently; otherwise the outcome depends on file states.
    withContext(Dispatchers.IO) {
      val setList = setListRepository.findByBlockHash(blockHash) ?: return@withContext
      val localFiles = setList.getLocalFiles()
      val anyFileDownloaded = localFiles.isNotEmpty()
      val allFilesDownloaded = localFiles.all { it.localFile.localState == LocalFileState.STORED }
      val anyFileFailed = localFiles.any { it.localFile.localState == LocalFileState.FAILED }
      when {
        // For example, [STORED, FAILED] gives Corrupted, [STORED, ABSENT] gives Empty, and an
        // empty list matches no branch and does nothing.
        anyFileDownloaded && allFilesDownloaded -> reopenSetList(setList)
        anyFileFailed -> throw SetListCorruptedException(setList, resourceInteractor.getString(R.string.files_failed_download))
        anyFileDownloaded -> throw SetListEmptyException(setList, resourceInteractor.getString(R.string.none_files_downloaded))
      }
    }
  }

  /**
   * Reopen a set list at its last viewed position:
   * - openIndex = list.lastOpenedIndexValue
   * - openPage  = list.lastOpenedPageValue
   *
   * When the flat items hash has changed, the list is opened from the first item instead.
   */
  suspend fun reopenSetList(setList: SetList) {
    withContext(Dispatchers.IO) {
      // The list is reloaded by id so the hash and last-opened values are current; a list no
      // longer found is skipped silently.
      val fresh = setListInteractor.getSetList(setList.id) ?: return@withContext

      // Both branches end in openSetList, which then stores the new hash, so the next reopen
      // resumes normally.
      if (fresh.isFlatItemsHashChanged()) {
        // List was modified since last open — don't resume, start from the first item.
        openSetListFromStart(fresh)
      } else {
        openSetList(fresh, fresh.lastOpenedIndexOrZero, fresh.lastOpenedIndexPageOrZero)
      }
    }
  }

  suspend fun downloadAllInSetList(setList: SetList) {
    withContext(Dispatchers.IO) {
      // Only scores whose local state is absent or failed are queued; stored or in-progress files
      // are left alone.
      val files = setList.getScores().map { it.localFile }.filter { it.localState.isAbsentOrFailed() }
      downloadServiceInteractor.enqueueAll(files, DownloadPriority.HIGH)
    }
  }

  /**
   * Passes the arguments straight to the router without any of the checks used by the other open
   * paths.
   */
  fun openSetListRoute(setList: SetList, index: Int, localFiles: List<LocalFile>) {
    mainActivityRouter.navigate(RequestedRoute.SetList(setList, index, localFiles))
  }
}
