/*
 * Describes a file's identity, where serverId, fileHash2 and fileUrl are aliases that read and
 * write fileHash, originalUrl and lantatoNumber.
 */
package com.lantato.data

interface FileId {
    var fileHash: String?

    var lantatoNumber: String?

    var originalUrl: String?

    var serverId: String?
        get() = fileHash
        set(value) { fileHash = value }

    var fileHash2: String?
        get() = originalUrl
        set(value) { originalUrl = value }

    // checks if this file ID has the same identity as the provided one
    fun matches(other: FileId): Boolean {
        // Two IDs match when any one pair is equal and non-null; two nulls never count, so a null
        // serverId on both sides still matches on equal fileUrl values.
        return serverId == other.serverId && (serverId != null || other.serverId != null)
                || fileUrl == other.fileUrl && (fileUrl != null || other.fileUrl != null)
                || fileHash == other.fileHash && (fileHash != null || other.fileHash != null)
    }

    fun getPrimaryId(): String? {
        return serverId ?: fileHash ?: fileUrl
    }

    var fileUrl: String?
        get() = lantatoNumber
        set(value) { lantatoNumber = value }
}
