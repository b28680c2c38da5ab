/*
 * Gives the app layer access to the annotation layers of score files: finding them, watching them
 * as flows, and saving changes before they go to sync. Each write runs on the IO dispatcher, and
 * the repository's update result is what gets passed to SyncInteractor, so sync receives the saved
 * copies. The repository's selected-layer map is shared by layerMap and both delete methods, which
 * drop the entry of a deleted layer. The watch methods narrow results by the current user ids.
 */
package com.lantato.app.domain.pdf

import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.ScoreLike
import com.lantato.data.db.AnnotationLayer
import com.lantato.data.repository.AnnotationLayerRepository
import com.lantato.data.repository.UserRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

@Singleton
class AnnotationLayerInteractor @Inject constructor(
    private val syncInteractor: SyncInteractor,
    private val annotationLayerRepository: AnnotationLayerRepository,
    private val userRepository: UserRepository
) {

    /**
     * Read again on each access, so every new flow uses the user set current at that moment, while
     * flows already built keep the array they were given.
     */
    private val userIds get() = userRepository.userIdSet.toTypedArray()

    fun findLayer(itemId: String, withIndex: Boolean? = false): AnnotationLayer? {
        return annotationLayerRepository.findByItemId(itemId, withIndex)
    }

    /**
     * Maps a file's item id to the item id of its selected layer; callers change it by assigning a
     * whole new map, as the delete methods do.
     */
    var layerMap: Map<String, String>
        get() = annotationLayerRepository.scoreSelectedLayerMap
        set(value) {
            annotationLayerRepository.scoreSelectedLayerMap = value
        }

    val skipDeleteLayerDialog: Boolean get() = annotationLayerRepository.isSkipDeleteLayerDialog

    fun watchLayers(fileItemId: String): Flow<List<AnnotationLayer>>
     = annotationLayerRepository.observeLayers(fileItemId = fileItemId, userIds = userIds)

    /**
     * For a shared file, the local flow holds layers of the current users and the other flow holds
     * everyone else's layers; for a file that is not shared, the local flow holds all of the
     * file's layers and the other flow holds the layers with this shareId.
     */
    fun watchScoreLayers(scoreLike: ScoreLike, shareId: Long?): Flow<List<AnnotationLayer>> {
        val fileItemId = scoreLike.localFile.itemId
        val isFileShared = scoreLike.localFile.isShared
        val localFlow = if (isFileShared) {
            annotationLayerRepository.observeLayers(fileItemId = fileItemId, userIds = userIds)
        } else {
            annotationLayerRepository.observeLayers(fileItemId = fileItemId)
        }
        // Null and -1 both mean there is no share, so only the local flow is returned.
        if (shareId != null && shareId != -1L) {
            val userFlow = if (isFileShared) {
                annotationLayerRepository.observeLayers(fileItemId = fileItemId, excludeUserIds = userIds)
            } else {
                annotationLayerRepository.observeLayers(fileItemId = fileItemId, shareId = shareId)
            }
            // combine emits only after both flows have emitted once, then again on every emission
            // of either, with local layers listed first.
            return combine(localFlow, userFlow) { local, user -> local + user }
        }
        return localFlow
    }

    /**
     * Only withheld layers are cleared of syncForbidden, saved and passed to sync.
     */
    suspend fun markUnsynced(fileItemId: String): List<AnnotationLayer> {
        return withContext(Dispatchers.IO) {
            val items = annotationLayerRepository.findByFileItemId(fileItemId, null)
                .filter { it.isSyncWithheld }
                .onEach { it.isSyncForbidden = false }
            return@withContext syncInteractor.syncItemsIfNeeded(
                items = annotationLayerRepository.updateAll(items)
            )
        }
    }

    fun setSyncEnabled(value: Boolean) {
        annotationLayerRepository.isSkipDeleteLayerDialog = value
    }

    suspend fun deleteLayer(layer: AnnotationLayer): AnnotationLayer {
        return withContext(Dispatchers.IO) {
            // A deleted layer must no longer be the selected layer of its file
            if (layer.isDeleted) {
                // The map is copied and written back through the setter, and only when the deleted
                // layer was actually the selected one.
                val map = layerMap.toMutableMap()
                if (map[layer.fileItemId] == layer.itemId) {
                    map.remove(layer.fileItemId)
                    layerMap = map
                }
            }
            // The layer is saved whether or not it is deleted.
            syncInteractor.syncItemIfNeeded(
                item = annotationLayerRepository.update(layer)
            )
        }
    }

    suspend fun deleteLayers(layers: List<AnnotationLayer>): List<AnnotationLayer> {
        return withContext(Dispatchers.IO) {
            if (layers.any { it.isDeleted }) {
                val map = layerMap.toMutableMap()
                // onEach runs only for its side effect. If two deleted layers share a file, only
                // the one whose id matches the map entry removes it.
                layers
                    .filter { it.isDeleted && map[it.fileItemId] == it.itemId }
                    .onEach { map.remove(it.fileItemId) }
                // Written back even when no deleted layer was selected.
                layerMap = map
            }
            syncInteractor.syncItemsIfNeeded(
                items = annotationLayerRepository.updateAll(layers)
            )
        }
    }


}
