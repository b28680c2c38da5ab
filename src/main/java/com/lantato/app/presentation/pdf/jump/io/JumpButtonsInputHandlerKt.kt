/*
 * Hit-tests a motion event against a jump button by building a frame of dimens.frameSize centred
 * on the button's screen center point and testing the event's point; a null button never matches.
 */
package com.lantato.app.presentation.pdf.jump.io

import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import android.view.MotionEvent
import com.lantato.core.ext.android.toPointF
import com.lantato.data.db.JumpButton

internal fun MotionEvent.isTouchInButton(
  button: JumpButton?,
  dimens: JumpButtonsDimens,
): Boolean {
  return this.isTouchInButtonBounds(button = button, dimens = dimens)
}


private fun MotionEvent.isTouchInButtonBounds(
  button: JumpButton?,
  dimens: JumpButtonsDimens,
): Boolean {
  return if (button == null) {
    false
  } else {
    val buttonScreenCenter: PointF = button.screenSourceCenterPoint
    val frameSize: SizeF = dimens.frameSize
    // For example, center (100, 50) and frame 40×20 give left 80, top 40, right 120, bottom 60;
    // RectF.contains includes the left and top edges but not the right and bottom ones.
    val buttonBoundingRect = RectF(
      buttonScreenCenter.x - frameSize.width / 2f,
      buttonScreenCenter.y - frameSize.height / 2f,
      buttonScreenCenter.x + frameSize.width / 2f,
      buttonScreenCenter.y + frameSize.height / 2f,
    )
    val touch: PointF = this.toPointF()
    buttonBoundingRect.contains(touch.x, touch.y)
  }
}
