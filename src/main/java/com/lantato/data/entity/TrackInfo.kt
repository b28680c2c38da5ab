package com.lantato.data.entity

import android.content.Context
import android.os.Parcelable

import com.lantato.data.R
import com.lantato.data.SimpleFileId

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, including sourceUrl, which can still change after
 * construction.
 */
@Parcelize
class TrackInfo(val fileId: SimpleFileId, val path: String, val title: String, val subtitle: String, val thirdTitle: String, val isPlayable: Boolean, val duration: Long, val isDownloaded: Boolean, val artworkUrl: String?, var sourceUrl: String?, val trackNumber: Long) : Parcelable {

    /**
     * Unavailable placeholders have an empty path, so this is false for them.
     */
    fun hasPath(): Boolean = path.isNotEmpty()

    companion object {
        // Builds a track that cannot be played and has an empty path and title. The subtitle names
        // itemId, and the Int trackNumber is widened to Long.
        fun createUnavailable(context: Context, itemId: String, trackNumber: Int, thirdTitle: String): TrackInfo =
            TrackInfo(
                fileId = SimpleFileId("invalid", "invalid", "invalid"),
                path = "",
                title = "",
                subtitle = context.getString(R.string.item_unavailable, itemId),
                thirdTitle = thirdTitle,
                isPlayable = false,
                duration = 0L,
                isDownloaded = false,
                artworkUrl = null,
                sourceUrl = null,
                trackNumber = trackNumber.toLong()
            )
    }
}
