/*
 * Declares the score-like option view: by default its calls keep only their latest value for
 * replay, while showFullInfo is delivered once and then dropped.
 */
package com.lantato.app.presentation.localFile.common.popups.scorelike

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.FileListOpenerView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface ScoreLikeOptionView : BaseView, FileListOpenerView {

    fun setLANTATOPageAvailable(available: Boolean)

    fun setComposerPageAvailable(available: Boolean)

    @OneExecution
    fun showFullInfo(workId: Long)

}
