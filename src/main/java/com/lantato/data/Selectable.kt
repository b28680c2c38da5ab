/*
 * A read-write selection flag for entries that a list can mark.
 */
package com.lantato.data

interface Selectable {
    var isSelected: Boolean
}
