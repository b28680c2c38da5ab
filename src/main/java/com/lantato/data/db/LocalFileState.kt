/*
 * Download states of a local file, each with a stored int and a display sort order.
 */
package com.lantato.data.db

enum class LocalFileState(
    val state: Int,
    val sortKey: Int
) {

    /**
     * sortKey puts DOWNLOADING first and BROKEN last.
     */
    ABSENT(0, 3),
    QUEUED(1, 1),
    DOWNLOADING(2, 0),
    STORED(3, 2),
    FAILED(4, 4),
    DISABLED(5, 5),
    BROKEN(6, Int.MAX_VALUE);


    fun isInProgress(): Boolean = this == QUEUED || this == DOWNLOADING

    fun isAbsentOrFailed(): Boolean = this == ABSENT || this == FAILED

    val isDownloaded: Boolean
        get() = this == STORED

    companion object {
        val values: List<LocalFileState> = values().toList()
    }
}
