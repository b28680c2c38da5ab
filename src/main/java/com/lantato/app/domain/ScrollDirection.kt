/*
 * Two-valued scroll direction with no behavior: UP or DOWN.
 */
package com.lantato.app.domain

enum class ScrollDirection {
    UP,
    DOWN
}
