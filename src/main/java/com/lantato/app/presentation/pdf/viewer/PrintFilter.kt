/*
 * Predicate that accepts only toolbar items whose type is PRINT. Any other type, such as SAVE_AS,
 * yields false.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType

/**
 * Accepts the print edit item.
 */
internal object PrintFilter : Function1<EditToolbarItem, Boolean> {
    override fun invoke(item: EditToolbarItem): Boolean {
        return item.type == EditToolbarItemType.PRINT
    }
}
