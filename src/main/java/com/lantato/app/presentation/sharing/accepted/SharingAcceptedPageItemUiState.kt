/*
 * Turns a shared entity and its acceptance record into the flat, display-ready state that one row
 * of the accepted-sharing list needs. create picks a builder by the entity's runtime type, and
 * each builder resolves icons, text and flags at build time through the given Context. Each icon
 * comes in three variants chosen by one boolean: score or recording for files, score list or
 * playlist for set lists. Both builders take the sharer key and the file-list-mode text from the
 * ShareAccept.
 */
package com.lantato.app.presentation.sharing.accepted

import android.content.Context
import androidx.annotation.DrawableRes
import com.lantato.app.R
import com.lantato.app.domain.exception.NotSupportedClassException
import com.lantato.data.ItemType
import com.lantato.data.Shareable
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.SetList
import com.lantato.data.db.ShareAccept
import com.lantato.data.db.sharing.ShareAnnotationsMode
import com.lantato.data.entity.Download
import com.lantato.data.entity.SimpleDownload

/**
 * UI state for a single item inside a sharing page.
 *
 * 分享页面内部单个条目的 UI 状态。
 */
data class SharingAcceptedPageItemUiState(
    val stableId: Long,
    val itemId: String,
    @DrawableRes val iconResId: Int,
    @DrawableRes val blueIconResId: Int,
    @DrawableRes val greyIconResId: Int,
    val title: String,
    val subtitle: String?,
    val secondTitle: String,
    val thirdTitle: String,
    val isStored: Boolean,
    /**
     * Flag indicating whether the item can be opened.
     * 标识条目是否可打开的标志位。
     */
    val isOpenable: Boolean,
    val download: Download?,
    /**
     * Indicates whether the item is playing.
     * 条目是否正在播放。
     */
    val isPlaying: Boolean,
    val annotationMode: ShareAnnotationsMode?,
    val fileListModeText: String
) {
    /**
     * Strings are resolved through the Context here, so the state holds final text and must be
     * rebuilt for a new locale or configuration.
     */
    companion object {
        /**
         * Creates uiState from a shareable entity.
         * 根据可分享实体创建 uiState。
         */
        fun create(context: Context, shareable: Shareable, shareAccept: ShareAccept): SharingAcceptedPageItemUiState {
            // Only LocalFile and SetList are handled; any other Shareable throws
            // NotSupportedClassException carrying its runtime class, so a new shareable type needs
            // its own branch here.
            return when (shareable) {
                is LocalFile -> fromLocalFile(context, shareable, shareAccept)
                is SetList   -> fromSetList(context, shareable, shareAccept)
                else         -> throw NotSupportedClassException(shareable::class.java)
            }
        }

        /**
         * Creates uiState for a [LocalFile].
         * 根据 [LocalFile] 创建 uiState。
         */
        fun fromLocalFile(
            context: Context,
            localFile: LocalFile,
            shareAccept: ShareAccept
        ): SharingAcceptedPageItemUiState {
            // Icons follow isScore, while annotationMode follows itemType being SCORE. isStored is
            // true only in the STORED local state. For example, a stored score gets ic_omni_score,
            // social_ic_score and social_ic_score_grey, isStored true, and the share's annotations
            // mode.
            return SharingAcceptedPageItemUiState(
                stableId = localFile.id,
                itemId = localFile.itemId,
                iconResId = if (localFile.isScore) R.drawable.ic_omni_score else R.drawable.ic_omni_recording,
                blueIconResId = if (localFile.isScore) R.drawable.social_ic_score else R.drawable.social_ic_recording,
                greyIconResId = if (localFile.isScore) R.drawable.social_ic_score_grey else R.drawable.social_ic_recording_grey,
                title = localFile.getShareLabel(context),
                subtitle = shareAccept.sharerKey,
                secondTitle = localFile.getShareInfo(context, null, shareAccept),
                thirdTitle = localFile.getAccessInfo(null, shareAccept),
                isStored = localFile.localState == LocalFileState.STORED,
                isOpenable = localFile.isStoredNonScore,
                download = SimpleDownload.copyInto(localFile, null),
                isPlaying = localFile.isPlaying,
                annotationMode = if (localFile.itemType == ItemType.SCORE) shareAccept.annotationsMode else null,
                fileListModeText = context.getString(shareAccept.fileListMode.stringResId)
            )
        }

        /**
         * Creates uiState for a [SetList].
         * 根据 [SetList] 创建 uiState。
         */
        fun fromSetList(
            context: Context,
            setList: SetList,
            shareAccept: ShareAccept
        ): SharingAcceptedPageItemUiState {
            // Set lists have no local file state, so they are always marked stored and openable,
            // with no download and never playing. For example, a playlist (isScoreList false) gets
            // the ic_omni_playlist icon set and a null annotationMode.
            return SharingAcceptedPageItemUiState(
                stableId = setList.itemIdLong,
                itemId = setList.itemId,
                iconResId = if (setList.isScoreList) R.drawable.ic_omni_setlist else R.drawable.ic_omni_playlist,
                blueIconResId = if (setList.isScoreList) R.drawable.social_ic_setlist else R.drawable.social_ic_playlist,
                greyIconResId = if (setList.isScoreList) R.drawable.social_ic_setlist_grey else R.drawable.social_ic_playlist_grey,
                title = setList.getDisplayName(context),
                subtitle = shareAccept.sharerKey,
                secondTitle = setList.buildShareInfo(context, null, shareAccept),
                thirdTitle = setList.buildShareDetails(null, shareAccept),
                isStored = true,
                isOpenable = true,
                download = null,
                isPlaying = false,
                annotationMode = if (setList.isScoreList) shareAccept.annotationsMode else null,
                fileListModeText = context.getString(shareAccept.fileListMode.stringResId)
            )
        }
    }
}
