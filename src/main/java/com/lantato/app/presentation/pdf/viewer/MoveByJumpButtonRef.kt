package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.JumpButton

/**
 * Function object that forwards each jump button to PdfPresenter.moveByJumpButton.
 */
internal class MoveByJumpButtonRef(private val receiver: PdfPresenter) : Function1<JumpButton,
        Unit> {
    fun moveByJumpButton2(p0: JumpButton) {
        receiver.onJumpButtonClick(p0)
    }

    override fun invoke(p1: JumpButton): Unit {
        moveByJumpButton2(p1)
    }
}
