/*
 * Updates the last-opened state of set lists, local files and bookmarks. Each entity gets a
 * last-opened time, which is null on the bulk paths, and its timestamp is saved only when the
 * entity reports a change. refreshRecentFiles handles entries older than 90 days first, then the
 * pages fetched with 200 and 0. clearAll goes through whatever the repositories return with their
 * default arguments.
 */
package com.lantato.app.domain

import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SetListRepository
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentFilesInteractor @Inject constructor(
  private val localFileRepository: LocalFileRepository,
  private val setListRepository: SetListRepository,
  private val bookmarkRepository: BookmarkRepository
) {
  companion object {
    /**
     * cleanOldEntries sets its cutoff this many days before the current time.
     */
    private const val MAX_DAYS_TO_LIVE = 90
  }

  /**
   * Each repository is queried after the old-entry pass, and every returned entity goes through
   * its delete helper.
   */
  suspend fun refreshRecentFiles() = withContext(Dispatchers.IO) {
    cleanOldEntries()

    setListRepository.searchSetListPage(null, 200L, 0L).forEach {
      deleteSetList(setList = it, lastOpenedTime = null)
    }
    localFileRepository.findRecentFilesPaged(null, 200L, 0L).forEach {
      deleteLocalFile(file = it, lastOpenedTime = null)
    }
    bookmarkRepository.queryBookmarks(200L, 0L).forEach {
      deleteBookmark(bookmark = it, lastOpenedTime = null)
    }
  }

  /**
   * Each query gets the cutoff Date along with 0, 0 and an empty string. Every entry it returns is
   * passed on with a null time.
   */
  private suspend fun cleanOldEntries() = withContext(Dispatchers.IO) {
    val deletionDate = Calendar.getInstance()
      .apply { add(Calendar.DATE, -MAX_DAYS_TO_LIVE) }.time

    setListRepository.searchSetListPage(null, 0L, 0L, "", deletionDate).forEach {
      deleteSetList(setList = it, lastOpenedTime = null)
    }
    localFileRepository.findRecentFilesPaged(null, 0L, 0L, "", deletionDate).forEach {
      deleteLocalFile(file = it, lastOpenedTime = null)
    }
    bookmarkRepository.queryBookmarks(0L, 0L, "", deletionDate).forEach {
      deleteBookmark(bookmark = it, lastOpenedTime = null)
    }
  }

  suspend fun clearAll() {
    setListRepository.searchSetListPage().forEach {
      deleteSetList(setList = it, lastOpenedTime = null)
    }
    localFileRepository.findRecentFilesPaged(null).forEach {
      deleteLocalFile(file = it, lastOpenedTime = null)
    }
    bookmarkRepository.queryBookmarks().forEach {
      deleteBookmark(bookmark = it, lastOpenedTime = null)
    }
  }

  /**
   * The repository is written only when updateLastOpened returns true, so an unchanged set list
   * causes no update. currentTimeOffset is passed straight through.
   */
  fun deleteSetList(setList: SetList, lastOpenedTime: Int?, currentTimeOffset: Int = 0) {
    if (setList.updateLastOpened(lastOpenedTime, currentTimeOffset)) {
      setListRepository.updateTimestamp(setList)
    }
  }

  /**
   * lastOpenedTime defaults to 0 here. The timestamp is saved only when setReadPosition returns
   * true.
   */
  fun deleteLocalFile(file: LocalFile, lastOpenedTime: Int? = 0) {
    if (file.setReadPosition(lastOpenedTime)) {
      localFileRepository.updateTimestamp(file)
    }
  }

  fun deleteBookmark(bookmark: Bookmark, lastOpenedTime: Int?) {
    if (bookmark.setReadPosition(lastOpenedTime)) {
      bookmarkRepository.updateTimestamp(bookmark)
    }
  }

  /**
   * Only LocalFile and Bookmark are handled; any other ScoreLike has no effect.
   */
  fun deleteScoreLike(scoreLike: ScoreLike, lastOpenedTime: Int?) {
    when (scoreLike) {
      is LocalFile -> deleteLocalFile(file = scoreLike, lastOpenedTime = lastOpenedTime)
      is Bookmark -> deleteBookmark(bookmark = scoreLike, lastOpenedTime = lastOpenedTime)
    }
  }
}
