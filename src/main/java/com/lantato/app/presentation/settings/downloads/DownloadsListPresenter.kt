package com.lantato.app.presentation.settings.downloads

import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.entity.Download
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.system.AppSchedulers

import javax.inject.Inject

import moxy.InjectViewState

/**
 * Displays the list of files that still have to be downloaded to local storage.
 * Stored, disabled and broken files are left out; download progress comes from
 * the download progress publisher.
 */
@InjectViewState
class DownloadsListPresenter @Inject constructor(
    private val localFileInteractor: LocalFileInteractor,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    private val settingsRepository: SettingsRepository,
    private val appSchedulers: AppSchedulers
) : BasePresenter<DownloadsListView>() {

    /**
     * Both subscriptions are made here, so they are set up once, on the first view attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Download progress, keyed by download key
        subscribeObservable(
            downloadProgressPublisher.observeDownloads().observeOn(appSchedulers.mainThread)
        ) { map: Map<String, Download> -> viewState.updateDownloadProgress(map) }

        // Observe files that are not downloaded yet
        val files = localFileInteractor
            .getLocalFilesByType()
            .map { allFiles ->
                allFiles
                    .filter { it.localState != LocalFileState.STORED }
                    .filter { it.localState != LocalFileState.DISABLED }
                    .filter { it.localState != LocalFileState.BROKEN }
                    .filter { !it.fileExists(settingsRepository.dirForSaving) }

                    .distinctBy { it.serverId }
                    .sortedWith(
                        compareBy<LocalFile> { it.localState.sortKey }
                            .thenBy { it.createdAt }
                    )
            }
            .observeOn(appSchedulers.mainThread)

        // Each emission has already been filtered, reduced to the first file per serverId, and
        // ordered by state sort key, then creation time.
        subscribeObservable(files) { list ->
            viewState.setPlaceHolderVisibility(list.isEmpty())
            // An empty list only shows the placeholder; the previously shown list is not replaced.
            if (list.isNotEmpty()) {
                viewState.showDownloadsList(list)
            }
        }
    }

    /**
     * Passes a single file to the download service with low priority.
     */
    fun downloadFile(localFile: LocalFile) {
        downloadServiceInteractor.toggleDownload(localFile, DownloadPriority.LOW)
    }

    /**
     * Downloads the entire library
     */
    fun downloadAll() {
        // Every file from the single query is enqueued as returned, without the state, on-disk and
        // serverId filtering applied to the displayed list.
        subscribeSingle(
            localFileInteractor
                .getLocalFilesSingle()
                .observeOn(appSchedulers.mainThread)
        ) { list ->
            downloadServiceInteractor.enqueueAll(list, DownloadPriority.LOW)
        }
    }

    /**
     * Cancels all downloads
     */
    fun cancelDownloads() {
        // Stops all downloads in the service, not only those shown in this list.
        downloadServiceInteractor.stopAllDownloads()
    }
}
