package com.lantato.data

/**
 * An entry of a set list: a score, a nested list or an [SetListInvalidItem].
 */
interface SetListItem {
    val itemId: String
}
