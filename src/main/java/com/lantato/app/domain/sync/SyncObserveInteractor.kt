package com.lantato.app.domain.sync

import android.util.Log
import com.google.gson.Gson
import com.lantato.app.domain.DatabaseValidationInteractor
import com.lantato.app.domain.MergeUserInteractor
import com.lantato.core.analytics.Analytics
import com.lantato.core.logging.logWithTag
import com.lantato.data.Item
import com.lantato.data.api.entity.response.SyncGetResponse
import com.lantato.data.db.LocalFile
import com.lantato.data.db.UserMerge
import com.lantato.data.repository.ConnectivityRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.SyncRepository
import com.lantato.data.repository.SyncRevisionRepository
import com.lantato.data.repository.UserRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Pulls the server's items page by page from the stored revision (sync.get), and follows the
 * socket: pushed items (sync.items), requests to pull again (sync.rest) and sync.put replies.
 */
@Singleton
class SyncObserveInteractor @Inject constructor(
    private val databaseValidationInteractor: DatabaseValidationInteractor,
    val syncRepository: SyncRepository,
    val syncRevisionRepository: SyncRevisionRepository,
    private val userRepository: UserRepository,
    private val syncInteractor: SyncInteractor,
    private val settingsRepository: SettingsRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val syncProgressPublisher: SyncProgressPublisher,
    private val mergeUserInteractor: MergeUserInteractor,
    private val analytics: Analytics,
    val gson: Gson,
) {

    private val mutex = Mutex()

    private fun canSync() = userRepository.isLoggedIn() &&
        !(settingsRepository.isSyncDisabledOnMeteredNetwork && connectivityRepository.isMetered())

    suspend fun runSyncAll() = mutex.withLock {
        if (!canSync()) return@withLock
        syncProgressPublisher.publishState(SyncState.IN_PROGRESS)
        try {
            val items = mutableListOf<Item>()
            val responseProperty = Delegates.notNull<SyncGetResponse>()
            var syncResponse by responseProperty
            do {
                val revision = syncRevisionRepository.getRevision()
                syncResponse = syncRepository.syncGet(revision)
                withContext(Dispatchers.IO, UpdateItemsCoroutine(this, revision, items, responseProperty))
                applyServerItems(items)
                items.clear()
                syncRevisionRepository.writeRevisions(syncResponse.revisionPosition, syncResponse.revisionMajor, syncResponse.revisionRequested)
            } while (syncResponse.items.isNotEmpty())
            syncInteractor.sendUnsyncedItems()
            syncProgressPublisher.publishState(SyncState.STANDBY)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logWithTag(Log.ERROR, TAG, "sync failed: $e")
            analytics.recordException(e)
            syncProgressPublisher.publishState(SyncState.FAILED)
        }
    }

    suspend fun observeSyncItemUpdates() {
        syncRepository.observeSyncItems().asFlow().collect { json ->
            val items = withContext(Dispatchers.IO) { syncRepository.parseItems(json) }
            mergeUserItemsFor(items)
            applyServerItems(items)
        }
    }

    suspend fun observeSocketResponses() {
        syncRepository.observeSyncRest().asFlow().collect { runSyncAll() }
    }

    suspend fun observeSyncPutResponses() {
        PutTrackerFlow(JsonObjectFilterFlow(TrackerElementFlow(syncRepository.observeSyncPutResponses().asFlow())), this)
            .collect(PutResponseCollector(this))
    }

    suspend fun mergeUserItemsFor(items: List<Item>) {
        mergeUserInteractor.handleUserMerges(items.filterIsInstance<UserMerge>())
    }

    private suspend fun applyServerItems(items: List<Item>) {
        syncInteractor.syncServerItems(items)
        databaseValidationInteractor.invalidateFiles(items.filterIsInstance<LocalFile>())
    }

    private companion object {
        const val TAG = "SyncObserveInteractor"
    }
}
