/*
 * Display modes of the set-list content screen; EDIT reveals the row remove controls.
 */
package com.lantato.app.presentation.localFile.setList.content

enum class SetListContentUiMode {
    EMPTY,
    VIEW,
    EDIT,
    READ_ONLY,
}
