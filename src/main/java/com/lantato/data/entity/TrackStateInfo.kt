/*
 * Pairs a local file id, default -777L, with a playing flag.
 */
package com.lantato.data.entity

data class TrackStateInfo(
    val localFileId: Long = -777L,
    val isPlaying: Boolean = false,
) {
}
