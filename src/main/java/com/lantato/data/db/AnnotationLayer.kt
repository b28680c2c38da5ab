/*
 * Defines the stored annotation layer that belongs to one file, carrying the shared sync fields
 * from Item plus its own visibility, order and title. A fixed itemId marks each file's default
 * layer, which createDefault builds from the file's own settings. copyWithOrder keeps the
 * body-declared unprocessed field that a plain data-class copy would drop.
 */
package com.lantato.data.db

import android.content.Context
import com.lantato.data.Item
import com.lantato.data.R
import com.lantato.data.SyncType
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import java.util.Date

/**
 * ObjectBox assigns the id when an entity with id 0 is first put; itemId is indexed for lookups by
 * item id.
 */
@Entity
data class AnnotationLayer(
    @Id override var id: Long = 0,
    @Index override var itemId: String = "",
    override var userId: String = "",
    override var shareId: Long? = null,
    override var fileItemId: String = "",
    override var type: Int = SyncType.ANNOTATION_LAYER.syncCode,
    override var isEntityDeleted: Boolean = false,
    override var createdAt: Date = Date(),
    override var updatedAt: Date = Date(),
    override var revision: Int = 0,
    override var isSynchronized: Boolean = false,
    override var isSyncForbidden: Boolean = false,

    /**
     * Visibility of this layer
     */
    var isVisible: Boolean = false,

    /**
     * Relative position of this layer
     */
    var order: Long = 0L,

    /**
     * Title of this layer
     */
    var title: String = "",
) : Item {

    /**
     * Unprocessed data of this entity; not part of equals, hashCode, toString or copy
     */
    override var unprocessed: String = ""

    /**
     * Called with no argument it duplicates the layer; copyWithOrder(3) gives the same fields with
     * order 3.
     */
    fun copyWithOrder(order: Long = this.order): AnnotationLayer {
        val result = copy(order = order)
        // copy() does not carry over body properties
        result.unprocessed = unprocessed
        return result
    }

    /**
     * Any layer built by createDefault matches this, because it sets this same itemId.
     */
    val isDefaultLayer: Boolean
        get() = itemId == DEFAULT_LAYER_ITEM_ID

    companion object {
        const val DEFAULT_LAYER_ITEM_ID = "default-layer"
        const val DEFAULT_LAYER_ORDER = 0L

        /**
         * The title is resolved from resources once and stored, so it stays in the locale active
         * at creation.
         */
        fun createDefault(context: Context, localFile: LocalFile): AnnotationLayer {
            return AnnotationLayer(
                itemId = DEFAULT_LAYER_ITEM_ID,
                userId = localFile.userId,
                shareId = localFile.shareId,
                fileItemId = localFile.itemId,
                isSynchronized = localFile.isSynchronized,
                isSyncForbidden = localFile.isSyncForbidden,
                isVisible = localFile.isDefaultLyricsVisible,
                order = DEFAULT_LAYER_ORDER,
                title = context.getString(R.string.appearance_default),
            )
        }
    }
}
