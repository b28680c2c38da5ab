/*
 * Extension helpers that find LocalFile rows and turn their metadata into display text.
 * findByFileId tries up to three keys of a FileId in a fixed order against non-deleted rows. The
 * rest read metadata values by name: fileType feeds supportedFormat, which feeds
 * isSupportedFormat, and getInfoString picks a score or recording layout by itemType.
 */
@file:JvmName("LocalFileKt")

package com.lantato.data.db

import android.content.Context
import android.content.res.Resources
import com.lantato.core.ext.common.toSortKey
import com.lantato.data.FileId
import com.lantato.data.ItemType
import com.lantato.data.R
import com.lantato.data.entity.SupportedFileFormat
import com.lantato.data.entity.findFormat
import com.lantato.data.utils.buildInfoString
import io.objectbox.Box
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

/**
 * Returns the first non-empty result of three lookups in order: serverId against fileHash or
 * convertedFileHash, then fileHash2 against originalUrl, then fileUrl against lantatoNumber. A
 * null key or an empty result moves on to the next lookup, and if all three miss the list is
 * empty.
 */
fun Box<LocalFile>.findByFileId(fileId: FileId): List<LocalFile> {
    fileId.serverId?.let {
        val q1 = query {
            equal(LocalFile_.isEntityDeleted, false)
            equal(LocalFile_.fileHash, it, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            or()
            equal(LocalFile_.convertedFileHash, it, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }.find()
        if (q1.isNotEmpty()) return q1
    }

    fileId.fileHash2?.let {
        val q2 = query {
            equal(LocalFile_.isEntityDeleted, false)
            equal(LocalFile_.originalUrl, it, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }.find()
        if (q2.isNotEmpty()) return q2
    }

    fileId.fileUrl?.let {
        val q3 = query {
            equal(LocalFile_.isEntityDeleted, false)
            equal(LocalFile_.lantatoNumber, it, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.find()
        if (q3.isNotEmpty()) return q3
    }

    return emptyList()
}

val LocalFile.fileType: String?
    get() {
        // Any convertedFileHash makes the type "pdf", whatever the metadata says.
        return if (convertedFileHash != null) {
            "pdf"
        } else {
            metadata.findValue("File Type")
        }
    }

val LocalFile.supportedFormat: SupportedFileFormat?
    get() = fileType?.findFormat()

/**
 * True only for a convertable format with no convertedFileHash yet. Once that hash is set, this is
 * false.
 */
val LocalFile.isSupportedFormat: Boolean
    get() = supportedFormat in SupportedFileFormat.convertable && convertedFileHash == null

fun LocalFile.buildInfoText(context: Context, includeShare: Boolean = true): String {
    return buildInfoString {
        if (includeShare && isShared) {
            appendString(context.getString(R.string.share_id, shareId))
        }

        // Composer is shown in preference to Artist; Artist is used only when Composer is missing.
        appendString(metadata.findValue("Composer") ?: metadata.findValue("Artist"))
        appendString(metadata.findValue("Title"))
    }
}

fun LocalFile.getInfoString(resources: Resources): String {
    // Broken files, and item types other than SCORE and RECORDING, give an empty string.
    return if (localState != LocalFileState.BROKEN) {
        if (itemType == ItemType.SCORE) {
            this.getScoreInfo(resources)
        } else if (itemType == ItemType.RECORDING) {
            this.getRecordingInfo(resources)
        } else ""
    } else ""
}

private fun LocalFile.getRecordingInfo(resources: Resources): String {
    return buildInfoString {
        val lantato = metadata.findValue("LANTATO #")
        if (lantato != null) {
            appendString("#$lantato")
        }

        val size = metadata.findValue("File Size")
        if (size != null) {
            appendString("$size ${resources.getString(R.string.mb)}")
        }

        val publisher = metadata.findValue("Publisher")?.takeIf { it.isNotBlank() }
        if (publisher != null) {
            appendString("${resources.getString(R.string.publisher_colon)} $publisher")
        }
    }
}

private fun LocalFile.getScoreInfo(resources: Resources): String {
    return buildInfoString {
        val lantato = metadata.findValue("LANTATO #")
        if (lantato != null) {
            appendString("#$lantato")
        }
        // Unlike the recording info, score info always lists the page count, even when it is 0.
        appendString("${pageNumbers.size} ${resources.getString(R.string.pages)}")
        val size = metadata.findValue("File Size")
        if (size != null) {
            appendString("$size ${resources.getString(R.string.mb)}")
        }

        val publisher = metadata.findValue("Publisher")?.takeIf { it.isNotBlank() }
        if (publisher != null) {
            appendString("${resources.getString(R.string.publisher_colon)} $publisher")
        }
    }
}

fun LocalFile.getFullTitle(withExtension: Boolean): String {
    val title = metadata.findValue("Title")
    val workTitle = metadata.findValue("Work Title")
    val author = metadata.findValue("Composer")
    // Takes the text after the last dot of the built file name, so "song.mp3" gives "mp3". A name
    // with no dot yields the whole name.
    val format = buildFileName().split(".").last()
    // For title "A", work title "B", composer "C" and withExtension set, this yields "A - B
    // (C).mp3". An empty work title or composer is left out along with its separator.
    return buildString {
        append(title ?: "")
        if (workTitle?.isNotEmpty() == true) {
            append(" - $workTitle")
        }
        if (author?.isNotEmpty() == true) {
            append(" ($author)")
        }
        if (withExtension) {
            append(".$format")
        }
    }
}

fun LocalFile.getWorkTitleOrTitle(): String {
    // Only a null work title falls through to the title; an empty one is returned as is.
    return metadata.findValue("Work Title") ?: metadata.findValue("Title") ?: ""
}

fun LocalFile.getTitle(): String = metadata.findValue("Title").toSortKey()
fun LocalFile.getWorkTitle(): String = metadata.findValue("Work Title").toSortKey()
