/*
 * Holds a fixed jump-button list and, when invoked with a PageKeeper, passes that list to
 * setSourceJumpButtons.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.JumpButton

private class JumpButtonsApplier(
    private val jumpButtons: List<JumpButton>
) : Function1<PageKeeper, Unit> {
    override fun invoke(p1: PageKeeper) = apply(p1)

    fun apply(pageKeeper: PageKeeper) {
        pageKeeper.setSourceJumpButtons(jumpButtons)
    }
}
