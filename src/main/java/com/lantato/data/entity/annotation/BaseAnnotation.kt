/*
 * Shared base for drawn annotations: it fills in sync metadata defaults for Item, leaves the type,
 * config and path hit test to subclasses, and records layer, page and coordinate version.
 */
package com.lantato.data.entity.annotation

import android.graphics.Path
import com.lantato.data.Item
import com.lantato.data.SyncType
import com.lantato.data.generateTimestampId
import com.lantato.data.sync.CoordinatesVersion
import com.lantato.data.sync.SyncConstants
import java.util.Date

abstract class BaseAnnotation : Item {

    /**
     * Subclasses decide whether they intersect the given android.graphics.Path.
     */
    abstract fun hitTest(path: Path): Boolean

    abstract var annotationType: AnnotationType
    abstract var annotationType2: AnnotationType2
    abstract val config: AnnotationConfig

    var layerId: String? = null
    override var id: Long = 0L
    /**
     * Generated anew for each instance at construction.
     */
    override var itemId: String = generateTimestampId()
    override var userId: String = ""
    override var shareId: Long? = null
    /**
     * Every annotation starts with the ANNOTATION sync code regardless of subclass.
     */
    override var type: Int = SyncType.ANNOTATION.syncCode
    override var isDeleted: Boolean = false
    override var isSyncForbidden: Boolean = false

    /**
     * Both timestamps default to the moment of construction.
     */
    override var createdAt: Date = Date()
    override var updatedAt: Date = Date()
    /**
     * New annotations start at revision 0 and unsynced.
     */
    override var revision: Int = 0
    override var isSynced: Boolean = false

    /**
     * Starts as the text of an empty JSON object.
     */
    override var unprocessed: String = "{}"
    /**
     * Defaults to SyncConstants.defaultVersion.
     */
    var coordinatesVersion: CoordinatesVersion = SyncConstants.defaultVersion
    override var fileItemId: String = ""
    var pageOriginPosition: Int = 0

    /**
     * Includes layerId and coordinatesVersion.number; leaves out unprocessed and isSyncForbidden.
     */
    override fun toString(): String {
        return "BaseAnnotation(id=$id, pageOriginPosition=$pageOriginPosition, fileItemId='$fileItemId', config=$config, itemId='$itemId', userId='$userId', shareId='$shareId', type=$type, isEntityDeleted=$isDeleted, createdAt=$createdAt, updatedAt=$updatedAt, revision=$revision, isSynchronized=$isSynced, annotationType=$annotationType, annotationType2=$annotationType2, coordinatesVersion=${coordinatesVersion.number}, layerId=$layerId)"
    }
}
