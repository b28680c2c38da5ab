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
    // so trackId holds either a file path or a URL.
    val file = this.getFileIn(dirForSaving)
    val path = if (file.exists()) file.path else this.buildHashUrl(baseUrl)
    return TrackInfo(
        simpleFileId = SimpleFileId(this),
        trackId = path,
        artistName = this.getWorkTitleOrTitle(),
        albumName = this.buildInfoText(context),
        trackName = thirdTitle,
        isPlayable = this.isComplete,
        localFileId = this.id,
        isVideo = this.isVideo,
        trackDuration = this.audioLength,
        artUri = this.previewImageLink,
        queueId = id + offset,
    )
}

/**
 * Files without fileHash2 are skipped, so the list can be shorter than files, or empty.
 */
fun FileBlockModel.toTrackInfos(): ArrayList<TrackInfo> {
    val out = arrayListOf<TrackInfo>()
    files.forEach {
        if (it.fileHash2 != null) {
            // These tracks have no local id (-777L); queueId comes from hashing fileHash2 with
            // workTitle.
            out += TrackInfo(
                simpleFileId = SimpleFileId(it),
                trackId = it.fileHash2!!,
                artistName = workTitle,
                albumName = it.buildInfoString(),
                trackName = "",
                isPlayable = it.isComplete,
                localFileId = -777L,
                isVideo = false,
                artUri = it.blockThumbUrl,
                trackDuration = it.audioLength ?: "00:00",
                queueId = stringHash(it.fileHash2 + workTitle)
            )
        }
    }
    return out
}
