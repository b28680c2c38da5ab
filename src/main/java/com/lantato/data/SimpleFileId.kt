/*
 * A parcelable FileId of up to three nullable keys: fileHash, lantatoNumber and originalUrl.
 * isEmpty holds only when all three are null or empty.
 */
package com.lantato.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SimpleFileId(
    override var fileHash: String?,
    override var lantatoNumber: String?,
    override var originalUrl: String?,
) : FileId, Parcelable {
    constructor(fileHash: String?) : this(fileHash, null, null)

    constructor(fileId: FileId) : this(fileId.fileHash, fileId.lantatoNumber, fileId.originalUrl)

    fun isEmpty(): Boolean = fileHash.isNullOrEmpty() && lantatoNumber.isNullOrEmpty() && originalUrl.isNullOrEmpty()
}
