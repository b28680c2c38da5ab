/*
 * ShareAccept is an ObjectBox entity recording an accepted share. It holds sync metadata, the
 * sharer's numeric id, the root item's id, and integer permission and freeze codes. Three ToOne
 * relations cache the sharer user, a set list and a local file. findShareable and findSharerUser
 * use a cached target when it still matches rootItemId or sharerId; otherwise they query the box
 * store and write any hit back into the relation, so the next call can skip the query. Equality
 * and hashing cover every constructor field, but not the relations or unprocessed.
 */
package com.lantato.data.db

import com.lantato.data.Item
import com.lantato.data.Shareable
import com.lantato.data.SyncType
import com.lantato.data.db.sharing.ShareAnnotationsMode
import com.lantato.data.db.sharing.ShareFileListMode
import com.lantato.data.getBoxStore
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import io.objectbox.relation.ToOne
import java.util.Date

@Entity
data class ShareAccept(
    @Id 
    override var id: Long = 0,

    @Index
    override var itemId: String = "",

    override var userId: String = "",
    
    override var shareId: Long? = null,

    override var fileItemId: String = "",

    override var type: Int = SyncType.SHARE_ACCEPT.syncCode,
    override var isEntityDeleted: Boolean = false,

    override var createdAt: Date = Date(),
    override var updatedAt: Date = Date(),

    override var revision: Int = 0,
    override var isSynchronized: Boolean = false,
    override var isSyncForbidden: Boolean = false,

    var acceptId: Long = 0,
    var sharerId: Long = 0,

    // itemId of the shared LocalFile or SetList
    var rootItemId: String = "",

    var shareback: Int = 0,
    var recipientCanCopy: Int = 0,

    var recipientCanAnnotate: Int = 0,
    var recipientCanStartShareback: Int = 0,

    var frozenListItems: Int = 0,
    var frozenAnnotations: Int = 0,

    ) : Item {

    lateinit var sharerUser: ToOne<ShareUser>
    lateinit var list: ToOne<SetList>
    lateinit var file: ToOne<LocalFile>
    @JvmField var __boxStore: BoxStore? = null
    /**
     * Each ToOne wrapper is built here so the lateinit relations exist before any access; each is
     * bound to its property in the ShareAccept_ metadata.
     */
    init {
        file = ToOne(this, ShareAccept_.file)
        list = ToOne(this, ShareAccept_.list)
        sharerUser = ToOne(this, ShareAccept_.sharerUser)
    }

    /**
     * Declared in the body, not the constructor, so equals and hashCode ignore it.
     */
    override var unprocessed: String = ""

    /**
     * Finds the first LocalFile whose itemId equals rootItemId, case-sensitive. A hit becomes
     * file.target; a miss returns null and leaves the old target as it was.
     */
    private fun queryLocalFile(): LocalFile? {
        val box = getBoxStore(ShareAccept::class).boxFor<LocalFile>()
        val result = box.query {
            equal(LocalFile_.itemId, rootItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.findFirst()

        result?.let {
            file.target = it
        }
        return result
    }

    /**
     * Matches on SetList_.dbItemId rather than itemId, and caches a hit in list.target.
     */
    private fun querySetList(): SetList? {
        val box = getBoxStore(ShareAccept::class).boxFor<SetList>()
        val result = box.query {
            equal(SetList_.dbItemId, rootItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.findFirst()
        result?.let {
            list.target = it
        }
        return result
    }

    /**
     * sharerId is a Long and ShareUser.userId a string, so the match uses the decimal text:
     * sharerId 42 matches userId "42".
     */
    private fun querySharerUser(): ShareUser? {
        val box = getBoxStore(ShareAccept::class).boxFor<ShareUser>()
        val result = box.query {
            equal(ShareUser_.userId, sharerId.toString(), QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.findFirst()
        result?.let { 
            sharerUser.target = it
        }
        return result
    }

    // true when the shareable is of score type and its owner name differs from userId
    val isUserChanged: Boolean
        get() { 
            // A missing shareable gives false. Each read may run up to two database queries
            // through findShareable.
            return findShareable()?.let {
                it.isScoreType
                && userId != it.ownerName }
            ?: false 
        }

    /**
     * Uses the same fields, in the same order, as equals, so equal instances hash alike; a null
     * shareId contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + shareId.hashCode()
        result = 31 * result + fileItemId.hashCode()
        result = 31 * result + type
        result = 31 * result + (if (isEntityDeleted) 1 else 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + revision
        result = 31 * result + (if (isSynchronized) 1 else 0)
        result = 31 * result + (if (isSyncForbidden) 1 else 0)
        result = 31 * result + acceptId.hashCode()
        result = 31 * result + sharerId.hashCode()
        result = 31 * result + rootItemId.hashCode()
        result = 31 * result + shareback
        result = 31 * result + recipientCanCopy
        result = 31 * result + recipientCanAnnotate
        result = 31 * result + recipientCanStartShareback
        result = 31 * result + frozenListItems
        result = 31 * result + frozenAnnotations
        return result
    }

    /**
     * Decodes the stored integer through ShareAnnotationsMode.fromApiCode on every read; nothing
     * is cached.
     */
    val annotationsMode: ShareAnnotationsMode
        get() = ShareAnnotationsMode.fromApiCode(frozenAnnotations)

    val fileListMode: ShareFileListMode
        get() = ShareFileListMode.fromApiCode(frozenListItems)

    /**
     * Compares every constructor field one at a time. Relation targets, __boxStore and unprocessed
     * are not compared, so two rows that differ only in cached targets are equal.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is ShareAccept) return false

        if (this.id != other.id) return false
        if(this.itemId != other.itemId) return false
        if(this.userId != other.userId) return false
        if(this.shareId != other.shareId) return false
        if(this.fileItemId != other.fileItemId) return false
        if(this.type != other.type) return false
        if(this.isEntityDeleted != other.isEntityDeleted) return false
        if(this.createdAt != other.createdAt) return false
        if(this.updatedAt != other.updatedAt) return false
        if(this.revision != other.revision) return false
        if(this.isSynchronized != other.isSynchronized) return false
        if(this.isSyncForbidden != other.isSyncForbidden) return false
        if(this.acceptId != other.acceptId) return false
        if(this.sharerId != other.sharerId) return false
        if(this.rootItemId != other.rootItemId) return false
        if(this.shareback != other.shareback) return false
        if(this.recipientCanCopy != other.recipientCanCopy) return false
        if(this.recipientCanAnnotate != other.recipientCanAnnotate) return false
        if(this.recipientCanStartShareback != other.recipientCanStartShareback) return false
        if(this.frozenListItems != other.frozenListItems) return false
        if(this.frozenAnnotations != other.frozenAnnotations) return false

        return true
    }

    // cached relation target if it matches rootItemId, otherwise looked up in the database
    fun findShareable(): Shareable? {
        // file.target is checked before list.target. On a miss the LocalFile query runs first, and
        // the SetList query runs only when no file matched. If rootItemId is "F1" and nothing is
        // cached, a LocalFile with itemId "F1" wins over any set list.
        val local = when {
            file.target?.itemId == rootItemId -> file.target
            list.target?.itemId == rootItemId -> list.target
            else -> queryLocalFile() ?: querySetList()
        }
        return local
    }

    fun findSharerUser(): ShareUser? {
        // A cached user is reused only while its userId still equals sharerId's text. If sharerId
        // changes from 42 to 7, the cached user "42" is skipped and the database is queried again.
        return if (sharerUser.target?.userId == sharerId.toString()) {
            sharerUser.target
        } else {
            querySharerUser()
        }
    }

    /**
     * Falls back to the sharer's numeric id as text, such as "42", when no matching user is found.
     */
    val sharerKey: String get() {
        return findSharerUser()?.username
            ?: sharerId.toString()
    }

    // true unless annotations are shared live
    val isAnnotationsFrozen: Boolean
        get() = annotationsMode != ShareAnnotationsMode.LIVE
}
