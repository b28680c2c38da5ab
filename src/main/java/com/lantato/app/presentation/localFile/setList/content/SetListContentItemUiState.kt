/*
 * Builds the display state for one row of a set list's contents from a nested set list, a local
 * file or a bookmark, or as a placeholder for an unresolvable item id. Each factory compares the
 * item's shareId with the parent list's to decide whether to show the sharer's name and a people
 * icon. When the item is shared, opening it also requires a sync mode other than NONE. Icon fields
 * use 0 for no icon, and sync-status icons are dropped while FeatureFlags.disableSyncStatusIcons
 * is set.
 */
package com.lantato.app.presentation.localFile.setList.content

import android.content.Context
import androidx.annotation.DrawableRes
import com.lantato.app.R
import com.lantato.app.presentation.localFile.recycler.fileIconRes
import com.lantato.app.presentation.sync.syncStatusIcon
import com.lantato.core.FeatureFlags
import com.lantato.data.ItemType
import com.lantato.data.SyncMode
import com.lantato.data.buildInfo
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.entity.Download
import com.lantato.data.entity.SimpleDownload

/**
 * Icon resource fields hold 0 when no icon applies, and duration is set only by fromLocalFile.
 */
data class SetListContentItemUiState(
    val uiType: SetListContentItemUiType,
    val itemId: String,
    val title: String,
    val subtitle: String,
    val secondTitle: String,
    @param:DrawableRes val titleIconResId: Int,
    @param:DrawableRes val subtitleIconResId: Int,
    @param:DrawableRes val titleIcon2ResId: Int,
    @param:DrawableRes val secondTitleIconResId: Int,
    val isStored: Boolean,
    val isOpenable: Boolean,
    val download: Download?,
    val isPlaying: Boolean,
    val duration: String?,
) {
    companion object {
        /**
         * Nested lists stop being openable at openableDepth 5 or more. With 4, a shared list opens
         * unless syncMode is NONE, and with 5 it never opens. They always count as stored and
         * carry no download.
         */
        fun fromSetList(context: Context, parent: SetList, setList: SetList, openableDepth: Int, syncMode: SyncMode): SetListContentItemUiState {
            val uiType = when (setList.listType) {
                ItemType.SCORE -> SetListContentItemUiType.SETLIST
                ItemType.RECORDING -> SetListContentItemUiType.PLAYLIST
            }

            // An item counts as someone else's only if it is shared and its shareId differs from
            // the parent's. For example, a shared item in a list with the same shareId gets no
            // sharer subtitle.
            val isOther = parent.shareId != setList.shareId && setList.isShared

            return SetListContentItemUiState(
                uiType = uiType,
                itemId = setList.itemId,
                title = setList.name,
                subtitle = if (isOther) "(${setList.sharedBy})" else "",
                secondTitle = setList.buildInfo(context),
                titleIconResId = setList.listType.listIcon,
                subtitleIconResId = if (isOther) R.drawable.ic_people_blue else 0,
                titleIcon2ResId = 0,
                secondTitleIconResId = 0,
                isStored = true,
                isOpenable = openableDepth < 5 && (!setList.isShared || syncMode != SyncMode.NONE),
                download = null,
                isPlaying = false,
                duration = null,
            )
        }

        fun fromLocalFile(context: Context, parent: SetList, localFile: LocalFile, syncMode: SyncMode): SetListContentItemUiState {
            val uiType: SetListContentItemUiType
            val titleIconResId: Int
            val titleIcon2ResId: Int
            // Scores take the second title icon from compositeSyncStatus and get no title icon.
            // Recordings use their own syncStatus and also get a file-type title icon.
            when (localFile.itemType) {
                ItemType.SCORE -> {
                    uiType = SetListContentItemUiType.SCORE
                    titleIconResId = 0
                    titleIcon2ResId = if (FeatureFlags.disableSyncStatusIcons) 0 else localFile.compositeSyncStatus.syncStatusIcon()
                }
                ItemType.RECORDING -> {
                    uiType = SetListContentItemUiType.RECORDING
                    titleIconResId = localFile.fileIconRes()
                    titleIcon2ResId = if (FeatureFlags.disableSyncStatusIcons) 0 else localFile.syncStatus.syncStatusIcon()
                }
            }

            val isOther = parent.shareId != localFile.shareId && localFile.isShared
            // isStored tracks only the STORED local state. Openability is decided separately from
            // isStoredNonScore plus the shared/sync-mode check.
            val isStored = localFile.localState == LocalFileState.STORED

            return SetListContentItemUiState(
                uiType = uiType,
                itemId = localFile.itemId,
                title = localFile.getWorkTitleOrTitle(),
                subtitle = if (isOther) "(${localFile.sharedBy})" else "",
                secondTitle = localFile.buildInfo(context),
                titleIconResId = titleIconResId,
                subtitleIconResId = if (isOther) R.drawable.ic_people_blue else 0,
                titleIcon2ResId = titleIcon2ResId,
                secondTitleIconResId = 0,
                isStored = isStored,
                isOpenable = localFile.isStoredNonScore && (!localFile.isShared || syncMode != SyncMode.NONE),
                download = SimpleDownload.copyInto(localFile, null),
                isPlaying = localFile.isPlaying,
                duration = localFile.audioLength,
            )
        }

        /**
         * Bookmark rows take title, ownership and storage from the bookmark's local file, but
         * their id and info line from the bookmark itself. They always show a grey bookmark icon
         * beside the second title.
         */
        fun fromBookmark(context: Context, parent: SetList, bookmark: Bookmark, syncMode: SyncMode): SetListContentItemUiState {
            val isStored = bookmark.localFile.localState == LocalFileState.STORED
            val isOther = parent.shareId != bookmark.localFile.shareId && bookmark.localFile.isShared

            return SetListContentItemUiState(
                uiType = SetListContentItemUiType.BOOKMARK,
                itemId = bookmark.itemId,
                title = bookmark.localFile.getWorkTitleOrTitle(),
                subtitle = if (isOther) "(${bookmark.localFile.sharedBy})" else "",
                secondTitle = bookmark.buildInfo(context),
                titleIconResId = 0,
                subtitleIconResId = if (isOther) R.drawable.ic_people_blue else 0,
                titleIcon2ResId = if (FeatureFlags.disableSyncStatusIcons) 0 else bookmark.localFile.compositeSyncStatus.syncStatusIcon(),
                secondTitleIconResId = R.drawable.ic_def_bookmark_grey,
                isStored = isStored,
                isOpenable = bookmark.localFile.isStoredNonScore && (!bookmark.localFile.isShared || syncMode != SyncMode.NONE),
                download = SimpleDownload.copyInto(bookmark.localFile, null),
                isPlaying = false,
                duration = null,
            )
        }

        /**
         * Placeholder for an unresolvable item id, which is embedded in the title through the
         * item_unavailable string. The row is neither stored, openable nor downloadable.
         */
        fun createInvalid(context: Context, itemId: String): SetListContentItemUiState {
            return SetListContentItemUiState(
                uiType = SetListContentItemUiType.INVALID,
                itemId = itemId,
                title = context.getString(R.string.item_unavailable, itemId),
                subtitle = "",
                secondTitle = "",
                titleIconResId = 0,
                subtitleIconResId = 0,
                titleIcon2ResId = 0,
                secondTitleIconResId = 0,
                isStored = false,
                isOpenable = false,
                download = null,
                isPlaying = false,
                duration = null,
            )
        }
    }
}
