package com.lantato.app.presentation.view

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import com.lantato.app.R
import com.lantato.core.ext.android.loadDrawable

/**
 * A PopupWindow that closes when user touches outside or press the back button.
 *
 * It uses the `R.drawable.background_dialog_fragment` drawable as its background.
 */
class CloseablePopupWindow(
    contentView: View,
    width: Int,
    height: Int
) : PopupWindow(contentView, width, height, true) {
    init {
        // Outside touches arrive only because isOutsideTouchable is true; they dismiss and are
        // consumed, while other events return false and are handled normally.
        setTouchInterceptor { view, windowTouchEvent ->
            if (windowTouchEvent.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                return@setTouchInterceptor true
            }
            return@setTouchInterceptor false
        }
        elevation = 24.0f
        isOutsideTouchable = true
        setBackgroundDrawable(contentView.context.loadDrawable(R.drawable.background_dialog_fragment))
    }
}
