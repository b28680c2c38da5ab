/*
 * Decides, for a set list item or a single score, whether to open it at once, queue downloads
 * first, or ask the user through a dialog. Set list entry points look the set list up by id,
 * inspect each file's local state and then open, show a choice dialog or enqueue downloads.
 * Opening work goes through checkSharing, and item-level opening also through confirmScoreAction,
 * so shared content waits on ensureSharingEnabled while sharing is disabled. Implementers supply
 * the view, the three interactors and the coroutine scope that open calls are launched in.
 */
package com.lantato.app.presentation.shared

import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.presentation.localFile.setList.content.SetListContentPath
import com.lantato.core.ext.common.collections.isInBounds
import com.lantato.data.ScoreLike
import com.lantato.data.SetListInvalidItem
import com.lantato.data.Shareable
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Common logic for opening lists of files item by item.
 */
interface FileListOpenerPresenter : SharingCheckerPresenter, CoroutineScope {

    /**
     * Gates on the sharing state of the score's local file, not of the score itself.
     */
    fun confirmScoreAction(scoreLike: ScoreLike, action: () -> Unit) =
        checkSharing(scoreLike.localFile, action)

    /**
     * Runs [action] right away, unless [shareable] is shared while sharing is disabled;
     * then sharing has to be enabled first.
     */
    fun checkSharing(shareable: Shareable, action: () -> Unit) {
        // Both conditions are needed; an unshared item runs immediately even while sharing is
        // disabled.
        if (shareable.isShared && isSharingDisabled()) {
            ensureSharingEnabled(action)
        } else {
            action()
        }
    }

    // The "download all" answer of showDownloadOrOpenFileDialog queues the whole list.
    fun downloadWholeSetList(setList: SetList) = downloadSetList(setList)

    /**
     * Shows the choice dialogs used by openSetListItemById.
     */
    val fileListOpenerView: FileListOpenerView

    val downloadInteractor: DownloadServiceInteractor
    val openEntitiesInteractor: OpenEntitiesInteractor
    val setListInteractor: SetListInteractor

    /*********************************
     * Set list interaction
     *********************************/

    fun downloadSetList(setList: SetList) {
        // Only queues every local file at high priority; nothing is opened or dismissed.
        downloadInteractor.enqueueAll(
            setList.getLocalFiles(),
            DownloadPriority.HIGH
        )
    }

    /**
     * Precondition: index must be inside getScores(), which openSetListItemById checks before
     * showing the dialog that calls this. Every file is queued, and a score item is then opened
     * with the whole file list.
     */
    private fun downloadSetListFromItem(setList: SetList, index: Int) {
        val files = setList.getLocalFiles()
        downloadInteractor.enqueueAll(
            files,
            DownloadPriority.HIGH
        )
        if (setList.getScores()[index].localFile.isScore) {
            downloadFilesFromItem(setList, index, files)
        }
        // Dialogs and popups are dismissed even when the item is not a score and nothing was
        // opened.
        view.dismissAllDialogs()
        view.dismissAllPopups()
    }

    /**
     * Queues only the selected item's file and leaves dialogs and nothing opened.
     */
    fun downloadSetListItem(setList: SetList, index: Int) {
        val scoreLike = setList.getScores()[index]
        downloadInteractor.enqueue(
            scoreLike.localFile,
            DownloadPriority.HIGH
        )
    }

    /**
     * The "this file" answer: queues the one file and, for a score, opens the route with just that
     * file.
     */
    private fun downloadListItem(setList: SetList, index: Int) {
        val scoreLike = setList.getScores()[index]
        downloadInteractor.enqueue(scoreLike.localFile, DownloadPriority.HIGH)
        if (scoreLike.localFile.isScore) {
            downloadFileFromItem(setList, index, scoreLike.localFile)
        }
        view.dismissAllDialogs()
        view.dismissAllPopups()
    }

    private fun downloadFileFromItem(setList: SetList, index: Int, localFile: LocalFile) {
        downloadFilesFromItem(setList, index, listOf(localFile))
    }

    /**
     * Passes two gates, the set list's sharing and then the item file's sharing. Scores are
     * fetched again inside the action, and an out-of-range index quietly does nothing.
     */
    private fun downloadFilesFromItem(setList: SetList, index: Int, localFiles: List<LocalFile>) {
        checkSharing(setList) {
            val scoreLikes = setList.getScores()
            if (!scoreLikes.isInBounds(index)) {
                return@checkSharing
            }
            val scoreLike = scoreLikes[index]
            confirmScoreAction(scoreLike) {
                // localFiles is either the whole set list's files or the single selected file,
                // depending on the caller.
                openEntitiesInteractor.openSetListRoute(setList, index, localFiles)
                view.dismissAllDialogs()
                view.dismissAllPopups()
            }
        }
    }

    private fun openItemAfterCheck(setList: SetList, index: Int) {
        checkSharing(setList) {
            val scoreLikes = setList.getScores()
            if (!scoreLikes.isInBounds(index)) {
                return@checkSharing
            }
            val scoreLike = scoreLikes[index]
            confirmScoreAction(scoreLike) {
                // Opening runs on the IO dispatcher; the view is touched only after switching back
                // to Main.
                launch(Dispatchers.IO) {
                    openEntitiesInteractor.openSetList(setList, index)
                    withContext(Dispatchers.Main) {
                        view.dismissAllDialogs()
                        view.dismissAllPopups()
                    }
                }
            }
        }
    }

