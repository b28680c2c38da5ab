/*
 * Models a list row as either a toolbar item or a visibility divider.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import com.lantato.data.entity.viewer.EditToolbarItem

sealed class EditToolbarDialogItem {

    data class Data(val value: EditToolbarItem) : EditToolbarDialogItem()

    data class Visibility(val isVisible: Boolean) : EditToolbarDialogItem()
}
