/*
 * Declares the Moxy view contract for the annotation-layer popup: the last UI state is replayed to
 * a reattached view, while dialogs and share refreshes run only once.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.AnnotationLayer

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface AnnotationLayerPopupView : BaseView {

    fun setUiState(state: AnnotationLayerPopupUiState)

    @OneExecution
    fun showShareSwitcherDialog()

    @OneExecution
    fun refreshSharesSection()

    @OneExecution
    fun showRenameLayerDialog(layer: AnnotationLayer)
}
