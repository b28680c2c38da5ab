/*
 * Pulls server items in, either as REST pages or from socket streams, and passes each one to
 * parseItem. parseItem chooses a repository, a factory and a sync adapter by the item's sync code.
 * Local items go out through toJson. merge and keepsLocal hold the shared conflict rule, and the
 * annotation branch applies the same rule with its own lookup and save. Confirmations go through
 * applyPutTracker, which looks each item up again and updates it via repositoryFor. Store writes
 * run in BoxStore transactions: one per parsed item, and one per confirmation batch.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.lantato.core.analytics.Analytics
import com.lantato.core.ext.android.prefs.booleanPref
import com.lantato.data.Item
import com.lantato.data.SyncType
import com.lantato.data.UnknownItem
import com.lantato.data.api.entity.response.SyncGetResponse
import com.lantato.data.apiws.SyncPutTracker
import com.lantato.data.db.AnnotationDTO
import com.lantato.data.db.AnnotationLayer
import com.lantato.data.db.Bookmark
import com.lantato.data.db.FavoriteComposer
import com.lantato.data.db.FavoriteWork
import com.lantato.data.db.JumpButton
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import com.lantato.data.db.ShareAccept
import com.lantato.data.db.ShareUser
import com.lantato.data.db.Shareback
import com.lantato.data.db.UserMerge
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.entity.SyncRevision
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.fillItemFromJson
import com.lantato.data.repository.annotation.AnnotationRepository
import com.lantato.data.repository.utils.SyncItemRepository
import com.lantato.data.sync.AdvancedFilterSyncAdapter
import com.lantato.data.sync.AnnotationLayerSyncAdapter
import com.lantato.data.sync.AnnotationSyncAdapter
import com.lantato.data.sync.BookmarkSyncAdapter
import com.lantato.data.sync.FavoriteComposerSyncAdapter
import com.lantato.data.sync.FavoriteWorkSyncAdapter
import com.lantato.data.sync.FolderAttributesSyncAdapter
import com.lantato.data.sync.JumpButtonSyncAdapter
import com.lantato.data.sync.LocalFileSyncAdapter
import com.lantato.data.sync.SetListSyncAdapter
import com.lantato.data.sync.ShareAcceptSyncAdapter
import com.lantato.data.sync.ShareSyncAdapter
import com.lantato.data.sync.ShareUserSyncAdapter
import com.lantato.data.sync.SharebackSyncAdapter
import com.lantato.data.sync.UserMergeSyncAdapter
import com.lantato.data.system.AppSchedulers
import com.lantato.data.toJson
import com.lantato.data.ws.WebSocketConnection
import com.lantato.data.ws.response.SocketResponse2
import io.objectbox.BoxStore
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Moves items between the local store and the server. Server items are merged into the store by
 * item id: a local copy with unsent changes and a higher revision than the server's is kept,
 * everything else takes the server's state and counts as synchronized. Local items are pushed over
 * the socket, and the sync.put reply marks them synchronized.
 */
