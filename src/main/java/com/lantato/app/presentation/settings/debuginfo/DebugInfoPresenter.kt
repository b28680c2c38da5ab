/*
 * Drives a debug-info screen that shows collected diagnostic data and lets the user send the app's
 * database file and a directory listing to support. When the first view attaches, the presenter
 * collects debug info and pushes it to the view. An upload copies the database into the temp
 * directory and writes a recursive listing of the files directory. It then gets a hash for each
 * file through the upload interactor and sends a support request whose body holds the debug info
 * and both hashes. File work runs on the IO dispatcher, and view callbacks from the request run on
 * the main-thread scheduler.
 */
package com.lantato.app.presentation.settings.debuginfo

import android.content.Context
import android.util.Log
import com.lantato.app.R
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.UserRequestType
import com.lantato.app.domain.UserRequestsInteractor
import com.lantato.app.domain.debuggininformation.DebugInfo
import com.lantato.app.domain.debuggininformation.DebugInfoInteractor
import com.lantato.app.domain.download.UploadFilesInteractor
import com.lantato.app.domain.exception.DebugInfoException
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.analytics.Analytics
import com.lantato.core.ext.android.childFile
import com.lantato.core.ext.common.hashWithUrl
import com.lantato.core.ext.jvm.copyFileTo
import com.lantato.core.ext.jvm.copyToFile
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.isMeasuresEnabled
import com.lantato.core.logging.logMultiline
import com.lantato.data.repository.CurrentServerRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.system.AppSchedulers
import dagger.hilt.android.qualifiers.ActivityContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class DebugInfoPresenter @Inject constructor(
        private val debugInfoInteractor: DebugInfoInteractor,
        @ActivityContext private val context: Context,
        private val uploadFilesInteractor: UploadFilesInteractor,
        private val userRequestsInteractor: UserRequestsInteractor,
        private val userProfileInteractor: UserProfileInteractor,
        private val serverRepository: CurrentServerRepository,
        private val settingsRepository: SettingsRepository,
        private val analytics: Analytics,
        private val appSchedulers: AppSchedulers
) : BasePresenter<DebugInfoView>() {

    companion object {
        private const val LOG_TAG = "DebugInfoPresenter"

        private const val DB_DIR_NAME = "objectbox"

        private const val TEMP_DB_FILENAME = "data.mdb"
        private const val DIR_TREE_TEXT_FILENAME = "dir-tree.txt"
    }

    /**
     * Holds the last collected info. Each loadDebugInfo call replaces it, and until the first call
     * it is a default DebugInfo.
     */
    var debugInfo: DebugInfo = DebugInfo()
        private set

    /**
     * The source database at filesDir/objectbox/objectbox/data.mdb. Each upload checks that it
     * exists and is a file first, and logDbInfo reports its length.
     */
    private val dbFile: File = context.filesDir
            .childFile(DB_DIR_NAME)
            .childFile(DB_DIR_NAME)
            .childFile(TEMP_DB_FILENAME)

    /**
     * The copy target and the listing output both live in the temp directory from settings. Both
     * are deleted before each upload and after a failure.
     */
    private val tempDbFile: File = File(settingsRepository.tempDir)
            .childFile(TEMP_DB_FILENAME)

    private val dirTreeFile: File = File(settingsRepository.tempDir)
            .childFile(DIR_TREE_TEXT_FILENAME)

    private fun deleteDebugFiles() {
        tempDbFile.delete()
        dirTreeFile.delete()
    }

    /**
     * Sends analytics a non-fatal exception holding the username (null when no user is signed in)
     * and the database size in bytes, to help diagnose a failed upload.
     */
    private fun logDbInfo() {
        val username = userProfileInteractor.currentUser?.username
        analytics.recordException(DebugInfoException("user:${username}, DB size:${dbFile.length()}"))
    }

    // Runs the block and, when measures are enabled, logs how long it took.
    private inline fun <T> measureDuration(message: String, block: () -> T): T {
        // When measures are off, the block runs untimed. Otherwise the elapsed milliseconds are
        // logged: a 1250 ms copy logs "Copy data.mdb to temp folder [1250 ms]", and an empty
        // message logs only "[1250 ms]".
        if (!isMeasuresEnabled()) {
            return block()
        }
        val startTime = System.currentTimeMillis()
        val result = block()
        val duration = System.currentTimeMillis() - startTime
        if (isLoggable(Log.DEBUG, LOG_TAG)) {
            logMultiline(
                    Log.DEBUG,
                    LOG_TAG,
                    if (message.isEmpty()) "[$duration ms]" else "$message [$duration ms]"
            )
        }
        return result
    }

    /**
     * Builds the request on the IO dispatcher, with "unknown" in the subject when there is no
     * user. The success dialog or handleError runs on the main thread when the request completes.
     */
    private suspend fun sendDebugInfoRequest(
            dbHash: String,
            dirTreeHash: String
    ) = withContext(Dispatchers.IO) {
        val currentUser = userProfileInteractor.currentUser
        val subject = "DB Upload - ${currentUser?.username ?: "unknown"}"
        val messageBody = with(StringBuilder()) {
            appendLine()
            appendLine("=========== Debug Info ===========")
            // Debug info is collected again here instead of reading the debugInfo property, so the
            // body reflects the state at send time.
            append(debugInfoInteractor.collectDebugInfo().toJsonString())
            appendLine()
            appendLine()
            appendLine("=========== DB File Hash ===========")
            append(dbHash)
            appendLine()
            // Each hash is written twice: first raw, then combined with the current server's
            // search URL.
            append(dbHash.hashWithUrl(serverRepository.getSearchUrl()))
            appendLine()
            appendLine("=========== Dir Tree File Hash ===========")
            append(dirTreeHash)
            appendLine()
            append(dirTreeHash.hashWithUrl(serverRepository.getSearchUrl()))
            appendLine()
        }.toString()
        // A fixed fallback address is sent as the request's email when there is no user or no
        // email.
        val email = currentUser?.email ?: "app@sheet-music.example"
        userRequestsInteractor.sendRequest(
                UserRequestType.SUPPORT_TYPE,
                subject,
                messageBody,
                email
        ).observeOn(appSchedulers.mainThread)
                .subscribeCompletableWithError(
                        { viewState.showMessageDialog(R.string.upload_db_successfully) },
                        ::handleError
                )
    }

    /**
     * One flag drives all three view states, so the upload button is disabled exactly while the
     * screen is kept on and loading shows.
     */
    private fun updateProgressState(inProgress: Boolean) {
        viewState.setUploadDbEnabled(!inProgress)
        viewState.setKeepScreenOn(inProgress)
        viewState.setLoading(inProgress)
    }

    fun loadDebugInfo() {
        launch {
            debugInfo = debugInfoInteractor.collectDebugInfo()
            viewState.update(debugInfo)
        }
    }

    /**
     * The missing-file check runs before the progress state changes, so an absent database only
     * shows a message.
     */
    fun uploadDatabase() = launch {
        if (!dbFile.exists() || !dbFile.isFile) {
            viewState.showText("Upload DB failed. The DB file is missing or invalid.")
            return@launch
        }
        updateProgressState(true)
        try {
            withContext(Dispatchers.IO) {
                // mkdirs ensures the temp directory exists before copying. Deleting old debug
                // files first keeps a previous run's output from being hashed.
                File(settingsRepository.tempDir).mkdirs()
                deleteDebugFiles()
                // The result of the copy is ignored by let. Only the hash that fetchFileHash
                // returns for the temp copy is kept.
                val dbHash = measureDuration("Copy data.mdb to temp folder") {
                    dbFile.copyFileTo(tempDbFile)
                }.let {
                    measureDuration("Upload data.mdb to server") {
                        uploadFilesInteractor.fetchFileHash(tempDbFile)
                    }
                }
                measureDuration("Create dir tree tet file") {
                    // Runs a recursive long listing of filesDir. Its stdout is streamed into
                    // dirTreeFile before waitFor, so the process does not stall on a full output
                    // pipe.
                    Runtime.getRuntime().exec(
                            "ls -lR",
                            null,
                            context.filesDir
                    ).also { process ->
                        process.inputStream.copyToFile(dirTreeFile)
                        process.waitFor()
                    }
                }
                val dirTreeHash = measureDuration("Upload dir-tree.txt to server") {
                    uploadFilesInteractor.fetchFileHash(dirTreeFile)
                }
                measureDuration("Send request") {
                    sendDebugInfoRequest(dbHash, dirTreeHash)
                }
            }
        } catch (e: Exception) {
            // On any exception, the temp files are removed, the database size is reported, and the
            // exception message is shown (or its text when it has no message). Progress is reset
            // here and again after the try block, so the view leaves the loading state.
            deleteDebugFiles()
            logDbInfo()
            viewState.showText(e.message ?: e.toString())
            updateProgressState(false)
        }
        updateProgressState(false)
    }

    /**
     * Debug info is loaded once, when the first view attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDebugInfo()
    }
}
