/*
 * Tracks a press on a jump button through one touch gesture and calls onJumpButtonClicked only
 * when the gesture goes down and comes up inside the same button's frame. setButtons replaces the
 * list that hit tests run against, and pressedButton holds the pressed button from the down event
 * until up or cancel.
 */
package com.lantato.app.presentation.pdf.jump.io

import android.graphics.RectF
import android.view.MotionEvent
import com.lantato.core.docview.BaseInputHandler
import com.lantato.core.ext.android.toPointF
import com.lantato.data.db.JumpButton

class JumpButtonsInputHandler(
  private val dimens: JumpButtonsDimens,
  private val onJumpButtonClicked: (button: JumpButton) -> Unit,
) : BaseInputHandler() {

  private var buttons = listOf<JumpButton>()
  private var pressedButton: JumpButton? = null


  override fun handleTouch(event: MotionEvent, scale: Float): Boolean {
    val pageSizeRect = RectF(
      0f, 0f,
      size.width.toFloat(), size.height.toFloat(),
    )
    // Only the down event is checked against the page bounds, so later events of the same gesture
    // are handled even if they move off the page.
    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
      val touchPosition = event.toPointF()
      if (!pageSizeRect.contains(touchPosition.x, touchPosition.y)) {
        // we should not handle touch events landing outside of the page
        return false
      }
    }
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // When frames overlap, the first matching button in list order wins.
        pressedButton = buttons.find {
          event.isTouchInButton(it, dimens)
        }
        return if (pressedButton != null) {
          true
        } else {
          false
        }
      }
      MotionEvent.ACTION_MOVE -> {
        // Leaving the frame returns false but keeps pressedButton, so lifting back inside the
        // frame still clicks.
        return if (pressedButton?.let { event.isTouchInButton(it, dimens) } == true) {
          true
        } else {
          false
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        pressedButton = null
        return true
      }
      MotionEvent.ACTION_UP -> {
        // The press is cleared before the check so a failed up never carries over to the next
        // gesture.
        val tmp = pressedButton
        pressedButton = null
        if (tmp == null || !event.isTouchInButton(tmp, dimens)) {
          return false
        } else {
          onJumpButtonClicked.invoke(tmp)
        }
      }
      else -> return false
    }

    // Reached only after a click has fired.
    return true
  }


  fun setButtons(sourceButtons: List<JumpButton>) {
    this.buttons = sourceButtons
  }

}
