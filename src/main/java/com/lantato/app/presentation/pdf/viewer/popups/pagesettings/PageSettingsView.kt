/*
 * Declares the six page-layout setters of the page settings popup on top of BaseView.
 * PageSettingsView$$State implements them and records each call so it can be replayed.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings

import com.lantato.app.presentation.base.BaseView
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.PortraitViewerMode
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets AddToEndSingleStrategy as the default for these methods, matching their state commands, so
 * only each setter's latest value is kept.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PageSettingsView : BaseView {
    fun setPortraitMode(portraitMode: PortraitViewerMode)
    fun setPortraitAnimation(mode: AnimationMode)
    fun setLandscapeMode(pdfViewMode: LandscapeViewerMode)
    fun setLandscapeAnimation(mode: AnimationMode)
    fun setFirstPageRight(firstPageRight: Boolean)
    fun setPageNumbersEnabled(pageNumbersEnabled: Boolean)
}
