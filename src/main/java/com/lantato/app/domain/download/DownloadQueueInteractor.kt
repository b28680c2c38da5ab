package com.lantato.app.domain.download

import android.util.Log
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.app.presentation.download.DownloadNotificationManager
import com.lantato.core.FeatureFlags
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logException
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithTag
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.supportedFormat
import com.lantato.data.entity.SupportedFileFormat
import com.lantato.data.repository.LocalFileRepository
import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Null properties appear in these log strings as the text null.
 */
private fun LocalFile.describeLocalFile() = "LocalFile($fileUrl, $serverId, $convertedFileHash)"

private fun FileBlockModel.describeFileBlock() = "FileBlockModel($blockHash)"

private fun FileDetailsModel.describeFileDetails() = "FileDetailsModel($fileUrl, $serverId, $fileHash2)"

/**
 * Loop de la cola de descargas: lanza los processors de cada cola (hash, descargas, listas,
 * render PDF, conversion, subida), atiende las peticiones de pausa y de stop brusco e invoca
 * [onEmptyCallback] cuando la cola queda vacia o tras un stop brusco.
 */
@ServiceScoped
class DownloadQueueInteractor @Inject constructor(
    private val downloadQueue: DownloadQueue,
    private val pipelineInteractor: DownloadPipelineInteractor,
    private val downloadNotificationManager: DownloadNotificationManager,
    private val localFileRepository: LocalFileRepository,
) {

    /**
     * Pausa solicitada. Lo lee el loop en cada iteracion → cancelAllDownloads.
     */
    @Volatile private var pauseRequested: Boolean = false

    /**
     * Stop brusco solicitado. El loop para el pipeline y sale.
     */
    @Volatile private var forceStopRequested: Boolean = false

    /**
     * Callback al quedar la cola vacia o tras un stop brusco. Lo invoca [runQueueLoop].
     */
    var onEmptyCallback: () -> Unit = {}

    /**
     * Solicitar pausa: el loop, en su proxima iteracion, cancela las descargas en curso en vez de
     * lanzar los processors.
     */
    fun requestPause() { pauseRequested = true }

    /**
     * Solicitar stop brusco: el loop, en su proxima iteracion, para el pipeline y sale.
     */
    fun requestForceStop() { forceStopRequested = true }

    /**
     * El loop principal de la cola de descargas. Termina tras un stop brusco o cuando la cola
     * queda vacia; espera 1s despues de cada iteracion.
     */
    suspend fun runQueueLoop(scope: CoroutineScope) {
        while (true) {
            try {
                // Stop brusco: parar el pipeline sin esperar a que se vacien las colas.
                if (forceStopRequested) {
                    logWithTag(Log.INFO, TAG, "DownloadQueue force stop")
                    pipelineInteractor.forceStopAll()
                    // The flag is cleared before the callback and return, so a later runQueueLoop
                    // call does not stop at once.
                    forceStopRequested = false
                    onEmptyCallback()
                    return
                }

                // This still runs on a pausing iteration, before the downloads in progress are
                // cancelled.
                pipelineInteractor.processQueuedFiles()

                // Si hay pausa, cancelar las descargas en curso sin lanzar los processors.
                if (pauseRequested) {
                    pipelineInteractor.cancelAllDownloads()
                    // A pause lasts one iteration. On the next pass the processors are launched
                    // again unless another pause has been requested.
                    pauseRequested = false
                } else {
                    launchProcessors(scope)
                }

                // true si la cola quedo vacia.
                if (hasQueuedEntries()) {
                    logWithTag(Log.INFO, TAG, "DownloadQueue isEmpty!")
                    onEmptyCallback()
                    return
                }
            } catch (e: Exception) {
                logException(Log.ERROR, TAG, e)
            } finally {
                // Kotlin runs this finally block on every return too, so a force stop or an empty
                // queue still waits 1s before the method returns. If the coroutine is cancelled,
                // delay throws here, and that ends the loop even after the catch has logged the
                // exception.
                delay(1000)
            }
        }
    }

    /**
     * Devuelve true si la cola esta vacia. En ese caso cierra las descargas e invalida la base de
     * datos, y vuelve a comprobar que la cola siga vacia.
     */
    private suspend fun hasQueuedEntries(): Boolean {
        if (!downloadQueue.isIdle()) {
            return false
        }
        pipelineInteractor.finishDownloads()
        pipelineInteractor.invalidateDatabase()
        // Checked a second time because finishDownloads and invalidateDatabase run in between. The
        // loop exits only if the queue was idle before those steps and is still idle after them.
        return downloadQueue.isIdle()
    }

    private suspend fun launchProcessors(scope: CoroutineScope) {
        // 1. Hash: detalles → file resuelto → cola de descargas con la misma prioridad.
        downloadQueue.launchHashRetrieves(scope) { details, priority ->
            if (isLoggable(Log.DEBUG, TAG)) {
                logMultiline(Log.DEBUG, TAG, "processing hash queue entity: ${details.describeFileDetails()}")
            }
            val entry = pipelineInteractor.resolveLocalFile(details)
            // If the details resolve to null, nothing is queued for them.
            if (entry != null) {
                downloadQueue.release(entry)
                downloadQueue.addToDownloadFileQueue(entry, priority)
            }
        }

        // 2. Descargas: convertibles → cola de conversion, el resto → cola de render PDF.
        downloadQueue.launchFileDownloads(scope) { entry, priority ->
            if (isLoggable(Log.DEBUG, TAG)) {
                logMultiline(Log.DEBUG, TAG, "processing download queue entity: ${entry.describeLocalFile()}")
            }
            pipelineInteractor.downloadFile(entry)
            // Only entries still in DOWNLOADING after downloadFile move on. Any other state ends
            // their path here with a release.
            if (entry.localState == LocalFileState.DOWNLOADING) {
                if (entry.isScore) {
                    if (SupportedFileFormat.convertable.contains(entry.supportedFormat)) {
                        downloadQueue.addToConvertQueue(entry, priority)
                    } else {
                        // Only non-convertible scores are marked STORED at this point. Convertible
                        // ones go through conversion without this state change.
                        localFileRepository.updateDownloadState(entry, LocalFileState.STORED)
                        downloadQueue.addToPdfRenderQueue(entry, priority)
                    }
                } else {
                    downloadQueue.release(entry)
                }
            } else {
                downloadQueue.release(entry)
            }
        }

        // 3. Listas: un bloque → N files → cola de descargas, cada uno con la prioridad del bloque.
        downloadQueue.launchNewLists(scope) { block, priority ->
            if (isLoggable(Log.DEBUG, TAG)) {
                logMultiline(Log.DEBUG, TAG, "processing lists queue entity: ${block.describeFileBlock()}")
            }
            // An empty result from createSetList queues no downloads.
            pipelineInteractor.createSetList(block).forEach { entry ->
                downloadQueue.addToDownloadFileQueue(entry, priority)
            }
        }

        // 4. Render PDF
        downloadQueue.launchPdfRenders(scope) { entry, _ ->
            if (isLoggable(Log.DEBUG, TAG)) {
                logMultiline(Log.DEBUG, TAG, "processing pdf rendering queue entity: ${entry.describeLocalFile()}")
            }
            pipelineInteractor.renderFile(entry)
            // Paths end with a release: after render, after upload, for non-score files, and for
            // files that failed to download.
            downloadQueue.release(entry)
        }

        // 5. Conversion → cola de render PDF
        downloadQueue.launchConverts(scope) { entry, priority ->
            if (isLoggable(Log.DEBUG, TAG)) {
                logMultiline(Log.DEBUG, TAG, "processing convert queue entity: ${entry.describeLocalFile()}")
            }
            pipelineInteractor.convertFile(entry)
            if (isLoggable(Log.DEBUG, TAG)) {
                logMultiline(Log.DEBUG, TAG, "convert queue entity: ${entry.describeLocalFile()} / add to pdf render queue")
            }
            // Not released here, because the render stage releases the entry after rendering it.
            downloadQueue.addToPdfRenderQueue(entry, priority)
        }

        // 6. Subida
        downloadQueue.launchFileUploads(scope) { entry, _ ->
            if (isLoggable(Log.DEBUG, TAG)) {
                logMultiline(Log.DEBUG, TAG, "processing upload queue entity: ${entry.describeLocalFile()}")
            }
            pipelineInteractor.uploadFile(entry)
            downloadQueue.release(entry)
        }

        // Segun los flags, mostrar el reporte en la notificacion y volcar las colas al log.
        pipelineInteractor.clearQueue()
        if (FeatureFlags.showDownloadNotificationInfo) {
            downloadNotificationManager.showReport(downloadQueue.buildReport())
        }
        if (FeatureFlags.logDownloadQueue) {
            downloadQueue.logQueues()
        }
    }

    companion object {
        private const val TAG = "DownloadQueueInteractor"
    }
}
