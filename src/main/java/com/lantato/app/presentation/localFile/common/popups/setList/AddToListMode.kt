/*
 * The popup's two states: choosing existing lists, or naming a new one.
 */
package com.lantato.app.presentation.localFile.common.popups.setList

enum class AddToListMode {
    ADD_TO,
    CREATE,
}
