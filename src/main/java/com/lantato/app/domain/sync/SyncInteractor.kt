/*
 * Pushes local items to the sync backend and prunes local data, using a share graph to decide what
 * needs syncing. Each entry point converts items into share-graph form, asks the graph to compute
 * a result locally or against server data, and acts on that result. It pushes the items that need
 * sync, removes file items that don't, and reloads "next round" items from the local repositories.
 * It repeats this until a round yields no items. The current sync mode, subscription and login
 * state decide what, if anything, is pushed in each round.
 */
package com.lantato.app.domain.sync

import android.util.Log
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.isMeasuresEnabled
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithTag
import com.lantato.data.Item
import com.lantato.data.ScoreLike
import com.lantato.data.SyncMode
import com.lantato.data.SyncType
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import com.lantato.data.db.ShareAccept
import com.lantato.data.repository.AllItemRepository
import com.lantato.data.repository.AnnotationLayerRepository
import com.lantato.data.repository.BookmarkRepository
import com.lantato.data.repository.JumpButtonRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SetListRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.SyncRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.repository.annotation.AnnotationRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.utils.forEachInTransaction
import com.lantato.data.utils.runInTransaction
import com.lantato.kmm.sharegraph.ShareGraph
import com.lantato.kmm.sharegraph.ShareGraphItem
import com.lantato.kmm.sharegraph.ShareGraphListItem
import com.lantato.kmm.sharegraph.ShareGraphNextRoundItem
import com.lantato.kmm.sharegraph.ShareGraphOtherItem
import com.lantato.kmm.sharegraph.ShareGraphShareItem
import com.lantato.kmm.sharegraph.ShareGraphSyncItem

