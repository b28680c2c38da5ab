/*
 * Moxy view contract that a presenter drives to show DebugInfo and to enable or disable database
 * upload.
 */
package com.lantato.app.presentation.settings.debuginfo

import com.lantato.app.domain.debuggininformation.DebugInfo
import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface DebugInfoView : BaseView {
    /**
     * Moxy keeps only the latest call and replays it to a reattached view.
     */
    @AddToEndSingle fun update(info: DebugInfo)
    @AddToEndSingle fun setUploadDbEnabled(enabled: Boolean)
}
