package com.lantato.data.entity

import android.content.Context
import com.lantato.data.SimpleFileId
import com.lantato.data.db.LocalFile
import com.lantato.data.db.buildInfoText
import com.lantato.data.db.getWorkTitleOrTitle
import com.lantato.data.db.stringHash
import com.lantato.data.entity.composition.FileBlockModel

fun LocalFile.toTrackInfo(
    context: Context,
    dirForSaving: String,
    baseUrl: String,
    offset: Int = 0,
    thirdTitle: String = "",
): TrackInfo {
    // Prefer the saved copy when it exists on disk; otherwise build a hash-based URL from baseUrl,
    // so path holds either a file path or a URL.
    val file = this.getFileIn(dirForSaving)
    val path = if (file.exists()) file.path else this.buildHashUrl(baseUrl)
    return TrackInfo(
        fileId = SimpleFileId(this),
        path = path,
        title = this.getWorkTitleOrTitle(),
        subtitle = this.buildInfoText(context),
        thirdTitle = thirdTitle,
        isPlayable = this.isComplete,
        localFileId = this.id,
        isVideo = this.isVideo,
        audioLength = this.audioLength,
        previewImageLink = this.previewImageLink,
        trackNumber = id + offset,
    )
}

/**
 * Files without fileHash2 are skipped, so the list can be shorter than files, or empty.
 */
fun FileBlockModel.toTrackInfos(): ArrayList<TrackInfo> {
    val out = arrayListOf<TrackInfo>()
    files.forEach {
        if (it.fileHash2 != null) {
            // These tracks have no local id (-777L); trackNumber comes from hashing fileHash2 with
            // workTitle.
            out += TrackInfo(
                fileId = SimpleFileId(it),
                path = it.fileHash2!!,
                title = workTitle,
                subtitle = it.buildInfoString(),
                thirdTitle = "",
                isPlayable = it.isComplete,
                localFileId = -777L,
                isVideo = false,
                previewImageLink = it.blockThumbUrl,
                audioLength = it.getAudioLength() ?: "00:00",
                trackNumber = (it.fileHash2 + workTitle).stringHash()
            )
        }
    }
    return out
}
