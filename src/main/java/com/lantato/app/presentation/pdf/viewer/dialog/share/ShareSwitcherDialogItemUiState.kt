/*
 * Turns the app's own Share records and accepted ShareAccept records into display rows for the
 * share switcher. Own shares get blue text and icons. Accepted shares get grey ones, and their
 * annotation text has the shareback state appended. Because the data class compares by value, the
 * adapter redraws a row only when one of these fields changes.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

import android.content.Context

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.common.intToBoolean
import com.lantato.data.Shareable
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import com.lantato.data.db.ShareAccept

/**
 * A resource id or colour of 0 marks a field with nothing to show, as in the "none" row.
 */
data class ShareSwitcherDialogItemUiState(
    val shareId: Long?,
    val title: String,
    @ColorInt val modeTextColor: Int,
    @DrawableRes val annotationModeIconResId: Int,
    val annotationModeText: String,
    @DrawableRes val fileListModeIconResId: Int,
    val fileListModeText: String
) {

    companion object {

        // Entry for "no share"; -1 stands for no selected share
        fun empty(context: Context) = ShareSwitcherDialogItemUiState(
            shareId = -1,
            title = context.getString(R.string.none),
            modeTextColor = 0,
            annotationModeIconResId = 0,
            annotationModeText = "",
            fileListModeIconResId = 0,
            fileListModeText = ""
        )

        /**
         * The title formats the share id. The two mode texts come from the string resources of the
         * share's annotation and file list modes, and the icon comes from the shareable's type.
         */
        fun fromShare(context: Context, share: Share): ShareSwitcherDialogItemUiState {
            val typeIconResId = getShareItemTypeIconResId(share.shareable)
            return ShareSwitcherDialogItemUiState(
                shareId = share.shareId,
                title = context.getString(R.string.share_id, share.shareId),
                modeTextColor = context.contextColor(R.color.color_text_blue),
                annotationModeIconResId = R.drawable.share_ic_annotation_blue,
                annotationModeText = context.getString(share.annotationsMode.stringResId),
                fileListModeIconResId = typeIconResId,
                fileListModeText = context.getString(share.fileListMode.stringResId)
            )
        }

        /**
         * The integer shareback flag is turned into a boolean to choose its text. The annotation
         * text then reads as the mode followed by a comma and that text, for example "<mode>,
         * <shareback text>".
         */
        fun fromShareAccept(context: Context, shareAccept: ShareAccept): ShareSwitcherDialogItemUiState {
            // When findShareable returns null or an unknown type, the icon id is 0.
            val typeIconResId = getShareAcceptItemTypeIconResId(shareAccept.findShareable())
            val sharebackTextResId = if (shareAccept.shareback.intToBoolean()) R.string.shareback else R.string.no_shareback
            val sharebackText = context.getString(sharebackTextResId)
            return ShareSwitcherDialogItemUiState(
                shareId = shareAccept.shareId,
                title = context.getString(R.string.share_id, shareAccept.shareId),
                modeTextColor = context.contextColor(R.color.color_text_grey),
                annotationModeIconResId = R.drawable.share_ic_annotation_grey,
                annotationModeText = "${context.getString(shareAccept.annotationsMode.stringResId)}, $sharebackText",
                fileListModeIconResId = typeIconResId,
                fileListModeText = context.getString(shareAccept.fileListMode.stringResId)
            )
        }

        /**
         * A LocalFile maps to the score or recording icon, and a SetList maps to the setlist or
         * playlist icon. Anything else, including null, gives 0.
         */
        private fun getShareItemTypeIconResId(shareable: Shareable?): Int {
            return when (shareable) {
                is LocalFile -> if (shareable.isScore) R.drawable.social_ic_score else R.drawable.social_ic_recording
                is SetList -> if (shareable.isScoreList) R.drawable.social_ic_setlist else R.drawable.social_ic_playlist
                else -> 0
            }
        }

        /**
         * Uses the same mapping as getShareItemTypeIconResId, but with the grey icon variants for
         * accepted shares.
         */
        private fun getShareAcceptItemTypeIconResId(shareable: Shareable?): Int {
            return when (shareable) {
                is LocalFile -> if (shareable.isScore) R.drawable.social_ic_score_grey else R.drawable.social_ic_recording_grey
                is SetList -> if (shareable.isScoreList) R.drawable.social_ic_setlist_grey else R.drawable.social_ic_playlist_grey
                else -> 0
            }
        }
    }
}
