/*
 * Provides the shared base activity that implements BaseView, so presenters can show dialogs,
 * in-app notifications, a blocking spinner and sign-in or subscription screens. Most calls either
 * build a dialog right away or hand a fragment to the aliased showFragment extension. In-app
 * notifications pass through showInAppNotification, which checks a per-group preference before
 * switching to the UI thread. The progress dialog is created in onCreate and dismissed on restart
 * and destroy, and baseContext is kept from attachBaseContext so the print service can be looked
 * up later. Back presses are routed through popups, visible fragments and the onBackIntercepted
 * hook before the default handling.
 */
package com.lantato.app.presentation.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.app.R
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
import com.lantato.app.presentation.auth.signup.SignUpConfig
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredFragmentInDialog
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionFragment
import com.lantato.app.presentation.base.extension.clearPopupContainer
import com.lantato.app.presentation.base.extension.dismissDialogContainer
import com.lantato.app.presentation.base.extension.findPopupContainer
import com.lantato.app.presentation.base.extension.hasVisibleBaseFragment
import com.lantato.app.presentation.base.extension.showDialogFragment as showFragment
import com.lantato.app.presentation.lantato.unsupported.UnsupportedFormatFragmentInDialog
import com.lantato.app.presentation.view.notification.InAppNotificationView
import com.lantato.core.ext.android.getShareUri
import com.lantato.core.ext.android.identityHashCodeHexString
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.preferences
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.MvpAppCompatActivity
import java.io.File

abstract class BaseActivity : MvpAppCompatActivity(), BaseView {

    /**
     * Transparent blocking spinner built in onCreate; it is null before that, so setLoading does
     * nothing until then.
     */
    private var progressDialog: Dialog? = null
    /**
     * Context given to attachBaseContext, read only by getPrintManager; it is null until the
     * framework attaches it.
     */
    private var baseContext: Context? = null
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    abstract fun getNotificationView(): InAppNotificationView

    abstract fun getLayoutResId(): Int

    /**
     * The four no-op handlers give OK or Close buttons a listener; dialog buttons still dismiss
     * the dialog themselves, so pressing one only closes it.
     */
    private fun onOkClicked(di: DialogInterface, i: Int) = Unit

    private fun onCloseClicked(di: DialogInterface, i: Int) = Unit

    private fun onDismissClicked(di: DialogInterface, i: Int) = Unit

    private fun onOkTapped(di: DialogInterface, i: Int) = Unit

    /**
     * Parsed as (flag and this) == flag, because infix calls bind tighter than ==. Example: flags
     * 0x81 with flag 0x80 gives 0x80 == 0x80, which is true; flags 0x01 gives 0, which is false.
     */
    private fun Int.hasFlag(flag: Int) = flag and this == flag

    /**
     * Subclass hook used by onBackPressed; return true to consume a back press that no popup or
     * visible fragment took.
     */
    open fun onBackIntercepted() = false

    /**
     * Touches the view, so it must run on the main thread; showInAppNotification reaches it only
     * through runOnUiThread.
     */
    private fun postNotificationOnUi(activity: BaseActivity, notification: InAppNotification) {
        activity.getNotificationView()
            .showNotification(notification)
    }

