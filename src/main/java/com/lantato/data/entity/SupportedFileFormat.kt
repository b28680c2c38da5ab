/*
 * Names the accepted file formats; all keeps declaration order, and the recordings, scores and
 * convertable lists share no entries.
 */
package com.lantato.data.entity

enum class SupportedFileFormat {
    MP3,
    OGG,
    MP4,
    FLAC,
    MIDI,
    MID,
    PDF,
    MXL,
    MSCX,
    MSCZ;

    companion object {
        val all = values().toList()
        val recordings = listOf(MP3, OGG, MP4, FLAC, MIDI, MID)
        val scores = listOf(PDF)
        val convertable = listOf(MXL, MSCX, MSCZ)
    }
}
