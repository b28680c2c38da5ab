/*
 * Records each TextConfigView call as a Moxy command, so the presenter can call the view whether
 * or not a screen is attached. Each override wraps its arguments in an inner ViewCommand and
 * passes it to the shared viewCommands queue, which applies the command's strategy. It then either
 * stops, when no view is attached, or forwards the call to every attached view and calls
 * afterApply. Commands left in the queue are replayed by MvpViewState when a view attaches.
 * setLoading and updateView keep only their latest call queued, while every other call runs once
 * and is then dropped.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.annotation.TextAnnotationConfig
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements TextConfigView itself, so the presenter holds this object as its view. Real views
 * only get calls through the forwarding loops below or through replay of queued commands on
 * attach, using the views set and viewCommands queue inherited from MvpViewState.
 */
class `TextConfigView$$State` : MvpViewState<TextConfigView>(), TextConfigView {

    /**
     * Worked case: with no view attached, setLoading(true) then setLoading(false) leaves only the
     * false command queued, so an attaching view gets a single setLoading(false). Because this
     * strategy keeps the command after it runs, each later attach replays it too.
     */
    override fun setLoading(state: Boolean) {
        SetProgressCommand(state).run {
            viewCommands.beforeApply(this)
            // Returning here leaves the command in the queue that beforeApply put it in, which is
            // what lets it replay when a view attaches. afterApply is skipped on this path.
            if (hasNotView()) return
            views.forEach { it.setLoading(state) }
            // For the one-shot commands this removes the command again, so a view attached later
            // does not see it. For the keep-latest strategy it leaves the command queued.
            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag is setProgress although the view method is setLoading. apply calls setLoading with
     * the stored flag, and the strategy drops an older queued instance of this command when a new
     * one arrives.
     */
    inner class SetProgressCommand(val state: Boolean) : ViewCommand<TextConfigView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TextConfigView) {
            view.setLoading(state)
        }
    }

