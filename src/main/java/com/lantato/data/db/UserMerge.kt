/*
 * Records a user merge as a syncable Item stored in ObjectBox. Its type defaults to the USER_MERGE
 * sync code, and it carries the shared sync and revision fields.
 */
package com.lantato.data.db

import com.lantato.data.Item
import com.lantato.data.SyncType
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import java.util.Date

@Entity
data class UserMerge(
	@Id
	override var id: Long = 0L,
	@Index
	override var itemId: String = "",
	override var userId: String = "",
	override var shareId: Long? = null,
	override var fileItemId: String = "",

	override var type: Int = SyncType.USER_MERGE.syncCode,

	override var isEntityDeleted: Boolean = false,
	override var createdAt: Date = Date(),
	override var updatedAt: Date = Date(),
	override var revision: Int = 0,

	override var isSynchronized: Boolean = false,
	override var isSyncForbidden: Boolean = false,

	var previousUserId: Long = 0L
) : Item {

	override var unprocessed: String = ""

	val dataUserKey: String
		get() = userId

	/**
	 * Converts the numeric previous user id to text, so 42 becomes "42".
	 */
	val dataKey: String get() = previousUserId.toString()
}
