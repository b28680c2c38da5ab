/*
 * Full-screen dialog fragment that hosts a stack of BasePopupFragment screens in its child
 * fragment manager and shares one anchor point with them. showPopup hides the top child, adds the
 * new one to R.id.container with a back stack entry and hands it the stored coordinates, while
 * propagateCoordinates updates the point for every current child. The back key and popOrDismiss
 * pop one child and dismiss the dialog once no child fragments remain. The coordinates survive
 * recreation through the saved state bundle.
 */
package com.lantato.app.presentation.base.popup

import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.resetHostActivity
import com.lantato.core.ext.android.keyboard.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlin.collections.firstOrNull

@AndroidEntryPoint
class PopupContainerFragment : Hilt_PopupContainerFragment() {

    companion object
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()

    var coordinates: Point = Point()

    /**
     * Also pushes the point into each child popup, whose setter repositions it; children of other
     * types are skipped.
     */
    fun propagateCoordinates(coordinates: Point) {
        this.coordinates = coordinates
        childFragmentManager.fragments.forEach {
            (it as? BasePopupFragment)?.coordinates = coordinates
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Window features must be requested before the dialog's content is set, which is why this
        // runs here.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        val contentView = inflater.inflate(
            R.layout.fragment_popup_container,
            parent,
            false,
        )

        // Taps on the container background, outside a popup that consumes its own clicks, reset
        // the host activity and hide the keyboard.
        contentView.setOnClickListener {
            resetHostActivity()
            activity?.hideKeyboard()
        }

        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("COORDINATES_KEY", coordinates)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is stretched to the full screen once it exists, so popups can be
        // placed anywhere on it by translation.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getParcelable<Point>("COORDINATES_KEY")?.let {
            coordinates = it
        }

        // Acting only on the key release means one back press pops exactly one popup rather than
        // reacting to both the down and up events.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                popOrDismiss()
                true
            } else {
                false
            }
        }
    }

    private fun clearViews() {
        viewCache.clear()
    }

    fun showPopup(fragment: BasePopupFragment) {
        fragment.coordinates = coordinates

        childFragmentManager.beginTransaction().apply {
            val tag = fragment.getScreenName()

            // The previous top popup is hidden, not removed, so popping the back stack shows it
            // again.
            childFragmentManager.fragments.lastOrNull()?.let {
                hide(it)
            }

            add(R.id.container, fragment, tag)
            // The screen name serves as both the fragment tag and the back stack entry name.
            addToBackStack(tag)
            commit()
        }
    }

    fun popOrDismiss() {
        // Pops synchronously so the emptiness check below sees the result; the dialog is dismissed
        // after the last popup is popped, or when the stack was already empty.
        childFragmentManager.popBackStackImmediate()

        if (childFragmentManager.fragments.isEmpty()) {
            dismiss()
        }
    }
}
