/*
 * Mutable Download that is also a FileId, compared by value over its six properties. copyInto
 * moves those six properties from any Download into a given target or into a new SimpleDownload.
 * equals, hashCode, toString and copyInto each list the same six properties, so a new property
 * must be added to all four.
 */
package com.lantato.data.entity

import com.lantato.data.FileId
import com.lantato.data.db.LocalFileState

/**
 * Every argument has a default, so SimpleDownload() starts ABSENT, with progress -1, not temporary
 * and all three strings null.
 */
class SimpleDownload(
    localFileState: LocalFileState = LocalFileState.ABSENT,
    downloadProgress: Int = -1,
    temporary: Boolean = false,
    fileHash: String? = null,
    lantatoNumber: String? = null,
    originalUrl: String? = null,
    ): Download, FileId {

    override var localFileState: LocalFileState = localFileState
    override var downloadProgress: Int = downloadProgress
    override var isTemporary: Boolean = temporary
    override var lantatoNumber: String? = lantatoNumber
    override var fileHash: String? = fileHash
    override var originalUrl: String? = originalUrl

    companion object {
        /**
         * With dest null, a new SimpleDownload is filled and returned; otherwise dest itself is
         * overwritten and returned.
         */
        fun copyInto(src: Download, dest: Download? = null): Download {
            val data = dest ?: SimpleDownload()
            data.localFileState = src.localFileState
            data.downloadProgress = src.downloadProgress
            data.isTemporary = src.isTemporary
            data.fileHash = src.fileHash
            data.lantatoNumber = src.lantatoNumber
            data.originalUrl = src.originalUrl
            return data
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another SimpleDownload can be equal, even when a different Download holds the same
        // values.
        if (other !is SimpleDownload) return false
        if (localFileState != other.localFileState) return false
        if (downloadProgress != other.downloadProgress) return false
        if (isTemporary != other.isTemporary) return false
        if (fileHash != other.fileHash) return false
        if (lantatoNumber != other.lantatoNumber) return false
        if (originalUrl != other.originalUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same properties as equals, so equal objects hash alike; because they are var,
        // the hash changes whenever one of them changes.
        var result = localFileState.hashCode()
        result = 31 * result + downloadProgress
        result = 31 * result + (if (isTemporary) 1 else 0)
        result = 31 * result + (fileHash?.hashCode() ?: 0)
        result = 31 * result + (lantatoNumber?.hashCode() ?: 0)
        result = 31 * result + (originalUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SimpleDownload(localFileState=$localFileState, " +
                "downloadProgress=$downloadProgress, " +
                "isTemporary=$isTemporary, " +
                "fileHash=$fileHash, " +
                "lantatoNumber=$lantatoNumber, " +
                "originalUrl=$originalUrl)"
    }
}
