/*
 * Turns a shareable item and the share it belongs to into the immutable row state that the adapter
 * diffs and the holder draws. fromShareable picks a builder by runtime type, and each builder
 * resolves its strings with the given Context at build time, so text changes such as a new locale
 * appear only after the states are rebuilt. Local files choose score or recording icons and carry
 * a download state; set lists choose set list or playlist icons and always count as stored.
 */
package com.lantato.app.presentation.sharing.shared

import android.content.Context
import androidx.annotation.DrawableRes
import com.lantato.app.R
import com.lantato.app.domain.exception.NotSupportedClassException
import com.lantato.data.ItemType
import com.lantato.data.Shareable
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import com.lantato.data.db.sharing.ShareAnnotationsMode
import com.lantato.data.entity.Download
import com.lantato.data.entity.SimpleDownload

/**
 * Equality of this data class decides areContentsTheSame in the adapter, so a change in any field,
 * download included, rebinds the row.
 */
data class SharingSharedPageItemUiState(
    val stableId: Long,
    val itemId: String,
    @DrawableRes val iconResId: Int,
    @DrawableRes val blueIconResId: Int,
    @DrawableRes val greyIconResId: Int,
    val title: String,
    val secondTitle: String,
    val thirdTitle: String,
    val isStored: Boolean,
    val isOpenable: Boolean,
    val download: Download?,
    val isPlaying: Boolean,
    val annotationMode: ShareAnnotationsMode?,
    val fileListModeText: String,
) {

    companion object {

        fun fromShareable(context: Context, shareable: Shareable, share: Share): SharingSharedPageItemUiState {
            // Any Shareable other than LocalFile or SetList throws NotSupportedClassException
            // carrying its runtime class.
            return when (shareable) {
                is LocalFile -> fromLocalFile(context, shareable, share)
                is SetList -> fromSetList(context, shareable, share)
                else -> throw NotSupportedClassException(shareable::class.java)
            }
        }

        fun fromLocalFile(context: Context, localFile: LocalFile, share: Share): SharingSharedPageItemUiState {
            return SharingSharedPageItemUiState(
                stableId = localFile.id,
                itemId = localFile.itemId,

                iconResId = if(localFile.isScore) R.drawable.ic_omni_score else R.drawable.ic_omni_recording,
                greyIconResId = if(localFile.isScore) R.drawable.social_ic_score_grey else R.drawable.social_ic_recording_grey,
                blueIconResId = if(localFile.isScore) R.drawable.social_ic_score else R.drawable.social_ic_recording,
                title = localFile.getShareLabel(context),
                secondTitle = localFile.getShareInfo(context, share, null),
                thirdTitle = localFile.getAccessInfo(share, null),

                isStored = localFile.localState == LocalFileState.STORED,
                isOpenable = localFile.isStoredNonScore,
                download = SimpleDownload.copyInto(localFile, null),
                isPlaying = localFile.isPlaying,

                annotationMode = if (localFile.itemType == ItemType.SCORE) share.annotationsMode else null,
                fileListModeText = context.getString(share.fileListMode.stringResId),
            )
        }

        fun fromSetList(context: Context, setList: SetList, share: Share): SharingSharedPageItemUiState {
            return SharingSharedPageItemUiState(
                stableId = setList.itemIdLong,
                itemId = setList.itemId,

                iconResId = if(setList.isScoreList) R.drawable.ic_omni_setlist else R.drawable.ic_omni_playlist,
                greyIconResId = if(setList.isScoreList) R.drawable.social_ic_setlist_grey else R.drawable.social_ic_playlist_grey,
                blueIconResId = if(setList.isScoreList) R.drawable.social_ic_setlist else R.drawable.social_ic_playlist,
                title = setList.getDisplayName(context),
                secondTitle = setList.buildShareInfo(context, share, null),
                thirdTitle = setList.buildShareDetails(share, null),

                isStored = true, // always true
                isOpenable = true, // always true
                download = null, // Do not show
                isPlaying = false,

                annotationMode = if (setList.isScoreList) share.annotationsMode else null,
                fileListModeText = context.getString(share.fileListMode.stringResId),
            )
        }
    }
}
