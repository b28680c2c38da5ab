/*
 * Enumerates the three animation modes that docview code can select.
 */
package com.lantato.core.docview

enum class AnimationMode {
    None,
    Stack,
    Slide,
}
