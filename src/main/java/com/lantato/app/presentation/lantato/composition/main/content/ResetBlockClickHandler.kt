/*
 * Installed by resetCallbacks for onBlockClick; it ignores the block model.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import com.lantato.data.entity.composition.FileBlockModel

internal object ResetBlockClickHandler : (FileBlockModel) -> Unit {
    override fun invoke(data: FileBlockModel) = Unit
}
