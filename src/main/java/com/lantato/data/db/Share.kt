/*
 * Stores one share record as an ObjectBox entity and resolves the file or set list that the share
 * points to through rootItemId. The two ToOne relations act as caches. shareable reads them first
 * and falls back to database queries, which fill the relation on a hit. The permission and freeze
 * flags are stored as Int codes, and the mode getters convert them on every read.
 */
package com.lantato.data.db

import com.lantato.data.Item
import com.lantato.data.Shareable
import com.lantato.data.SyncType
import com.lantato.data.api.SelectedServer
import com.lantato.data.db.sharing.ShareAnnotationsMode
import com.lantato.data.db.sharing.ShareFileListMode
import com.lantato.data.getBoxStore
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import io.objectbox.relation.ToOne
import java.util.Date

@Entity
data class Share(
    @Id
    override var id: Long = 0,
    @Index
    override var itemId: String = "",
    override var userId: String = "",
    override var shareId: Long? = null,
    override var fileItemId: String = "",
    override var type: Int = SyncType.SHARE.syncCode,
    override var isEntityDeleted: Boolean = false,
    override var createdAt: Date = Date(),
    override var updatedAt: Date = Date(),
    override var revision: Int = 0,
    override var isSynchronized: Boolean = false,
    override val isSyncForbidden: Boolean = false,
    var accessKey: String = "",
    var rootItemId: String = "",
    var disableNewAccepts: Int = 0,
    var recipientCanCopyGeneral: Int = 0,
    var recipientCanAnnotateGeneral: Int = 0,
    var recipientCanStartSharebackGeneral: Int = 0,
    var frozenListItems: Int = 0,
    var frozenAnnotations: Int = 0,
) : Item {

    companion object {
        const val NONE_SHARE_ID: Long = -1
    }

    /**
     * Transient keeps this field out of the stored columns. ObjectBox relations use it to reach
     * the store the entity belongs to.
     */
    @Transient
    @JvmField
    internal var __boxStore: BoxStore? = null

    /**
     * A relation target is only used when its itemId still equals rootItemId, so a stale target is
     * ignored.
     */
    @JvmField val list: ToOne<SetList> = ToOne(this, Share_.listRelation)
    @JvmField val file: ToOne<LocalFile> = ToOne(this, Share_.fileRelation)

    // Looks up the root file by its item id and caches it in the relation.
    private fun findLocalFile(): LocalFile? {
        // The store comes from getBoxStore for the Share class, not from __boxStore, so this works
        // on entities that were never attached.
        val box = getBoxStore(Share::class).boxFor(LocalFile::class.java)
        return box.query {
            equal(LocalFile_.itemId, rootItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.findFirst()?.also {
            file.target = it
        }
    }

    // Looks up the root set list by its item id and caches it in the relation.
    private fun findSetList(): SetList? {
        val box = getBoxStore(Share::class).boxFor(SetList::class.java)
        return box.query {
            // The query matches on dbItemId, while the cache check in shareable compares itemId.
            equal(SetList_.dbItemId, rootItemId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.findFirst()?.also {
            list.target = it
        }
    }

    /**
     * SANDBOX and PRE_PROD share one host. The when has no else branch, so adding a server value
     * forces a new branch here.
     */
    fun getAcceptedUrl(selectedServer: SelectedServer): String = when (selectedServer) {
        SelectedServer.SANDBOX, SelectedServer.PRE_PROD ->
            "https://app-sandbox.sheetmusic.example:3443/mylib/accepted/${accessKey}"

        SelectedServer.PROD -> "https://sheetmusic.example/mylib/accepted/${accessKey}"
    }

    override var unprocessed: String = ""

    /**
     * Nothing is cached. Each read converts the current frozenAnnotations code again.
     */
    val annotationsMode: ShareAnnotationsMode
        get() = ShareAnnotationsMode.fromApiCode(frozenAnnotations)
    val fileListMode: ShareFileListMode
        get() = ShareFileListMode.fromApiCode(frozenListItems)

    /**
     * The file is checked before the list in both the cache and the query fallback. For example,
     * with rootItemId "a", a file target "b" and a list target "a", the list is returned without a
     * query. The result is null if neither query matches.
     */
    val shareable: Shareable?
        get() {
            if (file.target?.itemId == rootItemId) {
                return file.target
            }
            if (list.target?.itemId == rootItemId) {
                return list.target
            }
            return findLocalFile() ?: findSetList()
        }

    /**
     * This is false only when both modes are LIVE.
     */
    val isNotLive: Boolean
        get() = fileListMode != ShareFileListMode.LIVE || annotationsMode != ShareAnnotationsMode.LIVE

    /**
     * This returns whatever was last stored in unprocessed.
     */
    override val dataJson: String
        get() = unprocessed


}
