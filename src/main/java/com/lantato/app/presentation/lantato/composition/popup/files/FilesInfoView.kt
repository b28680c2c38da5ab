/*
 * Defines the files-popup view by adding content binding to the base view.
 */
package com.lantato.app.presentation.lantato.composition.popup.files

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.composition.ContentModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilesInfoView : BaseView {

    /**
     * Under the interface-level strategy, only the latest list is replayed.
     */
    fun bindData(contents: List<ContentModel>)

}
