/*
 * Positions a fragment's content view as a floating popup when it is hosted inside a
 * PopupContainerFragment, offsetting it from a stored screen point and keeping it on screen. The
 * coordinates property is the shared state: setting it posts a reposition, it survives recreation
 * through the saved state bundle, and updatePosition reads it together with the view's measured
 * size and the display size. Repositioning runs from onViewCreated, onAttach, each coordinates
 * change and every global layout pass while the view is attached, and does nothing until the view
 * has been measured. Back presses go to the popup container when one is found.
 */
package com.lantato.app.presentation.base.popup

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.findPopupContainer
import com.lantato.app.presentation.base.extension.getBaseActivity
import com.lantato.core.ext.android.getDisplayMetrics
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.core.ext.android.isOnyxDevice
import com.lantato.core.ext.android.loadDrawable
import kotlin.math.abs

abstract class BasePopupFragment : BaseFragment() {

    companion object
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Screen point the popup is placed near; the setter posts the reposition so it runs after
     * pending layout, and before a view exists only the field is stored.
     */
    var coordinates: Point = Point()
        set(value) {
            field = value
            view?.let { contentView ->
                contentView.post {
                    updatePosition(contentView)
                }
            }
        }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("COORDINATES_KEY", coordinates)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the point saved in onSaveInstanceState; going through the setter also posts a
        // reposition.
        savedInstanceState?.getParcelable<Point>("COORDINATES_KEY")?.let {
            coordinates = it
        }

        // Runs immediately as well, but does nothing while the view is still unmeasured; the
        // layout listener covers the first measured pass.
        updatePosition(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val contentView = inflateLayout(
            inflater = inflater,
            container = parent,
            savedInstanceState = savedInstanceState,
        )

        // Focusable and clickable so taps and key focus land on the popup itself rather than
        // falling through to views behind or around it.
        contentView.isFocusable = true
        contentView.isFocusableInTouchMode = true
        contentView.isClickable = true

        // When isOnyxDevice is true the alternate background is used and elevation is dropped to
        // zero; otherwise the normal background and popup_elevation apply.
        if (isOnyxDevice) {
            contentView.background = requireContext().loadDrawable(R.drawable.background_popup_fragment_eink)
            contentView.elevation = 0f
        } else {
            contentView.background = requireContext().loadDrawable(R.drawable.background_popup_fragment)
            contentView.elevation = resources.getDimensionPixelSize(R.dimen.popup_elevation).toFloat()
        }

        // Re-runs positioning after every layout pass while attached, so a popup whose size
        // changes is clamped again.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updatePosition(view = contentView)
        }
        // Tying the listener to attach state registers it on the live ViewTreeObserver and removes
        // it on detach, so it is not left registered after the view leaves the window.
        contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })

        return contentView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view is usually still null at attach time; this only acts when a fragment that kept
        // its view is attached again.
        view?.let {
            updatePosition(view = it)
        }
    }

    // Inside a popup container the back press is handled by the container itself.
    override fun popChildBackStack(): Boolean {
        getBaseActivity()?.findPopupContainer()?.let {
            it.popOrDismiss()
            return false
        } ?: run {
            super.popChildBackStack()
            return true
        }
    }

    private fun updatePosition(view: View) {
        // Only popups hosted by PopupContainerFragment are moved; elsewhere the view keeps its
        // normal layout position.
        if (parentFragment !is PopupContainerFragment) {
            return
        }

        val contentWidth = view.measuredWidth
        val contentHeight = view.measuredHeight
        val currentActivity = activity

        // A zero size means the view has not been measured yet, and clamping with it would compute
        // a wrong range.
        if (contentWidth > 0 && contentHeight > 0 && !isDetached && currentActivity != null) {
            val marginSmall = resources.getDimensionPixelSize(R.dimen.offset_normal)
            val marginNormal = resources.getDimensionPixelSize(R.dimen.offset_huge)
            val marginLarge = resources.getDimensionPixelSize(R.dimen.offset_large)

            // Both axes are offset by marginLarge, so the top-left corner sits below and to the
            // right of the point.
            val targetX = coordinates.x + marginLarge
            val targetY = coordinates.y + marginLarge

            val screenWidth = currentActivity.getDisplayMetrics().widthPixels
            val screenHeight = currentActivity.getDisplayMetrics().heightPixels

            // Keep the popup on screen; without room for the margins, clamp to the screen edges only.
            val horizontalMinPadding = marginSmall
            val horizontalMaxPadding = screenWidth - contentWidth - marginSmall
            // Example with screen width 1080 and marginSmall 16: content 400 gives the range
            // 16..664, so a target of 900 becomes 664; content 1070 gives min 16 above max -6, so
            // the target is clamped to 0..10; content 1200 is wider than the screen and goes to 0.
            val newX = when {
                horizontalMinPadding > horizontalMaxPadding -> if (contentWidth > screenWidth) 0 else
                    targetX.coerceIn(0, screenWidth - contentWidth)

                else -> targetX.coerceIn(horizontalMinPadding, horizontalMaxPadding)
            }

            val verticalMinPadding = marginNormal
            val verticalMaxPadding = screenHeight - contentHeight - marginNormal
            // Same rule vertically, with marginNormal as the top and bottom margin.
            val newY = when {
                verticalMinPadding > verticalMaxPadding -> if (contentHeight > screenHeight) 0 else
                    targetY.coerceIn(0, screenHeight - contentHeight)

                else -> targetY.coerceIn(verticalMinPadding, verticalMaxPadding)
            }

            // Translation is relative to the parent, so the screen-space result is shifted by the
            // parent's on-screen position; the cast requires the parent to be a View.
            val parentView = view.parent as View
            val parentPosition = parentView.locationOnScreenPoint
            val relativeX = newX - parentPosition.x
            val relativeY = newY - parentPosition.y

            // Translation is written only when it moves by more than 1 px, so repeated layout
            // callbacks with the same result leave the view untouched.
            if (
                abs(view.translationX - relativeX) > 1f ||
                abs(view.translationY - relativeY) > 1f
            ) {
                view.translationX = relativeX.toFloat()
                view.translationY = relativeY.toFloat()
            }
        }
    }

    /**
     * True when the fragment manager hosting this fragment holds exactly one back stack entry.
     */
    protected fun isSingleBackStackEntry() = parentFragmentManager.backStackEntryCount == 1
}
