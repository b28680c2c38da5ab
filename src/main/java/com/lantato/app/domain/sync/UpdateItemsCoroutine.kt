/*
 * Runs as a coroutine block that stores one sync.get response: it may record share-item revisions,
 * parses the raw items, appends them to the caller's list and merges them into user items. The
 * response comes from a delegated property, so it must be set before invoke runs.
 */
package com.lantato.app.domain.sync

import android.util.Log
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.isMeasuresEnabled
import com.lantato.core.logging.logMultiline
import com.lantato.data.Item
import com.lantato.data.api.entity.response.SyncGetResponse
import com.lantato.data.entity.SyncRevision
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadWriteProperty

internal class UpdateItemsCoroutine(
    private val syncInteractor: SyncObserveInteractor,
    private val revision: SyncRevision,
    private val items: MutableList<Item>,
    syncResponseProperty: ReadWriteProperty<Any?, SyncGetResponse>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each access reads the delegate, so the value current at that moment is used.
     */
    private val syncResponse by syncResponseProperty

    override suspend fun invoke(scope: CoroutineScope) {
        // The update is timed only when measurements are enabled
        if (isMeasuresEnabled()) {
            val start = System.currentTimeMillis()
            updateItems()
            val elapsed = System.currentTimeMillis() - start
            if (isLoggable(Log.DEBUG, "SyncObserveInteractor")) {
                logMultiline(Log.DEBUG, "SyncObserveInteractor", "updateItemsInDb [$elapsed ms]")
            }
        } else {
            updateItems()
        }

        if (isLoggable(Log.INFO, "SyncObserveInteractor")) {
            // Counts the raw response items, not the parsed list.
            logMultiline(Log.INFO, "SyncObserveInteractor", "${syncResponse.items.size} items were updated in database")
        }
    }

    private suspend fun updateItems() {
        // Runs before parsing, so share revisions are recorded even if parsing later throws.
        updateRevisionIfShared()

        val parsedItems = syncInteractor.syncRepository
            .parseItems(syncResponse.items)

        // Appends to the list passed in by the caller, who sees the new items.
        items.addAll(parsedItems)

        syncInteractor.mergeUserItemsFor(parsedItems)
    }

    private fun updateRevisionIfShared() {
        val shared = syncResponse.items
            .any { it.has("shareId") || it.has("shareIds") }

        // Applies only when at least one raw item has shareId or shareIds and no revisions are
        // pending; otherwise any pending revisions stay untouched.
        if (shared && !syncInteractor.syncRevisionRepository.hasPendingRevisions()) {
            syncInteractor.syncRevisionRepository
                .setShareItemAppearRevisions(
                    position = revision.position,
                    major = revision.major,
                    requested = revision.requested,
                )
        }
    }
}
