/*
 * Backs an options popup for one local score or recording file. It keeps the file id, an optional
 * folder id and a looked-up composer id, and turns each user choice into a MainActivityRouter
 * navigation, dismissing dialogs first. The file record is loaded lazily and the stored LANTATO
 * page id is derived from it, so setScoreId must run before anything reads them. Network steps are
 * Rx chains shown with progress, while the composer lookup runs in the suspend doNothing override.
 */
package com.lantato.app.presentation.localFile.common.popups.scorelike

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.ComposerInteractor
import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.domain.LantatoSearchInteractor
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.domain.ResourceInteractor
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.library.LibraryInteractor
import com.lantato.app.domain.setlist.SetListInteractor
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.base.withProgressCompletable
import com.lantato.app.presentation.base.withProgressSingle
import com.lantato.app.presentation.main.LantatoPageRoute
import com.lantato.app.presentation.main.LantatoPersonRoute
import com.lantato.app.presentation.main.MainActivityRouter
import com.lantato.app.presentation.main.RecordingFolderRoute
import com.lantato.app.presentation.main.ScoreFolderRoute
import com.lantato.app.presentation.shared.FileListOpenerPresenter
import com.lantato.app.presentation.shared.FileListOpenerView
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.system.AppSchedulers
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ScoreLikeOptionPresenter @Inject constructor(
        private val localFileInteractor: LocalFileInteractor,
        private val mainActivityRouter: MainActivityRouter,
        private val compositionInteractor: CompositionInteractor,
        private val appSchedulers: AppSchedulers,
        private val lantatoSearchInteractor: LantatoSearchInteractor,
        private val resourceInteractor: ResourceInteractor,
        private val composerInteractor: ComposerInteractor,
        private val libraryInteractor: LibraryInteractor,
        @ActivityContext
        private val context: Context,
        override val openEntitiesInteractor: OpenEntitiesInteractor,
        private val downloadServiceInteractor: DownloadServiceInteractor,
        override val setListInteractor: SetListInteractor,
        override val syncModeInteractor: SyncModeInteractor
) : BasePresenter<ScoreLikeOptionView>(), FileListOpenerPresenter {
    /**
     * Meets FileListOpenerPresenter's downloadInteractor by handing back the injected download
     * service interactor.
     */
    override val downloadInteractor get() = downloadServiceInteractor

    // -777L marks an id that has not been set or found
    private var scoreId: Long = -777L
    private var personId: Long = -777L
    private var folderId = -777L
    /**
     * Loaded once, on first access, and throws if no file matches scoreId, including while it is
     * still -777L; changing scoreId later does not reload it.
     */
    private val score: LocalFile by lazy {
        localFileInteractor.getLocalFileById(scoreId) ?: throw IllegalStateException("Score should not be null here")
    }
    /**
     * Falls back to -777L when the score stores no page id; redirectToLantatoPage and the
     * availability flag compare against that value.
     */
    private val lantatoPageId by lazy {
        score.getLantatoPageId() ?: -777L
    }

    fun getScoreId(): Long {
        return scoreId
    }

    fun reopenScore() {
        // Hands the cached file to the inherited reopenScoreLike.
        reopenScoreLike(score)
    }

    fun openInFolder() {
        viewState.dismissAllDialogs()
        // Walks the library tree for the score's item type to find this file's node; if none
        // matches, dialogs are already gone but nothing navigates. Scores get a score folder route
        // and anything else a recording folder route, both built from the node's path string and
        // folderId.
        libraryInteractor.getRootNode(score.itemType).findByFile { it.id == scoreId }?.let { node ->
            mainActivityRouter.navigate(if (score.isScore) ScoreFolderRoute(node.path.pathString, folderId) else RecordingFolderRoute(node.path.pathString, folderId))
        }
    }


    /**
     * In the search query, + binds tighter than ?:, so title and composer are joined only when
     * fileUrl is null: a title "Sonata" with composer "Mozart" gives "Sonata Mozart".
     */
    fun redirectToLantatoPage() {
        if (lantatoPageId != -777L) {
            // Navigation waits for the page info refetch, so a failed fetch leaves the popup open.
            subscribeCompletable(
                    compositionInteractor.retryFetchPageInfo(lantatoPageId)
                            .observeOn(appSchedulers.mainThread)
                            .withProgressCompletable(viewState)
            ) {
                viewState.dismissAllDialogs()
                mainActivityRouter.navigate(LantatoPageRoute(lantatoPageId))
            }
        } else {
            // Without a stored page id, searches LANTATO by fileUrl, or by title plus composer. The
            // first result is used, and an empty result fails with a localized message. Page info
            // is fetched before the page is emitted.
            subscribeSingle(
                    lantatoSearchInteractor.requestSearch(score.fileUrl ?: score.getWorkTitleOrTitle() + " " + score.composer)
                            .observeOn(appSchedulers.mainThread)
                            .withProgressSingle(viewState)
                            .map { it.pages.firstOrNull() ?: throw IllegalStateException(resourceInteractor.getString(R.string.lantato_page_invalid).toString()) }
                            .flatMap { compositionInteractor.retryFetchPageInfo(it.id).toSingleDefault(it) }
                            .observeOn(appSchedulers.mainThread)
            ) {
                // The value here is the first search result, passed on unchanged by
                // toSingleDefault once its page info has been fetched.
                viewState.dismissAllDialogs()
                mainActivityRouter.navigate(LantatoPageRoute(it.id))
            }
        }
    }

    fun openComposerPage() {
        // Stays inert until doNothing has resolved a composer id.
        if (personId != -777L) {
            viewState.dismissAllDialogs()
            mainActivityRouter.navigate(LantatoPersonRoute(personId))
        }
    }

    /**
     * Looks up the score's composer by name to set personId and tells the view whether the
     * composer page can open; with no composer on the score, neither personId nor the view
     * changes.
     */
    override suspend fun doNothing() {
        super.doNothing()
        score.composer?.let { personName ->
            personId = composerInteractor.fetchComposerByName(personName)?.id ?: -777L
            viewState.setComposerPageAvailable(personId != -777L)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Reading lantatoPageId loads score here, so the score id has to be set before the first
        // view attaches.
        viewState.setLANTATOPageAvailable(lantatoPageId != -777L)
    }

    /**
     * Must run before the first access to score or lantatoPageId, because both are cached lazily.
     */
    fun setScoreId(scoreId: Long) {
        this.scoreId = scoreId
    }

    /**
     * Used only by the folder routes built in openInFolder.
     */
    fun setFolderId(folderId: Long) {
        this.folderId = folderId
    }

    /**
     * Both views are the Moxy viewState, exposed under the types FileListOpenerPresenter expects.
     */
    override val view: BaseView
        get() = viewState
    override val fileListOpenerView: FileListOpenerView
        get() = viewState

    fun showFullInfo() {
        // Reading score loads it if needed, so this also throws when scoreId matches no file.
        viewState.showFullInfo(score.id)
    }
}
