/*
 * Declares the commands a Moxy presenter sends to the automatic-folders screen; the latest list
 * update and dialog close are kept and replayed to a recreated view.
 */
package com.lantato.app.presentation.folder.all

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderPath
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface AllAutomaticFoldersView : BaseView {

    /**
     * Overrides the interface strategy, so this and the next dialog appear once and are not
     * replayed after recreation.
     */
    @OneExecution
    fun showAutomaticFoldersDialog(path: FolderPath)

    @OneExecution
    fun showDisableDeleteSubRulesDialog(attributes: FolderAttributes, attributesList: List<FolderAttributes>)

    fun setFolderAttributes(folderAttributes: List<FolderAttributes>)

    fun closeDialog()
}
