/*
 * Layout choices for portrait viewing; Default resolves to Single.
 */
package com.lantato.core.docview

enum class PortraitViewerMode {

    Single,

    FitToWidth,

    Half,

    HalfInPlace;

    companion object {
        val Default = Single
    }
}
