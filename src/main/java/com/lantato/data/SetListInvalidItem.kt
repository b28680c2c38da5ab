package com.lantato.data

/**
 * A set list entry whose item id resolves to nothing.
 */
data class SetListInvalidItem(override val itemId: String) : SetListItem
