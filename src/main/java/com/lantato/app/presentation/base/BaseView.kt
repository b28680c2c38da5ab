/*
 * Declares the Moxy commands that presenters send to screens. Only setLoading uses
 * AddToEndSingleStrategy, so its last value is kept and replayed when a view is attached again.
 * Every other command uses OneExecutionStateStrategy, written either through StateStrategyType or
 * the OneExecution alias. Those commands go to the attached view once and are not replayed. This
 * keeps dialogs, messages, notifications and navigation from repeating after a view is recreated.
 */
package com.lantato.app.presentation.base

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

@Suppress("FunctionName")
interface BaseView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    /**
     * This is a one-shot command, so a recreated view does not get the keep-screen-on flag back
     * from the view state; the presenter has to send it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setKeepScreenOn(enabled: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessageDialog(@StringRes res: Int)

    /**
     * The notification shows once. A view attached later does not see it again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInAppNotification(inAppNotification: InAppNotification)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNotificationWithText(text: String, group: InAppNotificationGroup)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNotificationGroup(@StringRes textRes: Int, group: InAppNotificationGroup)

    /**
     * Repeated calls replace one another. For example, setLoading(true) followed by
     * setLoading(false) leaves only false to replay on a new view.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setLoading(show: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorRes(@StringRes res: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showText(text: String)

    /**
     * These commands are one-shot, so replaying them after a view is recreated cannot close popups
     * or go back a second time.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun dismissAllPopups()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun performBackPressed()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showFilesCorruptedDialog()

    /**
     * showAlertDialogRes and showAlertDialog differ only in taking a string resource or a ready string.
     * The button and cancel arguments are optional and default to null.
     */
    @OneExecution
    fun showAlertDialogRes(
            @StringRes messageResId: Int,
            @StringRes positiveButtonResId: Int?,
            onPositiveButtonClick: DialogInterface.OnClickListener?,
            @StringRes negativeButtonResId: Int? = null,
            onNegativeButtonClick: DialogInterface.OnClickListener? = null,
            onDismissAction: DialogInterface.OnCancelListener? = null
    )

    @OneExecution
    fun showAlertDialog(
            message: String,
            @StringRes positiveRes: Int?,
            positiveAction: DialogInterface.OnClickListener?,
            @StringRes negativeRes: Int? = null,
            negativeAction: DialogInterface.OnClickListener? = null,
            dimissAction: DialogInterface.OnCancelListener? = null
    )

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUnsupportedFileFormatDialog(title: String, message: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessageRes(@StringRes messageRes: Int)

    /**
     * Like the three commands below it, this passes the DialogPostAction through unchanged. What
     * it leads to is decided by the implementing view.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun confirmPostAction(postActionId: DialogPostAction)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSignUpDialog(postActionId: DialogPostAction)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun cancelPostAction(postActionId: DialogPostAction)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoginDialog(postActionId: DialogPostAction)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun dismissAllDialogs()
}
