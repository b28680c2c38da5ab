/*
 * Maps each item sync status to a drawable resource id, returning 0, which is not a valid resource
 * id, when fully synced.
 */
package com.lantato.app.presentation.sync

import androidx.annotation.DrawableRes
import com.lantato.app.R
import com.lantato.data.ItemSyncStatus

@DrawableRes
fun ItemSyncStatus.syncStatusIcon() = when (this) {
    ItemSyncStatus.NOT_SYNCED -> R.drawable.def_ic_nonsynched
    ItemSyncStatus.PARTLY_SYNCED -> R.drawable.def_ic_old_synched
    ItemSyncStatus.SYNCED -> 0
}
