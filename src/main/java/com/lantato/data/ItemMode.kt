/*
 * Enumerates the two item modes, FILE and LIST.
 */
package com.lantato.data

enum class ItemMode {
    FILE,
    LIST
}
