/*
 * ObjectBox entity for one annotation record, carrying the sync fields the Item interface needs:
 * timestamps, deletion and sync flags, owner, share and revision. Every constructor parameter has
 * a default, so an instance can be built with no arguments. annotationType is stored as an Int
 * through AnnotationTypeConverter. annotationType2 is an optional sync string that
 * resolveAnnotationType2 prefers over annotationType.
 */
package com.lantato.data.db

import com.lantato.data.db.converter.AnnotationTypeConverter
import com.lantato.data.Item
import com.lantato.data.SyncType
import com.lantato.data.entity.annotation.AnnotationType
import com.lantato.data.entity.annotation.AnnotationType2
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Transient
import io.objectbox.annotation.Uid
import java.util.Date

/**
 * id defaults to 0, which ObjectBox reads as an unsaved object and replaces with a new id on put;
 * itemId is indexed for lookups.
 */
@Entity
@Uid
class AnnotationDTO(
    @Index
    override var itemId: String = "",

    val pageOriginPosition: Int = 0,
    val annotation: String = "",
    @Convert(converter = AnnotationTypeConverter::class, dbType = Int::class)
    @Uid
    val annotationType: AnnotationType = AnnotationType.PENCIL,

    var annotationType2: String? = null,
    val layerId: String? = null,
    override var createdAt: Date = Date(),
    override var updatedAt: Date = Date(),
    override var isEntityDeleted: Boolean = false,

    override var fileItemId: String = "",

    override var isSynchronized: Boolean = false,
    override var isSyncForbidden: Boolean = false,

    override var userId: String = "",
    override var shareId: Long? = null,

    override var revision: Int = 0,

    @Id
    override var id: Long = 0,
) : Item {
    /**
     * Starts as an empty JSON object.
     */
    override var unprocessed: String = "{}"

    /**
     * Not persisted by ObjectBox, so every instance starts with the annotation sync code whatever
     * was stored.
     */
    @Transient
    override var type = SyncType.ANNOTATION.syncCode

    /**
     * Reports isSyncForbidden.
     */
    override val isSyncWithheld: Boolean
        get() = isSyncForbidden

    // Falls back to annotationType when annotationType2 is null or empty.
    fun resolveAnnotationType2() : AnnotationType2 =
        annotationType2?.takeIf { it.isNotEmpty() }
            ?.let { AnnotationType2.fromSyncValue(it) }
            ?: AnnotationType2.fromType(annotationType)

}
