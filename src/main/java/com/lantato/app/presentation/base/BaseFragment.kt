/*
 * Gives fragments a BaseView implementation that mostly forwards to the hosting BaseActivity from
 * getBaseActivity, so dialogs, notifications, loading state and screen flags all live in the
 * activity. When getBaseActivity yields null, as for a detached fragment, each forwarded call does
 * nothing. The fragment itself inflates its view from getLayoutResId and hides the keyboard on
 * touches that reach the root view. It also handles back presses within its child fragment manager
 * through popChildBackStack.
 */
package com.lantato.app.presentation.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.base.extension.getBaseActivity
import com.lantato.app.presentation.base.extension.hasVisibleBaseFragment
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment(),
    BaseView {

    /**
     * Private to this class and emptied in onDestroyView through clearViewCache.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    abstract fun getLayoutResId(): Int

    /**
     * Returns true so the root consumes every touch it receives, that is, touches no child
     * handled; the view and event are not read.
     */
    private fun hideKeyboardOnTouch(fragment: BaseFragment, view: View, event: MotionEvent): Boolean {
        val activity = fragment.activity
        if (activity != null) {
            activity.hideKeyboard()
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflateLayout(inflater, container, savedInstanceState)
        rootView.setOnTouchListener { view, event -> hideKeyboardOnTouch(this, view, event) }
        // Lets the root view take focus when it is touched.
        rootView.isFocusableInTouchMode = true
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearViewCache is open, so a subclass override runs here as well.
        clearViewCache()
    }

    /**
     * Override to inflate differently; the default does not attach to container, which leaves that
     * to the fragment manager.
     */
    open fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun showUnsupportedFileFormatDialog(fileExtension: String, filePath: String) {
        // A null getBaseActivity, before attach or after detach, turns this and every other
        // forward into a no-op.
        getBaseActivity()?.showUnsupportedFileFormatDialog(fileExtension, filePath)
    }

    override fun confirmPostAction(postAction: DialogPostAction) {
        getBaseActivity()?.confirmPostAction(postAction)
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        getBaseActivity()?.showSignUpDialog(postAction)
    }

    override fun showLoginDialog(postAction: DialogPostAction) {
        getBaseActivity()?.showLoginDialog(postAction)
    }

    override fun cancelPostAction(postAction: DialogPostAction) {
        getBaseActivity()?.cancelPostAction(postAction)
    }

    override fun dismissAllDialogs() {
        getBaseActivity()?.dismissAllDialogs()
    }

    override fun dismissAllPopups() {
        getBaseActivity()?.dismissAllPopups()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun setKeepScreenOn(enabled: Boolean) {
        getBaseActivity()?.setKeepScreenOn(enabled)
    }

    override fun performBackPressed() {
        // Unlike BaseActivity, back here touches only the child back stack, and the Boolean result
        // is dropped.
        popChildBackStack()
    }

    /**
     * The default label is the runtime class's simple name, so each subclass gets its own.
     */
    open fun getScreenName(): String = this::class.java.simpleName

    // Returns true when the back press was consumed by this fragment
    open fun popChildBackStack(): Boolean {
        // Trace: saved state returns true without popping, since popBackStack would throw then; a
        // visible child base fragment also returns true. Otherwise, a visible fragment with at
        // least one child entry pops and returns true, and anything else returns false.
        if (!isStateSaved && !childFragmentManager.hasVisibleBaseFragment()) {
            // A false userVisibleHint leaves the back press to the caller even when child entries
            // exist.
            if (userVisibleHint && childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                return false
            }
        }
        return true
    }

    override fun showInAppNotification(notification: InAppNotification) {
        getBaseActivity()?.showInAppNotification(notification)
    }

    override fun showNotificationGroup(messageRes: Int, group: InAppNotificationGroup) {
        getBaseActivity()?.showNotificationGroup(messageRes, group)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        getBaseActivity()?.showNotificationWithText(message, group)
    }

    override fun showText(message: String) {
        getBaseActivity()?.showText(message)
    }

    override fun showMessageRes(messageRes: Int) {
        getBaseActivity()?.showMessageRes(messageRes)
    }

    override fun showError(message: String) {
        getBaseActivity()?.showError(message)
    }

    override fun showErrorRes(messageRes: Int) {
        getBaseActivity()?.showErrorRes(messageRes)
    }

    override fun showMessageDialog(messageRes: Int) {
        getBaseActivity()?.showMessageDialog(messageRes)
    }

    override fun showAlertDialog(message: String, positiveTextId: Int?,
                                 positiveClickListener: DialogInterface.OnClickListener?,
                                 negativeTextId: Int?, negativeClickListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?) {
        getBaseActivity()?.showAlertDialog(message, positiveTextId, positiveClickListener, negativeTextId, negativeClickListener, cancelListener)
    }

    override fun showAlertDialogRes(message: Int, positiveTextId: Int?,
                                    positiveClickListener: DialogInterface.OnClickListener?,
                                    negativeTextId: Int?, negativeClickListener: DialogInterface.OnClickListener?,
                                    cancelListener: DialogInterface.OnCancelListener?) {
        getBaseActivity()?.showAlertDialogRes(message, positiveTextId, positiveClickListener, negativeTextId, negativeClickListener, cancelListener)
    }

    override fun setLoading(progress: Boolean) {
        getBaseActivity()?.setLoading(progress)
    }

    override fun showFilesCorruptedDialog() {
        getBaseActivity()?.showFilesCorruptedDialog()
    }
}
