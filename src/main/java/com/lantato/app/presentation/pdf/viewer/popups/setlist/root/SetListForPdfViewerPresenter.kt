/*
 * Builds the display state for the items of one set list and reacts to taps on them. The set list
 * is read once, lazily, from the PDF navigation interactor. Each download-progress emission and
 * each loadScore call rebuilds the whole state through pushViewState and hands it to the view. The
 * tap handlers run in coroutines and check the index against getScoreItems. They then toggle a
 * download, move to a score, enqueue a file or ask the view for a dialog. scoreId must be assigned
 * before calling loadScore or notifyScoreId.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.pdf.PdfNavigationInteractor
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.localFile.recycler.findUpdatedPositions
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.ext.common.collections.isOutOfBounds
import com.lantato.data.ScoreLike
import com.lantato.data.SetListInvalidItem
import com.lantato.data.SetListItem
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import com.lantato.data.entity.Download
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.system.AppSchedulers
import dagger.hilt.android.qualifiers.ActivityContext
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class SetListForPdfViewerPresenter @Inject constructor(
    @ActivityContext val context: Context,
    override val openEntitiesInteractor: OpenEntitiesInteractor,
    override val syncModeInteractor: SyncModeInteractor,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val localFileInteractor: LocalFileInteractor,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    private val pdfNavigationInteractor: PdfNavigationInteractor,
    private val appSchedulers: AppSchedulers,
    override val setListInteractor: SetListInteractor
) : BasePresenter<SetListForPdfViewerView>(), FileListOpenerPresenter {

    /**
     * view and fileListOpenerView both return the same viewState, so the shared opener logic talks
     * to this presenter's view.
     */
    override val view: BaseView
        get() = viewState

    override val fileListOpenerView: FileListOpenerView
        get() = viewState

    override val downloadInteractor get() = downloadServiceInteractor

    /**
     * Because of the lazy delegate, the set list is read on first access only, and later changes
     * in pdfNavigationInteractor are not seen here.
     */
    private val currentSetList: SetList? by lazy {
        pdfNavigationInteractor.setList
    }

    private var score: ScoreLike? = null

    /**
     * Stays empty until the publisher's first emission.
     */
    private var downloads: Map<String, Download> = mapOf()

    var selectedIndex: Int = 0

    var scoreId = -777L
    var setListId = -777L

    /**
     * With no set list, the state still carries the score's set-list count, which is 0 until
     * loadScore has loaded a score with set lists.
     */
    private fun pushViewState() {
        val setList = currentSetList
        val scoreSetListCount = score?.setLists?.size ?: 0

        val uiState = if (setList != null) {
            // selectedIndex goes through getValidIndex before it is used both for highlighting and
            // as selectedListIndex.
            val setListIndex = setList.getValidIndex(selectedIndex)

            setList.resolveLocalFiles().findUpdatedPositions(downloads)

            SetListForPdfViewerUiState(
                title = "${context.getString(R.string.setlist)} (${setList.name})",
                items = createItemUiStates(context, setList, setListIndex),
                setListCount = scoreSetListCount,
                selectedListIndex = setListIndex
            )
        } else {
            SetListForPdfViewerUiState(
                title = context.getString(R.string.setlists),
                items = listOf(),
                setListCount = scoreSetListCount,
                selectedListIndex = 0
            )
        }

        viewState.setUiState(uiState)
    }

    /**
     * Uses the same index into getPathStrings(true) and getScoreItems, so the path list must have
     * at least as many entries as the score items, or the lookup throws.
     */
    private fun createItemUiStates(
        context: Context,
        setList: SetList,
        setListIndex: Int
    ): List<SetListForPdfViewerItemUiState> {
        val subtitles = setList.getPathStrings(true)
        return setList.getScoreItems().mapIndexed { index, setListItem ->
            setListItem.createItemUiState(
                context,
                selected = index == setListIndex,
                subtitle = subtitles[index]
            )
        }
    }

    /**
     * The download stream is subscribed only when a set list exists. Without one, only loadScore
     * pushes state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (currentSetList != null) {
            downloadProgressPublisher.observeDownloads()
                .observeOn(appSchedulers.mainThread)
                .subscribeObservable {
                    downloads = it
                    pushViewState()
                }
        }
    }

    /**
     * ScoreLike items can be selected. SetListInvalidItem items are shown as unavailable with no
     * selection flag. Any other item type throws IllegalStateException, which ends the whole list
     * build.
     */
    private fun SetListItem.createItemUiState(
        context: Context,
        selected: Boolean,
        subtitle: String
    ): SetListForPdfViewerItemUiState {
        // The sync mode is read again for every item on every rebuild.
        val syncMode = syncModeInteractor.getSyncMode()
        return when (this) {
            is ScoreLike -> SetListForPdfViewerItemUiState.fromScoreLike(
                context = context,
                scoreLike = this,
                syncMode = syncMode,
                isSelected = selected,
                pathString = subtitle
            )
            is SetListInvalidItem -> SetListForPdfViewerItemUiState.unavailable(
                context = context,
                itemId = itemId,
                pathString = subtitle
            )
            else -> error("SetList item not support [${this.javaClassSimpleName()}] yet")
        }
    }

    /**
     * An index out of range or a missing set list makes the call return silently. Only ScoreLike
     * items toggle a download, always at HIGH priority.
     */
    fun downloadItem(index: Int) = launch {
        val setList = currentSetList ?: return@launch
        val items = setList.getScoreItems()

        if (items.isOutOfBounds(index)) return@launch

        val item = items[index]

        if (item is ScoreLike) {
            downloadServiceInteractor.toggleDownload(item.localFile, DownloadPriority.HIGH)
        }
    }

    fun openItem(index: Int) = launch {
        val presenter = this@SetListForPdfViewerPresenter
        val setList = currentSetList ?: return@launch
        val items = setList.getScoreItems()

        if (items.isOutOfBounds(index)) return@launch

        val item = items[index]

        // Items that are not ScoreLike, and scores with a null or empty file name, are ignored.
        if (item !is ScoreLike || item.localFile.fileName.isNullOrEmpty()) return@launch

        confirmScoreAction(item) {
            val localFiles = setList.getLocalFiles()
            val localFileState = item.localFile.localState
            // index counts positions in getScoreItems, while moveToScore and the dialog take the
            // index produced by toValidIndex.
            val rawIndex = setList.toValidIndex(index)

            // The branches are checked in order. A stored file opens even when it is the only
            // file, so it is never enqueued again. A file already in progress does nothing.
            when {
                localFiles.isEmpty() ->
                    presenter.viewState.moveToScore(rawIndex)
                localFileState == LocalFileState.STORED ->
                    presenter.viewState.moveToScore(rawIndex)
                localFileState.isInProgress() -> return@confirmScoreAction
                // With exactly one local file, that file is enqueued instead of showing the
                // download-all or this-file dialog.
                localFiles.size == 1 ->
                    presenter.downloadServiceInteractor.enqueue(localFiles.last(), DownloadPriority.HIGH)
                else -> presenter.fileListOpenerView.showDownloadOrThisFileDialog(
                    setList = setList,
                    position = rawIndex,
                    onDownloadAllClick = { presenter.downloadSetList(setList) },
                    onThisFileClick = { presenter.downloadSetListItem(setList, rawIndex) }
                )
            }
        }
    }

    /**
     * Delegates unchanged to the FileListOpenerPresenter implementation.
     */
    override fun confirmScoreAction(scoreLike: ScoreLike, action: () -> Unit) {
        super.confirmScoreAction(scoreLike, action)
    }

    override fun downloadSetList(setList: SetList) {
        super.downloadSetList(setList)
    }

    override fun downloadSetListItem(setList: SetList, index: Int) {
        super.downloadSetListItem(setList, index)
    }

    /**
     * Sends whatever scoreId currently holds, so the caller must assign it first.
     */
    fun notifyScoreId() {
        viewState.showAddToSetListPopup(scoreId)
    }

    fun loadScore() = launch {
        score = localFileInteractor.getScoreLike(scoreId)
        pushViewState()
    }
}
