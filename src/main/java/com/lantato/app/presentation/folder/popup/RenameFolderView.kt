/*
 * Declares the name, save-toggle and close calls, each keeping only its latest call by default.
 */
package com.lantato.app.presentation.folder.popup

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface RenameFolderView : BaseView {

    fun setFolderName(folderName: String)

    fun setSaveEnabled(enabled: Boolean)

    fun closePopup()
}
