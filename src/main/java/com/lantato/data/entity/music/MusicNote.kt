/*
 * Lists the twelve pitch classes in semitone order with display names, and shifts a note by a
 * Transpose offset, wrapping around the octave.
 */
package com.lantato.data.entity.music

enum class MusicNote(val noteName: String) {
    C("C"),
    CD("C♯/D♭"),
    D("D"),
    DE("D♯/E♭"),
    E("E"),
    F("F"),
    FG("F♯/G♭"),
    G("G"),
    GA("G♯/A♭"),
    A("A"),
    AB("A♯/B♭"),
    B("B");

    fun transpose(transpose: Transpose, up: Boolean): MusicNote {
        val offset = if(up) ordinal + transpose.halfToneOffset else ordinal - transpose.halfToneOffset
        val count = values().size
        var newOrdinal = offset
        // Wraps into 0..11; for example, B (11) up by 2 gives 13, then 1, which is CD.
        while (newOrdinal < 0) {
            newOrdinal = (newOrdinal + count)
        }
        while (newOrdinal >= count) {
            newOrdinal = (newOrdinal - count)
        }
        return values()[newOrdinal]
    }

    override fun toString(): String {
        return noteName
    }
}
