/*
 * Builds the display state for one row of the set-list popup. fromScoreLike fills the row from a
 * loaded ScoreLike and its local file, and sets the stored, openable and selected flags from that
 * file's state. unavailable builds a placeholder row for an entry with only an item id: it is
 * marked invalid, all flags are false and it has no download. In both cases pathString becomes
 * thirdTitle.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import android.content.Context
import androidx.annotation.DrawableRes
import com.lantato.app.R
import com.lantato.app.presentation.sync.syncStatusIcon
import com.lantato.core.FeatureFlags
import com.lantato.data.ScoreLike
import com.lantato.data.SyncMode
import com.lantato.data.buildInfo
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.entity.Download
import com.lantato.data.entity.SimpleDownload

data class SetListForPdfViewerItemUiState(
    val isValid: Boolean,
    val itemId: String,
    val title: String,
    val secondTitle: String,
    val thirdTitle: String,
    @DrawableRes val titleIconResId: Int,
    @DrawableRes val secondTitleIconResId: Int,
    val isStored: Boolean,
    val isOpenable: Boolean,
    val isSelect: Boolean,
    val download: Download?,
) {
    companion object {
        fun fromScoreLike(context: Context, scoreLike: ScoreLike, syncMode: SyncMode, isSelected: Boolean, pathString: String): SetListForPdfViewerItemUiState {
            val localFile = scoreLike.localFile
            // The string from buildInfo becomes secondTitle.
            val videoCount = scoreLike.buildInfo(context)
            return SetListForPdfViewerItemUiState(
                true,
                scoreLike.itemId,
                localFile.getWorkTitleOrTitle(),
                videoCount,
                pathString,
                if (!FeatureFlags.disableSyncStatusIcons) localFile.compositeSyncStatus.syncStatusIcon() else 0,
                if (scoreLike is Bookmark) R.drawable.ic_def_bookmark_grey else 0,
                isStored = localFile.localState == LocalFileState.STORED,
                isOpenable = localFile.isStoredNonScore && (!localFile.isShared || syncMode != SyncMode.NONE),
                isSelect = isSelected,
                download = SimpleDownload.copyInto(localFile, null)
            )
        }

        /**
         * The title is the item_unavailable string filled in with itemId. secondTitle is empty and
         * download is null.
         */
        fun unavailable(context: Context, itemId: String, pathString: String): SetListForPdfViewerItemUiState {
            return SetListForPdfViewerItemUiState(
                false,
                itemId,
                context.getString(R.string.item_unavailable, itemId),
                "",
                pathString,
                0,
                0,
                false,
                false,
                false,
                null
            )
        }
    }
}
