/*
 * ObjectBox entity that stores a shareback record as a syncable Item. Its type defaults to the
 * SHAREBACK sync code, and it adds an acceptId that starts at 0.
 */
package com.lantato.data.db

import com.lantato.data.Item
import com.lantato.data.SyncType
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import java.util.Date

@Entity
data class Shareback(
   @Id override var id: Long = 0,

   @Index
   override var itemId: String = "",

   override var userId: String = "",

   override var shareId: Long? = null,

   override var fileItemId: String = "",

   override var type: Int = SyncType.SHAREBACK.syncCode,

   override var isEntityDeleted: Boolean = false,

   override var createdAt: Date = Date(),

   override var updatedAt: Date = Date(),

   override var revision: Int = 0,

   override var isSynchronized: Boolean = false,

   override val isSyncForbidden: Boolean = false,

   var acceptId: Long = 0L
) : Item {

   /**
    * Kept outside the constructor, so data-class equality and hashing leave it out, and copy
    * resets it to empty instead of carrying it over.
    */
   override var unprocessed: String = ""
}
