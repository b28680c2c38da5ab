/*
 * Layout choices for landscape viewing; Default resolves to Double.
 */
package com.lantato.core.docview

enum class LandscapeViewerMode {

    Single,

    FitToWidth,

    Half,

    Double,

    DoubleInPlace,

    SinglePageTurn;

    companion object {
        val Default = Double
    }
}
