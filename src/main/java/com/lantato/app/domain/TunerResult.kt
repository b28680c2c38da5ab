/*
 * Holds one tuner reading; Factory.empty gives zero delta and empty note.
 */
package com.lantato.app.domain

data class TunerResult(
        val misleadDelta: Float,
        val note: String) {

    object Factory {
        fun empty() = TunerResult(0f, "")
    }
}
