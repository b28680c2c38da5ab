/*
 * Forwards each navigation tap type it receives to the bound PdfPresenter's handleNavigationTap,
 * as a one-argument function.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.app.presentation.pdf.additional.nav.NavigationTapType

private class NavigationTapHandler(
    private val receiver: PdfPresenter
) : Function1<NavigationTapType, Unit> {
    override fun invoke(p1: NavigationTapType) = receiver.handleNavigationTap(p1)
}
