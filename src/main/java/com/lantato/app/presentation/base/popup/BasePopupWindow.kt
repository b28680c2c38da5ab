/*
 * Builds a PopupWindow around a layout chosen by the subclass, applying the shared popup
 * background, elevation, focus and opening animation, and sizes the window to its content's
 * natural measured size.
 */
package com.lantato.app.presentation.base.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.lantato.app.R
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.core.ext.android.loadDrawable

abstract class BasePopupWindow(
    context: Context,
) : PopupWindow(context) {

    /**
     * Inflated during construction, so getLayoutResId is called before the subclass's own
     * initializers run and must not rely on its state.
     */
    val popupContentView: View = LayoutInflater.from(context)
        .inflate(getLayoutResId(), null)

    abstract fun getLayoutResId(): Int

    init {
        contentView = popupContentView
        setBackgroundDrawable(context.loadDrawable(R.drawable.background_popup_fragment))
        elevation = context.getDimenPixelSize(R.dimen.popup_elevation).toFloat()
        isFocusable = true
        animationStyle = R.style.PopupOpenDownAnimation

        // UNSPECIFIED specs let the content report its natural size; width and height are fixed
        // from it once, so later content changes do not resize the window.
        popupContentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        width = popupContentView.measuredWidth
        height = popupContentView.measuredHeight
    }
}
