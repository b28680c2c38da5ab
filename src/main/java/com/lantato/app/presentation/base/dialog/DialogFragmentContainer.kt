/*
 * Hosts BaseFragmentInDialog children inside a dialog, with a progress overlay driven through a
 * Moxy presenter. On phones the dialog fills the screen, animates and cancels on an outside touch.
 * On tablets the window takes its root view's size. A click on the outer frame cancels and
 * dismisses the dialog. Back key releases go to handleBackPressed, which hides a visible overlay
 * first, then pops the child stack and dismisses the dialog once no child fragments remain.
 */
package com.lantato.app.presentation.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.hasVisibleBaseFragment
import com.lantato.core.ext.android.isTablet
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

open class DialogFragmentContainer : MvpAppCompatDialogFragment(), DialogFragmentContainerView {

    @InjectPresenter
    lateinit var presenter: DialogFragmentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogStyle)
    }

    @ProvidePresenter
    fun createPresenter() = DialogFragmentPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = requireDialog()

        if (!isTablet()) {
            dialog.window?.setWindowAnimations(R.style.PhoneDialogAnimation)
            dialog.setCanceledOnTouchOutside(true)
        }

        val view = inflater.inflate(R.layout.fragment_dialog_container, container, false)
        view.findViewById<FrameLayout>(R.id.fragmentDialogContainer).setOnClickListener { viewAround ->
            cancelAndDismiss(viewAround)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener { di, keyCode, event ->
            onBackKey(di, keyCode, event)
        }
    }

    private fun cancelAndDismiss(view: View) {
        requireDialog().also {
            // dismiss alone does not call onCancel, so onCancel runs first to let the child
            // fragments react to the cancel.
            onCancel(it)
        }.let {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            // Tablets size the window to the root view's own layout params. Phones fill the screen
            // and leave placement to the child fragment's bottom gravity.
            if (isTablet()) {
                window?.setLayout(
                    this@DialogFragmentContainer.requireView().layoutParams.width,
                    this@DialogFragmentContainer.requireView().layoutParams.height
                )
            } else {
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        viewCache.clear()
    }

    private fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release is handled and consumed, so one press triggers one back step. The
        // press itself returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                handleBackPressed()
                return true
            }
        }
        return false
    }

    fun handleBackPressed(skipChildCheck: Boolean = false): Boolean {
        // Needs progressLayout in the view. A visible overlay absorbs the back press and is hidden
        // instead of navigating.
        if ((findCachedView(R.id.progressLayout) as FrameLayout).visibility == View.VISIBLE) {
            setLoading(false)
            return true
        }
        if (skipChildCheck) {
            childFragmentManager.popBackStackImmediate()
        } else {
            // Without skipChildCheck, nothing is popped or dismissed while hasVisibleBaseFragment
            // reports true.
            if (childFragmentManager.hasVisibleBaseFragment()) {
                return true
            } else {
                childFragmentManager.popBackStackImmediate()
            }
        }
        // The dialog closes only when no child fragments remain. Every path returns true.
        if (childFragmentManager.fragments.isEmpty()) {
            dismiss()
        }
        return true
    }

    fun setLoading(visible: Boolean) {
        // Goes through the presenter so that the AddToEndSingle strategy replays the latest
        // visibility when the view attaches again.
        presenter.showProgress(visible)
    }

    override fun showProgress(visible: Boolean) {
        (findCachedView(R.id.progressLayout) as FrameLayout).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun findCachedView(@IdRes id: Int): View? {
        // On a miss it falls back to findViewById and stores only non-null results. An id absent
        // from the view returns null and is searched again next time.
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById(id)
            cachedView?.let {
                viewCache[id] = it
            }
        }
        return cachedView
    }

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCancel(dialog: DialogInterface) {
        childFragmentManager.fragments.filterIsInstance<BaseFragmentInDialog>().forEach {
            it.onCancel(dialog)
        }
    }
}
