package com.lantato.data.entity

import com.lantato.data.FileId
import com.lantato.data.db.LocalFileState

interface Download : FileId {
    var localFileState: LocalFileState
    var isTemporary: Boolean
    var downloadProgress: Int

    var localState: LocalFileState
        get() = localFileState
        set(value) { localFileState = value }
    var isComplete: Boolean
        get() = isTemporary
        set(value) { isTemporary = value }
    var progress: Int
        get() = downloadProgress
        set(value) { downloadProgress = value }

    /** The key a download is published under. */
    val fileName: String?
        get() = fileHash

    /**
     * Identity comes from FileId.matches.
     */
    override fun matches(other: FileId): Boolean {
        return super.matches(other)
    }

    /**
     * Compares local state, progress and completion with [other]
     */
    fun hasSameState(other: Download): Boolean {
        return localState == other.localState &&
                progress == other.progress &&
                isComplete == other.isComplete
    }

    /**
     * Copies local state values ONLY from [download]
     */
    fun copyStateFrom(download: Download) {
        // File identity is left untouched. Afterwards hasSameState(download) returns true.
        localState = download.localState
        isComplete = download.isComplete
        progress = download.progress
    }

    companion object
}
