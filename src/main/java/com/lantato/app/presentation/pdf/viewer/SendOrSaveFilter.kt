/*
 * Predicate that accepts a toolbar item when its type is SEND_A_COPY or SAVE_AS. For example, a
 * PRINT item returns false.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType

/**
 * Accepts send-copy and save-as edit items.
 */
internal object SendOrSaveFilter : Function1<EditToolbarItem, Boolean> {
    override fun invoke(item: EditToolbarItem): Boolean {
        return item.type == EditToolbarItemType.SEND_A_COPY ||
            item.type == EditToolbarItemType.SAVE_AS
    }
}
