package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.JumpButton

/**
 * Function object that forwards each jump button to PdfPresenter.onJumpButtonClick.
 */
internal class MoveByJumpButtonRef(private val receiver: PdfPresenter) : Function1<JumpButton,
        Unit> {
    fun moveByJumpButton(p0: JumpButton) {
        receiver.onJumpButtonClick(p0)
    }

    override fun invoke(p1: JumpButton): Unit {
        moveByJumpButton(p1)
    }
}