@Singleton
class SyncRepository @Inject constructor(
    private val repository: LantatoApiRepository,
    private val schedulers: AppSchedulers,
    private val annotationSyncAdapter: AnnotationSyncAdapter,
    private val localFileSyncAdapter: LocalFileSyncAdapter,
    private val jumpButtonSyncAdapter: JumpButtonSyncAdapter,
    private val advancedFilterSyncAdapter: AdvancedFilterSyncAdapter,
    private val favoriteComposerSyncAdapter: FavoriteComposerSyncAdapter,
    private val favoriteWorkSyncAdapter: FavoriteWorkSyncAdapter,
    private val bookmarkSyncAdapter: BookmarkSyncAdapter,
    private val folderAttributesSyncAdapter: FolderAttributesSyncAdapter,
    private val annotationLayerSyncAdapter: AnnotationLayerSyncAdapter,
    private val setListSyncAdapter: SetListSyncAdapter,
    private val userMergeSyncAdapter: UserMergeSyncAdapter,
    private val shareSyncAdapter: ShareSyncAdapter,
    private val shareAcceptSyncAdapter: ShareAcceptSyncAdapter,
    private val sharebackSyncAdapter: SharebackSyncAdapter,
    private val shareUserSyncAdapter: ShareUserSyncAdapter,
    private val annotationRepository: AnnotationRepository,
    private val localFileRepository: LocalFileRepository,
    private val jumpButtonRepository: JumpButtonRepository,
    private val advancedFilterRepository: AdvancedFilterRepository,
    private val advancedFilterCacheRepository: AdvancedFilterCacheRepository,
    private val favoriteComposerRepository: FavoriteComposerRepository,
    private val favoriteWorkRepository: FavoriteWorkRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val folderAttributesRepository: FolderAttributesRepository,
    private val setListRepository: SetListRepository,
    private val settingsRepository: SettingsRepository,
    private val annotationLayerRepository: AnnotationLayerRepository,
    private val userMergeRepository: UserMergeRepository,
    private val shareRepository: ShareRepository,
    private val shareAcceptRepository: ShareAcceptRepository,
    private val sharebackRepository: SharebackRepository,
    private val shareUserRepository: ShareUserRepository,
    private val unknownItemRepository: UnknownItemRepository,
    private val allItemRepository: AllItemRepository,
    private val syncRevisionRepository: SyncRevisionRepository,
    private val userRepository: UserRepository,
    private val webSocketConnection: WebSocketConnection,
    private val store: BoxStore,
    private val analytics: Analytics,
    preferences: SharedPreferences,
) {

    /** When set, a server item that cannot be read is reported and skipped instead of failing the sync. */
    var ignoreSyncIssues by preferences.booleanPref("ignore_sync_issues", false)

    // Fetches one page of server items for the revision's requested, major and position values;
    // the last argument is always null here.
    suspend fun syncGet(revision: SyncRevision): SyncGetResponse =
        repository.syncGet(revision.requested, revision.major, revision.position, null)

    // This and the two socket streams below are taken from the connection on the io scheduler.
    fun observeSyncItems(): Observable<List<JsonObject>> = webSocketConnection.observeSyncItems(schedulers.io)

    fun observeSyncRest(): Observable<SocketResponse2> = webSocketConnection.observeSyncRest(schedulers.io)

    fun observeSyncPutResponses(): Observable<SocketResponse2> =
        webSocketConnection.observeSyncPutResponses(schedulers.io)

    /** Merges the server items into the store and returns them as stored. */
    fun parseItems(json: List<JsonObject>): List<Item> = json.mapNotNull { itemJson ->
        try {
            // Each item gets its own transaction, so a failure rolls back only that item and items
            // before it stay stored. It parses a deep copy, so whatever the adapters do to the
            // object leaves the caller's JSON unchanged.
            store.callInTx { parseItem(itemJson.deepCopy()) }
        } catch (e: RuntimeException) {
            // A missing itemId or type ends in a NullPointerException, which lands here too. For
            // example, with three items where the second throws: with the flag off, the first is
            // stored and the exception escapes; with the flag on, the result holds the first and
            // third.
            if (!ignoreSyncIssues) throw e
            analytics.recordException(e)
            null
        }
    }

    /**
     * Sends the items to the server. With [withCache] they go through the REST call and count as
     * synchronized once it returns; otherwise over the socket, marked when the reply comes.
     */
    suspend fun pushItems(items: List<Item>, withCache: Boolean = false) {
        // An empty list returns before any network call.
        if (items.isEmpty()) return
        val json = items.map { toJson(it) }
        if (withCache) {
            // If the REST call throws, nothing below runs and no item is marked.
            repository.syncPut(json)
            // The tracker is built from the same items just sent, and is applied right away
            // because the call has already returned.
            applyPutTracker(SyncPutTracker.fromItems(items))
        } else {
            // Here the method returns with nothing marked; marking happens later, when
            // applyPutTracker gets the reply's tracker.
            webSocketConnection.putItems(json, SyncPutTracker.fromItems(items))
        }
    }

    /** Marks the items the server confirmed as synchronized. */
    internal fun applyPutTracker(tracker: SyncPutTracker) {
        // Everything runs in one transaction. An item that can no longer be found by id and type,
        // or whose class has no repository, is skipped. update gets true, as merge passes for
        // server state.
        store.runInTx {
            tracker.items.forEach { tracked ->
                allItemRepository.findItemByType(tracked.itemId, tracked.type)?.let { repositoryFor(it)?.update(it, true) }
            }
        }
    }

    // It returns the stored item, or the local copy when that copy wins.
    private fun parseItem(json: JsonObject): Item? {
        val itemId = json["itemId"].asString
        // A missing revision counts as 0, so any unsynchronized local item with revision 1 or more
        // is kept.
        val serverRevision = json["revision"]?.asInt ?: 0
        // A code that fromSyncCode does not know maps to null and is handled by the last branch.
        return when (SyncType.fromSyncCode(json["type"].asInt)) {
            SyncType.ANNOTATION -> {
                // Annotations bypass merge: they are looked up and saved through
                // AnnotationRepository, but under the same keepsLocal rule.
                val local = annotationRepository.findAnnotationByItemId(itemId, null)
                if (local != null && keepsLocal(local, serverRevision)) {
                    local
                } else {
                    // The adapter builds a new object; copying the local id makes the save
                    // overwrite the existing record instead of adding a second one.
                    val annotation = annotationSyncAdapter.fromJson(json)
                    local?.let { annotation.id = it.id }
                    annotationRepository.saveAnnotation(annotation, true)
                }
            }
            // Scores and recordings are both LocalFile. The two fills run in order: fields from
            // the item JSON first, then the data JSON.
            SyncType.SCORE, SyncType.RECORDING -> merge(json, localFileRepository, ::LocalFile) { j, file ->
                localFileSyncAdapter.jsonToLocalFile(j, file)
                localFileSyncAdapter.applyDataJson(j, file)
            }
            SyncType.JUMP_BUTTON -> merge(json, jumpButtonRepository, ::JumpButton, jumpButtonSyncAdapter::readFromJson)
            SyncType.ADVANCED_FILTER -> merge(json, advancedFilterRepository, ::AdvancedFilter, advancedFilterSyncAdapter::applyJson)
            SyncType.FAVORITE_COMPOSER -> merge(json, favoriteComposerRepository, ::FavoriteComposer, favoriteComposerSyncAdapter::readJson)
            SyncType.FAVORITE_WORK -> merge(json, favoriteWorkRepository, ::FavoriteWork, favoriteWorkSyncAdapter::readJson)
            SyncType.BOOKMARK -> merge(json, bookmarkRepository, ::Bookmark, bookmarkSyncAdapter::readJson)
            SyncType.FOLDER_ATTRIBUTES -> merge(json, folderAttributesRepository, ::FolderAttributes, folderAttributesSyncAdapter::readJson)
            SyncType.ANNOTATION_LAYER -> merge(json, annotationLayerRepository, ::AnnotationLayer, annotationLayerSyncAdapter::applyJson)
            // Set lists and play lists share the SetList entity and the same adapter.
            SyncType.SET_LIST, SyncType.PLAY_LIST -> merge(json, setListRepository, ::SetList, setListSyncAdapter::fillFromJson)
            SyncType.USER_MERGE -> merge(json, userMergeRepository, ::UserMerge, userMergeSyncAdapter::fillFromJson)
            SyncType.SHARE -> merge(json, shareRepository, ::Share, shareSyncAdapter::fillFromJson)
            SyncType.SHARE_ACCEPT -> merge(json, shareAcceptRepository, ::ShareAccept, shareAcceptSyncAdapter::fillFromJson)
            SyncType.SHAREBACK -> merge(json, sharebackRepository, ::Shareback, sharebackSyncAdapter::fillFromJson)
            SyncType.SHARE_USER -> merge(json, shareUserRepository, ::ShareUser, shareUserSyncAdapter::fillFromJson)
            // An item of unknown type is still stored, with the common fields filled.
            null -> merge(json, unknownItemRepository, ::UnknownItem) { j, item ->
                j.fillItemFromJson(item)
                // The raw data object is kept as text, and is "{}" when the key is absent.
                item.unprocessed = j["data"]?.toString() ?: "{}"
            }
        }
    }

    // For example, an unsynchronized local item at revision 5 is kept against server revision 4
    // but replaced at server revision 5, since equal loses. A synchronized local item is always
    // replaced.
    private fun keepsLocal(local: Item, serverRevision: Int) = !local.isSynchronized && local.revision > serverRevision

    // Reusing the local object keeps its store id, so update replaces the record; create runs only
    // when no item has this itemId. fill writes the server fields, and the result is what update
    // returns.
    private fun <T : Item> merge(
        json: JsonObject,
        repository: SyncItemRepository<T>,
        create: () -> T,
        fill: (JsonObject, T) -> Unit,
    ): T {
        val local = repository.findByItemId(json["itemId"].asString, null)
        // The local item is returned unchanged and nothing is written for it.
        if (local != null && keepsLocal(local, json["revision"]?.asInt ?: 0)) return local
        val item = local ?: create()
        fill(json, item)
        return repository.update(item, true)
    }

    // The cast is unchecked, and it holds because each repository is used only with an item of the
    // class it is matched to here. A class not listed yields null, and applyPutTracker then skips
    // that item.
    @Suppress("UNCHECKED_CAST")
    private fun repositoryFor(item: Item): SyncItemRepository<Item>? = when (item) {
        is LocalFile -> localFileRepository
        is JumpButton -> jumpButtonRepository
        is AdvancedFilter -> advancedFilterRepository
        is FavoriteComposer -> favoriteComposerRepository
        is FavoriteWork -> favoriteWorkRepository
        is Bookmark -> bookmarkRepository
        is FolderAttributes -> folderAttributesRepository
        is AnnotationLayer -> annotationLayerRepository
        is SetList -> setListRepository
        is UserMerge -> userMergeRepository
        is Share -> shareRepository
        is ShareAccept -> shareAcceptRepository
        is Shareback -> sharebackRepository
        is ShareUser -> shareUserRepository
        is UnknownItem -> unknownItemRepository
        is AnnotationDTO -> annotationRepository
        else -> null
    } as SyncItemRepository<Item>?

    private fun toJson(item: Item): JsonObject = JsonObject().also { json ->
        when (item) {
            is BaseAnnotation -> annotationSyncAdapter.fillJson(item, json)
            is AnnotationDTO -> annotationSyncAdapter.fillJson(annotationRepository.toAnnotation(item), json)
            is LocalFile -> localFileSyncAdapter.localFileToJson(item, json)
            is JumpButton -> jumpButtonSyncAdapter.writeToJson(item, json)
            is AdvancedFilter -> advancedFilterSyncAdapter.fillJson(item, json)
            is FavoriteComposer -> favoriteComposerSyncAdapter.writeJson(item, json)
            is FavoriteWork -> favoriteWorkSyncAdapter.writeJson(item, json)
            is Bookmark -> bookmarkSyncAdapter.writeJson(item, json)
            is FolderAttributes -> folderAttributesSyncAdapter.writeJson(item, json)
            is AnnotationLayer -> annotationLayerSyncAdapter.fillJson(item, json)
            is SetList -> setListSyncAdapter.toJson(item, json)
            is UserMerge -> userMergeSyncAdapter.toJson(item, json)
            is Share -> shareSyncAdapter.toJson(item, json)
            is ShareAccept -> shareAcceptSyncAdapter.toJson(item, json)
            is Shareback -> sharebackSyncAdapter.toJson(item, json)
            is ShareUser -> shareUserSyncAdapter.toJson(item, json)
            else -> item.toJson(json)
        }
    }
}
