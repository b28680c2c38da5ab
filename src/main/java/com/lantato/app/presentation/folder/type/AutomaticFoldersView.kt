/*
 * Moxy view contract through which a presenter pushes folder rules, grouping flags, button state
 * and dialog commands.
 */
package com.lantato.app.presentation.folder.type

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.automaticfolder.util.FolderRule
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface AutomaticFoldersView : BaseView {

    fun initDoNotGroupExistingFolders(doNotGroup: Boolean, groupExisting: Boolean)

    fun setItems(items: List<FolderRule>)

    fun closeDialog()

    /**
     * Overrides the interface-wide AddToEndSingle strategy so the popup runs once and is not
     * replayed when the view reattaches.
     */
    @OneExecution
    fun showFolderRulesPopup(rules: Collection<FolderRule>)

    fun setAddButtonEnabled(enabled: Boolean)
}
