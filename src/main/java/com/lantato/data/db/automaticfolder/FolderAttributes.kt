/*
 * ObjectBox entity holding a folder's path, item type and rule list together with the sync fields
 * of Item. path and itemType feed both folderPath, which is parsed again on every read, and
 * itemId, which regenerateItemId recomputes from them. Nothing here recomputes itemId
 * automatically, so callers must regenerate it after changing either field.
 */
package com.lantato.data.db.automaticfolder

import com.lantato.data.db.converter.FolderRuleListConverter
import com.lantato.data.db.converter.ItemTypeSyncCodeConverter
import com.lantato.data.Item
import com.lantato.data.ItemType
import com.lantato.data.SyncType
import com.lantato.data.computeItemId
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.db.automaticfolder.util.FolderRule
import com.lantato.data.entity.User
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import java.util.Date

@Entity
class FolderAttributes (
    var path: String? = null,
    @Convert(converter = FolderRuleListConverter::class, dbType = String::class) var rules: MutableList<FolderRule> = mutableListOf(),
    @Convert(converter = ItemTypeSyncCodeConverter::class, dbType = Int::class) var itemType: ItemType = ItemType.SCORE,
    var groupExistingFolders: Boolean = false,
    @Index override var itemId: String = "",
    override var userId: String = "",
    override var shareId: Long? = null,
    override var fileItemId: String = "",
    override var isEntityDeleted: Boolean = false,
    override var createdAt: Date = Date(),
    override var updatedAt: Date = Date(),
    override var revision: Int = 0,
    override var isSynchronized: Boolean = false,
    override var isSyncForbidden: Boolean = false,
    @Id override var id: Long = 0
) : Item {
    /**
     * Alias of groupExistingFolders that reads and writes the same field. Java sees its setter as
     * setIsGroupExistingFolders.
     */
    @set:JvmName("setIsGroupExistingFolders")
    var isGroupExistingFolders: Boolean
        get() = groupExistingFolders
        set(value) { groupExistingFolders = value }

    val folderPath: FolderPath
        get() = FolderPath.parse(path, itemType)

    /**
     * Not persisted, so every new or loaded instance starts with false.
     */
    @Transient
    var isDisabled: Boolean = false

    val hasNoRules: Boolean
        get() = rules.isEmpty()

    override fun toString(): String {
        return "FolderAttributes(path=$path; rules=${rules.joinToString(
            prefix = "[",
            separator = ",",
            postfix = "]",
            transform = { it.value })};itemType=${itemType.name}; groupExistingFolders=$groupExistingFolders;)"
    }

    override var unprocessed: String = "{}"
    /**
     * Transient, so the sync code is not stored and is set from SyncType on each new instance.
     */
    @Transient override var type: Int = SyncType.FOLDER_ATTRIBUTES.syncCode

    fun regenerateItemId(userIdNumber: Long, secretKey: String) {
        // The last input joins syncTypeId and path with a hyphen. A null path is written as the
        // text null.
        itemId = computeItemId(userIdNumber, secretKey, type, "${itemType.syncTypeId}-$path")
    }

    fun regenerateItemIdForUser(user: User) {
        // Leaves itemId unchanged when the user has no secretKey.
        this.regenerateItemId(user.userId, user.secretKey ?: return)
    }
}
