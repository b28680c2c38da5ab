/*
 * Maps a stored version number to V1 when it is at most 1, otherwise to V2.
 */
package com.lantato.data.sync

enum class CoordinatesVersion(val number: Int) {

    V1(1),
    V2(2),
    ;

    companion object {

        fun fromNumber(number: Int) = when {
            number in Int.MIN_VALUE..V1.number -> V1
            else -> V2
        }
    }

}