    override fun onCreate(bundle: Bundle?) {
        // Checked first so the multiline string is built only when the configuration tag logs at
        // INFO; 4 is the value of Log.INFO.
        if (isLoggable(Log.INFO, "configuration")) {
            logMultiline(
                4,
                "configuration",
                "${javaClassSimpleName() ?: BaseActivity::class.java.simpleName}@${this.identityHashCodeHexString()} ${resources.configuration}"
            )
        }
        super.onCreate(bundle)
        setContentView(getLayoutResId())

        // Built once per activity and reused by every setLoading call; the transparent window
        // background leaves only view_blocking_progress visible.
        progressDialog = Dialog(this).apply {
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setContentView(R.layout.view_blocking_progress)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Hides any spinner still up when the activity returns from being stopped, so a loading
        // state that was never switched off does not linger.
        progressDialog?.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog window closes while its activity is still alive.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun attachBaseContext(base: Context) {
        baseContext = base
        super.attachBaseContext(base)
    }

    override fun showUnsupportedFileFormatDialog(fileExtension: String, filePath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Returns null for an unknown extension, which leaves the intent without a type; the
        // extension is expected without a leading dot.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        intent.setDataAndType(File(filePath).getShareUri(this), mime)
        // NEW_TASK opens the viewer in its own task, and READ_URI_PERMISSION lets that app read
        // the shared file URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showFragment(UnsupportedFormatFragmentInDialog.newInstance(fileExtension))
        }
    }

    override fun confirmPostAction(postAction: DialogPostAction) {
        showFragment(SiteSubscriptionFragment())
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        showFragment(
            SignUpFragmentInDialog.newInstance(
                postAction,
                SignUpConfig()
            )
        )
    }

    override fun showLoginDialog(postAction: DialogPostAction) {
        showFragment(SignInFragmentInDialog.newInstance(postAction))
    }

    override fun cancelPostAction(postAction: DialogPostAction) {
        showFragment(SubscriptionRequiredFragmentInDialog.newInstance(postAction))
    }

    override fun onBackPressed() {
        hideKeyboard()
        // Back goes to the first taker in this order: the popup container, a visible base fragment
        // in supportFragmentManager, onBackIntercepted, then the default handling. The keyboard is
        // hidden in every case.
        val container = findPopupContainer()
        if (container != null) {
            container.popOrDismiss()
        } else {
            val fragmentManager = supportFragmentManager
            if (fragmentManager.hasVisibleBaseFragment()) {
                // A visible base fragment ends the press here, so the activity neither pops nor
                // finishes.
                return
            }
            if (onBackIntercepted()) {
                return
            }
            super.onBackPressed()
        }
    }

    override fun performBackPressed() {
        // Lets presenters trigger the same back handling as the system back button.
        onBackPressed()
    }

    override fun dismissAllDialogs() {
        // Closes the dialog container and the popups; dismissAllPopups below clears only the
        // popups.
        dismissDialogContainer()
        clearPopupContainer()
    }

    override fun dismissAllPopups() {
        clearPopupContainer()
    }

    override fun setKeepScreenOn(enabled: Boolean) {
        // Returns early when the flag already matches the request. Example: enabled true with
        // FLAG_KEEP_SCREEN_ON already set gives true == true, so the window is left as it is.
        if (window.attributes.flags.hasFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == enabled) {
            return
        } else if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // Each notification group can be switched off in the preferences
        if (when (notification.group) {
                // Each group reads its own key and defaults to true, so a group with no stored
                // value is shown.
                InAppNotificationGroup.OTHERS -> preferences.getBoolean(
                    InAppNotificationGroup.OTHERS.prefsKey,
                    true
                )
                InAppNotificationGroup.AFTER_JUMPS -> preferences.getBoolean(
                    InAppNotificationGroup.AFTER_JUMPS.prefsKey,
                    true
                )
                InAppNotificationGroup.NEXT_TRACK -> preferences.getBoolean(
                    InAppNotificationGroup.NEXT_TRACK.prefsKey,
                    true
                )
                InAppNotificationGroup.SCORE_CHANGE -> preferences.getBoolean(
                    InAppNotificationGroup.SCORE_CHANGE.prefsKey,
                    true
                )
            }) {
            // runOnUiThread runs the block at once on the main thread and posts it from other
            // threads, so callers may use any thread.
            runOnUiThread { postNotificationOnUi(this, notification) }
        }
    }

    override fun showNotificationGroup(messageRes: Int, group: InAppNotificationGroup) {
        // Every notification path ends in showInAppNotification, so each one goes through the
        // preference check.
        showNotificationWithText(getString(messageRes), group)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        showInAppNotification(
            InAppNotification(
                message = message,
                group = group
            )
        )
    }

    override fun showText(message: String) {
        // No group is passed, so the default group of InAppNotification decides which preference
        // gates this text.
        showInAppNotification(
            InAppNotification(
                message = message
            )
        )
    }

    override fun showMessageRes(messageRes: Int) {
        showText(getString(messageRes))
    }

    override fun showError(message: String) {
        // Plain OK dialog; showErrorRes and showMessageDialog differ only in taking a string
        // resource id.
        MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok, this::onDismissClicked)
            .show()
    }

    override fun showErrorRes(messageRes: Int) {
        MaterialAlertDialogBuilder(this)
            .setMessage(messageRes)
            .setPositiveButton(R.string.ok, this::onOkTapped)
            .show()
    }

    override fun showMessageDialog(messageRes: Int) {
        MaterialAlertDialogBuilder(this)
            .setMessage(messageRes)
            .setPositiveButton(R.string.ok, this::onOkClicked)
            .show()
    }

    override fun showAlertDialog(message: String, positiveTextId: Int?,
                                 positiveClickListener: DialogInterface.OnClickListener?,
                                 negativeTextId: Int?, negativeClickListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?) {
        // Buttons are added only for non-null text ids; a non-null id with a null listener gives a
        // button that only closes the dialog.
        val dialog = MaterialAlertDialogBuilder(this).setMessage(message)
        positiveTextId?.let { dialog.setPositiveButton(positiveTextId, positiveClickListener) }
        negativeTextId?.let { dialog.setNegativeButton(negativeTextId, negativeClickListener) }
        cancelListener?.let { dialog.setOnCancelListener(cancelListener) }
        dialog.show()
    }

    override fun showAlertDialogRes(message: Int, positiveTextId: Int?,
                                    positiveClickListener: DialogInterface.OnClickListener?,
                                    negativeTextId: Int?, negativeClickListener: DialogInterface.OnClickListener?,
                                    cancelListener: DialogInterface.OnCancelListener?) {
        // Same steps as showAlertDialog, with the message given as a string resource.
        val dialog = MaterialAlertDialogBuilder(this).setMessage(message)
        positiveTextId?.let { dialog.setPositiveButton(positiveTextId, positiveClickListener) }
        negativeTextId?.let { dialog.setNegativeButton(negativeTextId, negativeClickListener) }
        cancelListener?.let { dialog.setOnCancelListener(cancelListener) }
        dialog.show()
    }

    override fun setLoading(progress: Boolean) {
        if (progress) {
            // There is one shared dialog and no counter, so a single false hides the spinner for
            // every caller that asked for it.
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun showFilesCorruptedDialog() {
        // Uses the platform AlertDialog with the custom style rather than the Material builder
        // used above.
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setMessage(R.string.alert_local_file_broken_metadata)
            .setPositiveButton(R.string.close, this::onCloseClicked)
            .create()
            .show()
    }

    fun getPrintManager(): PrintManager? {
        // Null when attachBaseContext has not run yet or when the service is not a PrintManager.
        val service = baseContext?.getSystemService(Context.PRINT_SERVICE)
        return if (service is PrintManager) service else null
    }
}
