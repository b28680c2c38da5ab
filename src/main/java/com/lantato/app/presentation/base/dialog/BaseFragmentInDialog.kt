/*
 * Base for fragments shown inside a DialogFragmentContainer, which it reaches as its parent
 * fragment. When its view is created, it picks an e-ink or standard background. It then centres
 * the view with margins on tablets, or stretches it full width at the bottom on phones, and wires
 * any closeButton to dismissAllDialogs. Loading, back navigation and tablet width changes are
 * passed up to the container. With any other parent, those calls do nothing, and back handling
 * returns false once the fragment's own child stack is empty.
 */
package com.lantato.app.presentation.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.core.ext.android.getDisplayMetrics
import com.lantato.core.ext.android.isOnyxDevice
import com.lantato.core.ext.android.isPortrait
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.loadDrawable

abstract class BaseFragmentInDialog : BaseFragment(), DialogInterface.OnCancelListener {

    /**
     * Views cached by id for the current view hierarchy. The cache is emptied in onDestroyView
     * through clearViewCache, so no view from a destroyed hierarchy is kept.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private val defaultMargin by lazy { resources.getDimensionPixelSize(R.dimen.dialog_default_margin) }

    override fun setLoading(loading: Boolean) {
        getContainer()?.setLoading(loading)
    }

    override fun onCancel(dialog: DialogInterface?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The casts below need this view to already carry FrameLayout.LayoutParams. Assigning the
        // edited params back to layoutParams makes the view apply them.
        val actualContainer = super.onCreateView(inflater, container, savedInstanceState)

        if (isOnyxDevice) {
            actualContainer.background = requireContext().loadDrawable(R.drawable.background_dialog_fragment_eink)
        } else {
            actualContainer.background = requireContext().loadDrawable(R.drawable.background_dialog_fragment)
        }

        // Tablets show the dialog centred, phones anchor it to the bottom of the screen
        if (isTablet()) {
            (actualContainer.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER

                val defaultMargin = defaultMargin
                setMargins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
                actualContainer.layoutParams = this
            }
        } else {
            (actualContainer.layoutParams as FrameLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM

                // Only the top margin is replaced, at twice the default: a 16px default gives
                // 32px. Left, right and bottom keep their current values.
                val top = defaultMargin * 2
                val left = leftMargin
                val right = rightMargin
                val bottom = bottomMargin
                setMargins(left, top, right, bottom)
                actualContainer.layoutParams = this
            }
        }

        actualContainer.findViewById<View>(R.id.closeButton)?.setOnClickListener {
            onCloseClicked(it)
        }

        return actualContainer
    }

    protected fun isOnlyChildDialog(): Boolean {
        // True only when the parent's child back stack holds exactly one entry. With no parent the
        // count defaults to 0, which gives false.
        return ((parentFragment?.childFragmentManager?.backStackEntryCount ?: 0) == 1)
    }

    private fun onCloseClicked(view: View) {
        dismissAllDialogs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun popChildBackStack(): Boolean {
        // This fragment's own child fragments are popped first. Only when none are stacked is the
        // container asked, with skipChildCheck set so it pops its own stack directly. Returns
        // false when there is no container.
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
            true
        } else {
            getContainer()?.handleBackPressed(true) ?: false
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    protected fun adaptWidth(fragmentView: View, widthPortion: Double = 0.80) {
        // Applies only on portrait tablets. A 1200px-wide screen with the default 0.80 gives a
        // 960px dialog window, keeping the fragment view's height.
        if (isTablet() && isPortrait) {
            getDisplayMetrics()?.apply {
                getContainer()?.dialog?.window?.setLayout((widthPortion * widthPixels).toInt(), fragmentView.layoutParams.height)
            }
        }
    }

    protected fun getContainer(): DialogFragmentContainer? {
        return parentFragment as? DialogFragmentContainer
    }
}