import io.objectbox.BoxStore

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class SyncInteractor @Inject constructor(
    private val boxStore: BoxStore,
    private val userRepository: UserRepository,
    private val syncRepository: SyncRepository,
    private val settingsRepository: SettingsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val sharingInteractor: SharingInteractor,
    private val shareGraph: ShareGraph,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val allItemRepository: AllItemRepository,
    private val localFileRepository: LocalFileRepository,
    private val setListRepository: SetListRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val annotationRepository: AnnotationRepository,
    private val annotationLayerRepository: AnnotationLayerRepository,
    private val jumpButtonRepository: JumpButtonRepository,
) {

    /**
     * Picks a converter by runtime type, and any other Item becomes a plain other-item. The output
     * keeps the input order and size.
     */
    private fun toShareGraphItems(list: List<Item>): List<ShareGraphItem> {
        val converted = ArrayList<ShareGraphItem>(list.size)

        for (item in list) {
            val graphItem = when (item) {
                is Share -> toShareGraphItem(item)
                is ShareAccept -> toShareGraphItem(item)
                is SetList -> toShareGraphListItem(item)
                else -> toShareGraphOtherItem(item)
            }
            converted.add(graphItem)
        }

        return converted
    }

    /**
     * Withheld local files behind scores move to high download priority before the push. distinctBy
     * keeps a file shared by several scores from being reprioritized twice.
     */
    private suspend fun pushUnsynced(list: List<Item>) {
        // Resolution runs before reprioritizing, and the resolved list, not the raw input, is what
        // gets pushed and logged.
        val resolved = allItemRepository.resolveItems(list)
        list
            .filterIsInstance<ScoreLike>()
            .map { it.localFile }
            .filter { it.isSyncWithheld }
            .distinctBy { it.itemId }
            .forEach { downloadServiceInteractor.reprioritize(it, DownloadPriority.HIGH) }

        syncRepository.pushItems(resolved)

        val ids = resolved.map { it.itemId }
        logWithTag(Log.DEBUG, TAG, "push unsynced: $ids")
    }

    /**
     * An empty fileItemId is turned into null, so the graph sees "" and a missing file id the same
     * way.
     */
    private fun toShareGraphOtherItem(item: Item): ShareGraphOtherItem {
        return ShareGraphOtherItem(
            item.itemId,
            item.type,
            item.isDeleted,
            item.fileItemId?.takeIf { it.isNotEmpty() }
        )
    }

    private fun toShareGraphListItem(list: SetList): ShareGraphListItem {
        return ShareGraphListItem(
            list.itemId,
            list.type,
            list.isDeleted,
            list.items
        )
    }

    /**
     * A missing shareId is sent to the graph as 0.
     */
    private fun toShareGraphItem(share: Share): ShareGraphShareItem {
        return ShareGraphShareItem(
            share.itemId,
            share.type,
            share.isDeleted,
            share.shareId ?: 0L,
            share.rootItemId
        )
    }

    /**
     * Built the same way as a Share, so the graph does not tell shares and accepts apart by class.
     * A null shareId also becomes 0.
     */
    private fun toShareGraphItem(accept: ShareAccept): ShareGraphShareItem {
        return ShareGraphShareItem(
            accept.itemId,
            accept.type,
            accept.isDeleted,
            accept.shareId ?: 0L,
            accept.rootItemId
        )
    }

    /**
     * Single-item form of runSyncLoop, run off the caller's thread on the Default dispatcher.
     */
    private suspend fun syncItem(item: Item) = withContext(Dispatchers.Default) {
        runSyncLoop(listOf(item))
    }

    /**
     * Each round, the items are converted, the graph computes them locally on the IO dispatcher,
     * and the result drives pushing and pruning. The loop ends only when collectNextRoundItems
     * finds no local items for the graph's next-round ids. An empty input list does nothing.
     */
    private suspend fun runSyncLoop(list: List<Item>) = withContext(Dispatchers.Default) {
        var source = list

        if (source.isNotEmpty()) {
            val converted = toShareGraphItems(source)
            var result = withContext(Dispatchers.IO) {
                shareGraph.computeLocal(converted)
            }

            while (true) {
                // An active subscription with mode ALL pushes every item of the round. Mode ALL
                // without a subscription, or SHARE_ONLY while logged out, pushes nothing, but
                // pruning and the next round still happen.
                if (subscriptionRepository.hasActiveSubscription() && settingsRepository.syncMode == SyncMode.ALL) {
                    syncRepository.pushItems(source)
                } else if (userRepository.isLoggedIn() && settingsRepository.syncMode == SyncMode.SHARE_ONLY) {
                    // A set keeps the membership test cheap. Only items the graph marks as
                    // sync-required are pushed in share-only mode.
                    val requiredIds = result.syncRequiredItems.map { it.itemId }.toSet()
                    val notSynced = source.filter { it.itemId in requiredIds }
                    pushUnsynced(notSynced)
                }

                val noSyncRequired = result.noSyncRequiredItems.map { it.itemId }
                // Items the graph reports as needing no sync have their file items removed,
                // whatever the sync mode.
                allItemRepository.removeFileItems(noSyncRequired)

                source = collectNextRoundItems(result.nextRoundItems.toList())
                if (source.isNotEmpty()) {
                    val converted = toShareGraphItems(source)
                    result = withContext(Dispatchers.IO) {
                        shareGraph.computeLocal(converted)
                    }
                } else {
                    break
                }
            }
        }
    }

    /**
     * Same round structure as runSyncLoop, but it computes against server data and also
     * hard-deletes local items. Pushing happens only in SHARE_ONLY mode, whatever the subscription
     * or login state.
     */
    private suspend fun runServerSync(list: List<Item>) = withContext(Dispatchers.Default) {
        var source = list

        if (source.isNotEmpty()) {
            val converted = toShareGraphItems(source)
            var result = withContext(Dispatchers.IO) {
                shareGraph.computeServer(converted)
            }

            while (true) {
                if (settingsRepository.syncMode == SyncMode.SHARE_ONLY) {
                    // Sync-required entries are re-read from local storage by id and type, so
                    // entries with no local copy are dropped before the push.
                    val items = collectSyncItems(result.syncRequiredItems.toList())
                    pushUnsynced(items)
                }

                val noSyncRequired = result.noSyncRequiredItems.map { it.itemId }
                allItemRepository.removeFileItems(noSyncRequired)

                // Among the no-sync-required entries, only those whose itemId contains the marker
                // character are deleted locally.
                val deleted = result.noSyncRequiredItems.filter { "␂" in it.itemId }
                applySyncItems(deleted)
                logWithTag(Log.DEBUG, TAG, "hard delete: ${deleted.map { it.itemId }}")

                source = collectNextRoundItems(result.nextRoundItems.toList())
                if (source.isNotEmpty()) {
                    val converted = toShareGraphItems(source)
                    result = withContext(Dispatchers.IO) {
                        shareGraph.computeServer(converted)
                    }
                } else {
                    break
                }
            }
        }
    }

    /**
     * Looks the ids up in local files first, then set lists, then bookmarks, and skips the later
     * stores once the count matches. For example, with 3 ids, 2 local files and 1 set list, the
     * bookmark query never runs. The result is grouped by store, not in input order, and ids found
     * nowhere are simply absent.
     */
    private fun collectNextRoundItems(list: List<ShareGraphNextRoundItem>): List<Item> {
        val totalSize = list.size
        val keys = list.map { it.itemId }.toTypedArray()
        val collected = ArrayList<Item>(totalSize)

        // All lookups share one transaction, so the three stores are read consistently.
        boxStore.runInTransaction {
            collected.addAll(localFileRepository.findByItemIds(keys, null))
            if (collected.size != totalSize) {
                collected.addAll(setListRepository.findByItemIds(keys, null))
            }
            if (collected.size != totalSize) {
                collected.addAll(bookmarkRepository.findByItemIds(keys, null))
            }
        }

        return collected
    }

    /**
     * Entries with no matching local item are skipped silently, so the result can be shorter than
     * the input.
     */
    private fun collectSyncItems(list: List<ShareGraphSyncItem>): List<Item> {
        val collected = ArrayList<Item>(list.size)

        boxStore.runInTransaction {
            for (source in list) {
                val item = allItemRepository.findItemByType(source.itemId, source.type)
                if (item != null) {
                    collected.add(item)
                }
            }
        }

        return collected
    }

    private fun applyItem(item: ShareGraphSyncItem) {
        deleteLocalItem(item.itemId, item.type)
    }

    /**
     * A score or recording removes the local file along with its bookmarks, annotations,
     * annotation layers and jump buttons, all keyed by the file's itemId. If the file isn't stored
     * locally, nothing happens. Any other sync type throws IllegalStateException.
     */
    private fun deleteLocalItem(itemId: String, type: Int) {
        when (SyncType.fromSyncCode(type)) {
            SyncType.SCORE, SyncType.RECORDING -> {
                val localFile = localFileRepository.findByItemId(itemId)
                if (localFile != null) {
                    localFileRepository.removeByItemId(localFile.itemId)
                    bookmarkRepository.removeByFileItemId(localFile.itemId)
                    annotationRepository.removeByFileItemId(localFile.itemId)
                    annotationLayerRepository.removeByFileItemId(localFile.itemId)
                    jumpButtonRepository.removeByFileItemId(localFile.itemId)
                }
            }

            SyncType.SET_LIST, SyncType.PLAY_LIST -> {
                setListRepository.removeByItemId(itemId)
            }

            SyncType.BOOKMARK -> {
                bookmarkRepository.removeByItemId(itemId)
            }

            else -> error("Unsupported Type: $type, itemId: $itemId")
        }
    }

    /**
     * All deletions of one call run through a single transaction helper.
     */
    private fun applySyncItems(items: List<ShareGraphSyncItem>) {
        boxStore.forEachInTransaction(items) { item ->
            applyItem(item)
        }
    }

    // Runs the block and, when measuring is enabled, logs how long it took.
    private inline fun <R> measure(message: String, block: () -> R): R {
        // With measuring off, the block runs with no timing or logging.
        if (!isMeasuresEnabled()) {
            return block()
        }
        val startedAt = System.currentTimeMillis()
        val result = block()
        val elapsed = System.currentTimeMillis() - startedAt
        if (isLoggable(Log.DEBUG, TAG)) {
            // An empty message logs only the time, for example "[12 ms]".
            logMultiline(Log.DEBUG, TAG, if (message.isEmpty()) "[$elapsed ms]" else "$message [$elapsed ms]")
        }
        return result
    }

    /**
     * Rebuilds the graph from scratch. It seeds the graph with every share and share accept, then
     * feeds it next-round items until none remain. Unlike the sync loops, nothing is pushed and no
     * file items are removed.
     */
    suspend fun initShareGraph(): Unit = withContext(Dispatchers.Default) {
        logWithTag(Log.INFO, TAG, "Start initialize share graph")

        val startedAt = System.currentTimeMillis()
        // Clearing first means the rebuilt graph contains only what this pass computes.
        shareGraph.clear()

        var items: List<Item> = measure("Find all shares") {
            sharingInteractor.getAllShares() + sharingInteractor.getAllShareAccepts()
        }

        while (items.isNotEmpty()) {
            val shareGraphItems = measure("Convert ${items.size} items to share graph item") {
                toShareGraphItems(items)
            }

            val result = withContext(Dispatchers.IO) {
                measure("Update share graph") {
                    shareGraph.computeLocal(shareGraphItems)
                }
            }

            items = measure("Find next round items") {
                collectNextRoundItems(result.nextRoundItems.toList())
            }
        }

        logWithTag(Log.INFO, TAG, "End initialize share graph [${System.currentTimeMillis() - startedAt} ms]")
    }

    /**
     * True when the repository reports it is not entirely empty.
     */
    fun hasAllItems(): Boolean {
        return !allItemRepository.isAllEmpty()
    }

    suspend fun <T : Item> syncServerItems(items: List<T>) {
        runServerSync(items)
    }

    /**
     * Uses the current sync mode to choose the items, so mode NONE, or share-only with nothing
     * available, sends nothing.
     */
    suspend fun sendUnsyncedItems() {
        val items = getItemsToSync()
        if (items.isNotEmpty()) {
            if (isLoggable(Log.INFO, TAG)) {
                logMultiline(Log.INFO, TAG, "Sending ${items.size} not synchronized items to server")
            }
            syncRepository.pushItems(items)
        }
    }

    /**
     * Withheld items are skipped. The same instance is returned either way so callers can chain.
     */
    suspend fun <T : Item> syncItemIfNeeded(item: T): T {
        if (!item.isSyncWithheld) {
            syncItem(item)
        }
        return item
    }

    /**
     * Withheld items are excluded from syncing, but the full input list, withheld items included,
     * is returned.
     */
    suspend fun <T : Item> syncItemsIfNeeded(items: List<T>): List<T> {
        if (items.isNotEmpty()) {
            val notSynced = items.filter { !it.isSyncWithheld }
            runSyncLoop(notSynced)
        }
        return items
    }

    fun resetShareGraph() {
        shareGraph.clear()
    }

    /**
     * Delegates entirely to the repository flush and does not touch the share graph.
     */
    fun resetAllItems() {
        allItemRepository.flushPendingChanges()
    }

    /**
     * ALL returns every item. SHARE_ONLY returns only the graph's currently available sync items
     * that still exist locally, resolved by the repository. NONE returns an empty list.
     */
    fun getItemsToSync(): List<Item> {
        return when (settingsRepository.syncMode) {
            SyncMode.ALL -> {
                allItemRepository.getAllItems()
            }

            SyncMode.SHARE_ONLY -> {
                val syncItems = collectSyncItems(shareGraph.getAvailableSyncItems())
                allItemRepository.resolveItems(syncItems)
            }

            SyncMode.NONE -> {
                emptyList()
            }
        }
    }

    /**
     * Answered purely from the in-memory graph, so an empty set is returned until initShareGraph
     * or a sync loop has populated it.
     */
    fun getShareIdsFor(itemId: String): Set<Long> {
        return shareGraph.findSharesContaining(itemId)
    }

    companion object {
        private const val TAG = "SyncInteractor"
    }
}
