/*
 * Keeps an in-memory sync status tree for each file and answers with a combined status for a file
 * id. update sends each Item to a handler by its type. A LocalFile sets the node's own status.
 * Annotations go into the node's tracks map and jump buttons into its files map, each keyed by its
 * own id under the parent fileItemId. getSyncStatus asks that node to compute the overall status.
 */
package com.lantato.data.repository

import android.util.Log
import com.lantato.core.FeatureFlags
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.Item
import com.lantato.data.ItemSyncStatus
import com.lantato.data.db.AnnotationDTO
import com.lantato.data.db.JumpButton
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ItemSyncStatusCacheRepository @Inject constructor() {
    private val tag = ItemSyncStatusCacheRepository::class.java.simpleName

    /**
     * Keyed by the parent file's item id. synchronizedMap serializes single get and put calls on
     * this outer map.
     */
    private val statusCache: MutableMap<String, ItemSyncNode> = Collections.synchronizedMap(mutableMapOf())

    private fun updateFromAnnotation(it: AnnotationDTO) {
        if (FeatureFlags.logSyncStatus) {
            if (isLoggable(Log.VERBOSE, tag)) {
                logMultiline(Log.VERBOSE, tag, "updateAnnotation ${it.fileItemId} ${it.isSyncWithheld}")
            }
        }
        val scanId = it.fileItemId
        // A missing node is created on demand, so an annotation that arrives before its LocalFile
        // is still recorded.
        val scoreNode = statusCache[scanId] ?: ItemSyncNode()
        val annotationId = it.itemId
        if (it.isDeleted) {
            // Deletion removes only the track entry. The parent node stays in the cache even when
            // it becomes empty.
            scoreNode.tracks.remove(annotationId)
        } else {
            val annotation = scoreNode.tracks[annotationId] ?: TrackSyncNode()
            annotation.status = it.syncStatus
            scoreNode.tracks[annotationId] = annotation
        }
        statusCache[scanId] = scoreNode
    }

    private fun updateFromJumpButton(it: JumpButton) {
        if (FeatureFlags.logSyncStatus) {
            if (isLoggable(Log.VERBOSE, tag)) {
                logMultiline(Log.VERBOSE, tag, "updateJumpButton ${it.fileItemId} ${it.isSyncWithheld}")
            }
        }
        val scanId = it.fileItemId
        val scoreNode = statusCache[scanId] ?: ItemSyncNode()
        val jumpButtonId = it.itemId
        if (it.isDeleted) {
            // Jump buttons are kept in the files map, apart from annotation tracks, and are
            // removed the same way on deletion.
            scoreNode.files.remove(jumpButtonId)
        } else {
            val jumpButton = scoreNode.files[jumpButtonId] ?: FileSyncNode()
            jumpButton.status = it.syncStatus
            scoreNode.files[jumpButtonId] = jumpButton
        }
        statusCache[scanId] = scoreNode
    }

    private fun updateFromLocalFile(it: LocalFile) {
        if (FeatureFlags.logSyncStatus) {
            if (isLoggable(Log.VERBOSE, tag)) {
                logMultiline(
                    Log.VERBOSE,
                    tag,
                    "updateLocalFile ${it.itemId} ${it.getWorkTitleOrTitle()} ${it.syncStatus} ${it.isSyncWithheld}"
                )
            }
        }
        val itemId = it.itemId
        val pdfNode = statusCache[itemId] ?: ItemSyncNode()
        // A LocalFile update sets only the node's own status and leaves its tracks and files
        // untouched.
        pdfNode.status = it.syncStatus
        statusCache[itemId] = pdfNode
    }

    fun getSyncStatus(fileItemId: String): ItemSyncStatus {
        if (FeatureFlags.logSyncStatus) {
            if (isLoggable(Log.VERBOSE, tag)) {
                logMultiline(Log.VERBOSE, tag, "getScoreSyncStatus $fileItemId ${statusCache[fileItemId]?.computeStatus()}")
            }
        }
        // An id with no cached node, such as a file never passed to update, reads as SYNCED.
        return statusCache[fileItemId]?.computeStatus() ?: ItemSyncStatus.SYNCED
    }

    fun update(item: Item) {
        // The when has no else branch, so items of any other type change nothing.
        when (item) {
            is LocalFile -> updateFromLocalFile(item)
            is AnnotationDTO -> updateFromAnnotation(item)
            is JumpButton -> updateFromJumpButton(item)
        }
    }
}
