/*
 * Carries one track's file id, local path, three title lines and media details, and Parcelize
 * writes it to a Parcel.
 */
package com.lantato.data.entity

import android.content.Context
import android.os.Parcelable

import com.lantato.data.R
import com.lantato.data.SimpleFileId

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, including previewImageLink, which can still change after
 * construction.
 */
@Parcelize
class TrackInfo(val fileId: SimpleFileId, val path: String, val title: String, val subtitle: String, val thirdTitle: String, val isPlayable: Boolean, val localFileId: Long, val isVideo: Boolean, val audioLength: String?, var previewImageLink: String?, val trackNumber: Long) : Parcelable {

    /**
     * An empty path marks a track without a local file, which is how createUnavailable builds it.
     */
    fun hasPath(): Boolean = path.isNotEmpty()

    companion object {
        // Builds a track that cannot be played, with placeholder ids, an empty path and title, and
        // a subtitle made from the item_unavailable string and itemId; the Int trackNumber is
        // widened to Long.
        fun createUnavailable(context: Context, itemId: String, trackNumber: Int, thirdTitle: String): TrackInfo =
            TrackInfo(
                fileId = SimpleFileId("invalid", "invalid", "invalid"),
                path = "",
                title = "",
                subtitle = context.getString(R.string.item_unavailable, itemId),
                thirdTitle = thirdTitle,
                isPlayable = false,
                localFileId = 0L,
                isVideo = false,
                audioLength = null,
                previewImageLink = null,
                trackNumber = trackNumber.toLong()
            )
    }
}