    /**
     * Carried by ShowInAppNotificationCommand and run once, so a message sent while detached is
     * shown on the next attach and then forgotten.
     */
    override fun showMessageRes(@StringRes id: Int) {
        ShowInAppNotificationCommand(id).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showMessageRes(id) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowInAppNotificationCommand(@StringRes val id: Int) :
        ViewCommand<TextConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showMessageRes(id)
        }
    }

    /**
     * This and the next three command classes reuse the showInAppNotification tag. Each apply
     * still calls a different view method, so the class, not the tag, decides what runs.
     */
    inner class ShowInAppNotification1Command(
        @StringRes val id: Int,
        val group: InAppNotificationGroup,
    ) : ViewCommand<TextConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showNotificationGroup(id, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<TextConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup,
    ) : ViewCommand<TextConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<TextConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showMessageDialog(@StringRes messageId: Int) {
        ShowMessageDialogCommand(messageId).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showMessageDialog(messageId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Two calls made while detached queue two commands, and both dialogs are requested in order on
     * attach.
     */
    inner class ShowMessageDialogCommand(@StringRes val messageId: Int) :
        ViewCommand<TextConfigView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * The listeners are held by the queued command until it runs, so a dialog requested while
     * detached keeps references to them until a view attaches. Null text ids and listeners are
     * passed through unchanged for the view to handle.
     */
    override fun showAlertDialog(
        text: String,
        positiveTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        ShowAlertDialog1Command(
            text, positiveTextId, positiveListener,
            negativeTextId, negativeListener, cancelListener
        ).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showAlertDialog(
                    text, positiveTextId, positiveListener,
                    negativeTextId, negativeListener, cancelListener
                )
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Positive and negative text ids may be null; they are stored and forwarded as given, in the
     * same argument order as the view method.
     */
    inner class ShowAlertDialog1Command(
        val text: String,
        val positiveTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<TextConfigView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showAlertDialog(
                text, positiveTextId, positiveListener,
                negativeTextId, negativeListener, cancelListener
            )
        }
    }

    /**
     * Same flow as showAlertDialog but with a string resource for the message. The two commands
     * share the showAlertDialog tag but differ in class and in which view method apply calls.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        ShowAlertDialogCommand(
            messageId,
            positiveTextId,
            positiveListener,
            negativeTextId,
            negativeListener,
            cancelListener
        ).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {
                it.showAlertDialogRes(
                    messageId,
                    positiveTextId,
                    positiveListener,
                    negativeTextId,
                    negativeListener,
                    cancelListener
                )
            }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowAlertDialogCommand(
        @StringRes val messageId: Int,
        @StringRes val positiveTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        @StringRes val negativeTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<TextConfigView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showAlertDialogRes(
                messageId,
                positiveTextId,
                positiveListener,
                negativeTextId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Routed through ShowInAppNotification1Command, whose apply calls showNotificationGroup with
     * the same id and group.
     */
    override fun showNotificationGroup(id: Int, group: InAppNotificationGroup) {
        ShowInAppNotification1Command(id, group).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showNotificationGroup(id, group) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Uses ShowInAppNotification2Command, which replays showText with the stored text.
     */
    override fun showText(text: String) {
        ShowInAppNotification2Command(text).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showText(text) }
            viewCommands.afterApply(this)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        ShowInAppNotification3Command(text, group).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showNotificationWithText(text, group) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * ShowInAppNotification4Command holds the InAppNotification reference itself, so the view
     * receives the same instance the presenter passed, not a copy.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        ShowInAppNotification4Command(notification).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showInAppNotification(notification) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Login, sign-up and the two post-action calls each carry a DialogPostAction that is stored on
     * the command and handed back unchanged.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        ShowLoginDialogCommand(action).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showLoginDialog(action) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<TextConfigView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * cancelPostAction is queued as ShowSubscriptionRequiredDialogCommand with tag
     * showSubscriptionRequiredDialog. Whatever the name, that command's apply only calls
     * cancelPostAction with the stored action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        ShowSubscriptionRequiredDialogCommand(action).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.cancelPostAction(action) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<TextConfigView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: TextConfigView) {
            view.cancelPostAction(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        ShowSignUpDialogCommand(action).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showSignUpDialog(action) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<TextConfigView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Likewise confirmPostAction travels as ShowSubscriptionThroughSiteCommand, whose apply calls
     * confirmPostAction.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        ShowSubscriptionThroughSiteCommand(action).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.confirmPostAction(action) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<TextConfigView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: TextConfigView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Both strings are stored on the command and passed in the same order, title then message.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        ShowUnsupportedFileFormatDialogCommand(title, message).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showUnsupportedFileFormatDialog(title, message) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String,
    ) : ViewCommand<TextConfigView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TextConfigView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * With no arguments, each call still creates a new command, so two calls while detached queue
     * two commands and the view runs showFilesCorruptedDialog twice on attach.
     */
    override fun showFilesCorruptedDialog() {
        ShowFilesCorruptedDialogCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showFilesCorruptedDialog() }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<TextConfigView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TextConfigView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * showErrorRes and showError both use the showSimpleOkDialog tag. Queued ones run in call
     * order on attach, each through its own command class.
     */
    override fun showErrorRes(@StringRes messageId: Int) {
        ShowSimpleOkDialogCommand(messageId).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showErrorRes(messageId) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSimpleOkDialogCommand(@StringRes val messageId: Int) :
        ViewCommand<TextConfigView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showErrorRes(messageId)
        }
    }

    override fun showError(text: String) {
        ShowSimpleOkDialog1Command(text).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showError(text) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSimpleOkDialog1Command(val text: String) :
        ViewCommand<TextConfigView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.showError(text)
        }
    }

    /**
     * dismissAllDialogs and dismissAllPopups are separate one-shot calls. A dismiss queued while detached
     * runs on attach, after any dialog command queued before it.
     */
    override fun dismissAllDialogs() {
        DismissAllDialogsCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.dismissAllDialogs() }
            viewCommands.afterApply(this)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<TextConfigView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllPopups() {
        DismissAllPopupsCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.dismissAllPopups() }
            viewCommands.afterApply(this)
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<TextConfigView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot: a keep-screen-on value set while detached is applied on the next attach, but a
     * view attached after that does not get it again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        SetKeepScreenOnCommand(keepScreenOn).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.setKeepScreenOn(keepScreenOn) }
            viewCommands.afterApply(this)
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<TextConfigView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * A back press requested while detached is queued and performed when a view next attaches, not
     * dropped.
     */
    override fun performBackPressed() {
        PerformBackPressedCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.performBackPressed() }
            viewCommands.afterApply(this)
        }
    }

    inner class PerformBackPressedCommand :
        ViewCommand<TextConfigView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.performBackPressed()
        }
    }

    /**
     * Keep-latest: only the newest config stays queued, and it stays after running, so each newly
     * attached view is given the current config once.
     */
    override fun updateView(config: TextAnnotationConfig) {
        UpdateViewCommand(config).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.updateView(config) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Uses the same strategy that TextConfigView declares for the whole interface.
     */
    inner class UpdateViewCommand(val config: TextAnnotationConfig) :
        ViewCommand<TextConfigView>("updateView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TextConfigView) {
            view.updateView(config)
        }
    }
}
