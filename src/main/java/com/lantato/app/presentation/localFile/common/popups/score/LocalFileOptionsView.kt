/*
 * Declares the commands a presenter sends to the options popup for a LocalFile. Under Moxy, the
 * class-level AddToEndSingle keeps only the latest call of each command to replay when the view
 * reattaches, while OneExecution commands run once and are not replayed.
 */
package com.lantato.app.presentation.localFile.common.popups.score

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.LocalFile
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface LocalFileOptionsView : BaseView {

    fun initView(localFile: LocalFile)

    fun updateAddToDefault(list: List<String>)

    /**
     * This and the dialogs and actions below are OneExecution, so reattaching the view does not
     * show or run them again.
     */
    @OneExecution
    fun showDeleteItemDialog(localFile: LocalFile)

    @OneExecution
    fun printDocument(localFile: LocalFile)

    @OneExecution
    fun sendLocalFile(filePath: String, fileName: String)

    @OneExecution
    fun showAlertDialog(messageRes: Int)

    @OneExecution
    fun showShareDialog(localFile: LocalFile)

    @OneExecution
    fun showAddToSetList(localFile: LocalFile)

    @OneExecution
    fun showMoveDialog(localFile: LocalFile)

    @OneExecution
    fun browseFilesForSaveFileAs(sourceFileName: String, destinationFileName: String)
}
