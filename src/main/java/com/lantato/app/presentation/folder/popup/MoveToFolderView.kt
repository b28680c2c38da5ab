/*
 * Defines the commands a presenter sends to the move-to-folder popup view: setting its mode,
 * showing and filtering tree items, enabling creation and closing.
 */
package com.lantato.app.presentation.folder.popup

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.folder.popup.tree.PathTreeNode
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Moxy keeps only the latest call of each method and replays it when a view reattaches.
 */
@AddToEndSingle
interface MoveToFolderView : BaseView {

    fun setMode(mode: MoveToFolderMode)

    fun closePopup()

    fun setItems(items: List<PathTreeNode>)

    fun filterItems(filter: String)

    fun setCreateEnabled(enabled: Boolean)

}
