/*
 * Stores one jump link from a point on a source page to a point on a target page as an ObjectBox
 * entity that takes part in sync through the Item fields. Coordinates are kept as flat X/Y float
 * columns, and the PointF properties read and write those columns. The coordinate version is
 * stored as its plain number and converted on each access. The @Transient fields are never
 * persisted; they only carry values worked out at runtime, such as reordered pages and on-screen
 * centers.
 */
package com.lantato.data.db

import android.graphics.PointF
import com.lantato.data.Item
import com.lantato.data.SyncType
import com.lantato.data.sync.CoordinatesVersion
import com.lantato.data.sync.SyncConstants
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Transient
import java.util.Date

@Entity
class JumpButton(
        var sourcePage: Int = -1,
        var sourceButtonX: Float = 0f,
        var sourceButtonY: Float = 0f,
        var targetPage: Int = -1,
        var targetButtonX: Float = 0f,
        var targetButtonY: Float = 0f,
        @Index
        override var itemId: String = "",
        override var userId: String = "",
        override var shareId: Long? = null,
        override var fileItemId: String = "",
        override var isEntityDeleted: Boolean = false,
        override var createdAt: Date = Date(),
        override var updatedAt: Date = Date(),
        override var revision: Int = 0,
        override var isSynchronized: Boolean = false,
        override var isSyncForbidden: Boolean = false,
        var coordinatesVersionNumber: Int = SyncConstants.defaultVersion.number,
        @Id
        override var id: Long = 0
) : Item {
        /**
         * Copies sourcePage once, at construction. Later changes to sourcePage do not update it,
         * so it must be set again after any reorder.
         */
        @Transient
        var reorderedSourcePage: Int = sourcePage
        @Transient
        var reorderedTargetPage: Int = targetPage

        /**
         * Both screen points start at the origin and are not stored, so a loaded button has no
         * screen position until one is assigned.
         */
        @Transient
        var screenSourceCenterPoint: PointF = PointF(0f, 0f)

        @Transient
        var screenTargetCenterPoint: PointF = PointF(0f, 0f)

        /** Reading order on the source page: top to bottom. */
        val sortPosition: Float
                get() = sourceButtonY

        /**
         * Not persisted, so every instance takes its type from the JUMP_BUTTON sync code.
         */
        @Transient
        override var type = SyncType.JUMP_BUTTON.syncCode

        /**
         * Persisted, with "{}" as its default.
         */
        override var unprocessed: String = "{}"

        /**
         * Reads go through CoordinatesVersion.fromNumber each time, and writes store only the
         * number.
         */
        var coordinatesVersion: CoordinatesVersion
                get() = CoordinatesVersion.fromNumber(coordinatesVersionNumber)
                set(value) {
                        coordinatesVersionNumber = value.number
                }

        /**
         * Each read builds a new PointF, so changing the returned point leaves the button
         * unchanged; assign the property to store a new point.
         */
        var sourceButtonPoint: PointF
                get() = PointF(sourceButtonX, sourceButtonY)
                set(value) {
                        sourceButtonX = value.x
                        sourceButtonY = value.y
                }
        var targetButtonPoint: PointF
                get() = PointF(targetButtonX, targetButtonY)
                set(value) {
                        targetButtonX = value.x
                        targetButtonY = value.y
                }

        /**
         * Shows only the page numbers, for example "3 -> 7".
         */
        override fun toString() = "$sourcePage -> $targetPage"
}