    /*********************************
     * Individual score like interaction
     *********************************/

    fun openScoreLike(scoreLike: ScoreLike) {
        confirmScoreAction(scoreLike) {
            launch {
                // Stored files open at the current page; absent or failed ones are queued and then
                // opened as a local file; any other state is ignored.
                when (scoreLike.localFile.localState) {
                    LocalFileState.STORED -> {
                        openEntitiesInteractor.openScoreAtCurrentPage(scoreLike)
                    }
                    LocalFileState.ABSENT, LocalFileState.FAILED -> {
                        downloadInteractor.enqueue(scoreLike.localFile, DownloadPriority.HIGH)
                        openEntitiesInteractor.openLocalFile(scoreLike.localFile)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Same branching as openScoreLike, except a stored score opens at its first page.
     */
    fun reopenScoreLike(scoreLike: ScoreLike) {
        confirmScoreAction(scoreLike) {
            launch {
                when (scoreLike.localFile.localState) {
                    LocalFileState.STORED -> {
                        openEntitiesInteractor.openScoreAtFirstPage(scoreLike)
                    }
                    LocalFileState.ABSENT, LocalFileState.FAILED -> {
                        downloadInteractor.enqueue(scoreLike.localFile, DownloadPriority.HIGH)
                        openEntitiesInteractor.openLocalFile(scoreLike.localFile)
                    }
                    else -> {}
                }
            }
        }
    }

    /*********************************
     * Set list item interaction
     *********************************/

    private fun computeItemIndex(path: SetListContentPath, index: Int): Int {
        // Maps an item position in the deepest set list of path to a score index in the outermost
        // list. Items up to and including index add their score count: a nested set list adds its
        // scores at depth + 1, an invalid item adds nothing, anything else adds one. Example:
        // offset 3, items [score, set list of 2 scores], index 1 gives 2, then 3, then 5. index
        // must be below the item count, or items[entityIndex] throws.
        var result = path.getOffset() - 1
        var entityIndex = 0
        val items = path.getLastSetList().resolveItems()
        val depth = path.getSize()
        while (entityIndex <= index) {
            when (val item = items[entityIndex]) {
                is SetList -> {
                    result += item.getScores(depth + 1).size
                }
                is SetListInvalidItem -> {
                    // do nothing
                }
                else -> {
                    result++
                }
            }
            entityIndex++
        }
        return result
    }

    fun openSetListContentItem(path: SetListContentPath, index: Int) {
        // An empty path opens nothing.
        if (path.isEmpty()) {
            return
        }
        val itemIndex = computeItemIndex(path, index)
        // The computed index counts scores of the outermost set list, so that list's id is used.
        openSetListItemById(path.getFirstSetList().id, itemIndex)
    }

    fun openSetListById(id: Long) {
        // Opening a set list by id starts at its first item.
        openSetListItemById(id, 0)
    }

    private fun openSetListItemById(setListId: Long, itemIndex: Int) {
        // A missing set list, one without scores or an out-of-range index all return without
        // feedback.
        val setList = setListInteractor.getSetList(setListId) ?: return
        if (!setList.hasScores()) {
            return
        }
        val scoreLikes = setList.getScores()
        if (!scoreLikes.isInBounds(itemIndex)) {
            return
        }
        val localState = scoreLikes[itemIndex].localFile.localState
        // Checked over every score, not just the selected one.
        val allStored = scoreLikes.all { it.localFile.localState == LocalFileState.STORED }
        val localFiles = setList.getLocalFiles()
        if (allStored) {
            openItemAfterCheck(setList, itemIndex)
        } else if (localState == LocalFileState.STORED) {
            // Only the selected file is stored, so the user picks between queuing the whole list
            // before opening and opening just this item.
            fileListOpenerView.showDownloadOrOpenFileDialog(
                setList,
                itemIndex,
                onDownloadAllClick = {
                    downloadWholeSetList(setList)
                    openItemAfterCheck(setList, itemIndex)
                },
                onOpenFileClick = {
                    openItemAfterCheck(setList, itemIndex)
                }
            )
        } else if (!localState.isInProgress()) {
            // Reached when the selected file is not stored and not in progress; an in-progress
            // selection does nothing. A single-file list is queued and, if it is a score, opened
            // without a dialog.
            if (localFiles.size == 1) {
                val localFile = localFiles.single()
                downloadInteractor.enqueue(localFile, DownloadPriority.HIGH)
                if (localFile.isScore) {
                    downloadFileFromItem(setList, itemIndex, localFile)
                }
            } else {
                // Several files: the user picks between downloading all from this item and this
                // file only.
                fileListOpenerView.showDownloadOrThisFileDialog(
                    setList,
                    itemIndex,
                    onDownloadAllClick = {
                        downloadSetListFromItem(setList, itemIndex)
                    },
                    onThisFileClick = {
                        downloadListItem(setList, itemIndex)
                    }
                )
            }
        }
    }

    /**
     * Open the whole set list.
     *
     * @param setList set list to open.
     */
    fun openSetList(setList: SetList) {
        // Only the set list's own sharing is checked here, no per-item check; reopenSetList runs
        // in the presenter's scope, and dismissal switches to Main.
        checkSharing(setList) {
            launch {
                openEntitiesInteractor.reopenSetList(setList)
                withContext(Dispatchers.Main) {
                    view.dismissAllDialogs()
                    view.dismissAllPopups()
                }
            }
        }
    }
}
