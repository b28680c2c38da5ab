/*
 * The default block click handler until setOnBlockClick is called; it ignores the model.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import com.lantato.data.entity.composition.FileBlockModel

internal object NoOpBlockClickHandler : (FileBlockModel) -> Unit {
    override fun invoke(data: FileBlockModel) = Unit
}
