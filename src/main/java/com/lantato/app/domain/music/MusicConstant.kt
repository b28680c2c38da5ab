/*
 * Fixed option lists: reference frequencies 400 to 480, and octaves 2 to 6.
 */
package com.lantato.app.domain.music

object MusicConstant {

    val referenceFrequencies = (400..480).toList()
    val octaveRange = (2..6).toList()

}
