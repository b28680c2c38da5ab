package com.lantato.data

import android.content.Context
import com.lantato.data.db.ShareAccept
import com.lantato.data.db.ShareUser
import io.objectbox.relation.ToOne

/**
 * An item that can be shared: a file or a list. It is shared when it has a share id.
 */
interface Shareable : Item, Searchable {
    var lastOpenedShareId: Long?

    var shareAccept: ToOne<ShareAccept>

    var sharerUser: ToOne<ShareUser>

    val isShared: Boolean
        get() = shareId != null

    // Own items, synced or not (sharing pushes them first); an item received from a share is not shared again.
    val isShareable: Boolean
        get() = !isShared

    val isRemote: Boolean

    val isScoreType: Boolean

    val ownerName: String

    val sharedBy: String
        get() = loadSharerUser()?.username ?: ownerName

    fun saveLastOpenedShareId(value: Long?)

    fun loadShareAccept(): ShareAccept?

    fun loadSharerUser(): ShareUser?

    fun getShareLabel(ctx: Context): String
}
