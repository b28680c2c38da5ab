/*
 * Lists twenty-three transposition settings, each pairing a semitone offset for
 * MusicNote.transpose with a display label built from a MusicNote name and a sign.
 */
package com.lantato.data.entity.music

enum class Transpose(val halfToneOffset: Int, private val displayName: String) {
    /**
     * MINUS offsets are 12 minus the note's MusicNote index, so D at index 2 gives 10.
     */
    MINUS_CD(11,"-" + MusicNote.CD.noteName),
    MINUS_D(10,"-" + MusicNote.D.noteName),
    MINUS_DE(9,"-" + MusicNote.DE.noteName),
    MINUS_E(8,"-" + MusicNote.E.noteName),
    MINUS_F(7,"-" + MusicNote.F.noteName),
    MINUS_FG(6,"-" + MusicNote.FG.noteName),
    MINUS_G(5,"-" + MusicNote.G.noteName),
    MINUS_GA(4,"-" + MusicNote.GA.noteName),
    MINUS_A(3,"-" + MusicNote.A.noteName),
    MINUS_AB(2,"-" + MusicNote.AB.noteName),
    MINUS_B(1,"-" + MusicNote.B.noteName),
    /**
     * A zero offset leaves any note unchanged.
     */
    NEUTRAL_C(0,MusicNote.C.noteName),
    /**
     * PLUS offsets are the negated MusicNote index, so D gives -2.
     */
    PLUS_CD(-1,"+" + MusicNote.CD.noteName),
    PLUS_D(-2,"+" + MusicNote.D.noteName),
    PLUS_DE(-3,"+" + MusicNote.DE.noteName),
    PLUS_E(-4,"+" + MusicNote.E.noteName),
    PLUS_F(-5,"+" + MusicNote.F.noteName),
    PLUS_FG(-6,"+" + MusicNote.FG.noteName),
    PLUS_G(-7,"+" + MusicNote.G.noteName),
    PLUS_GA(-8,"+" + MusicNote.GA.noteName),
    PLUS_A(-9,"+" + MusicNote.A.noteName),
    PLUS_AB(-10,"+" + MusicNote.AB.noteName),
    PLUS_B(-11, "+" + MusicNote.B.noteName);

    override fun toString(): String {
        return displayName
    }
}
