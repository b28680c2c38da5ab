/*
 * Sits between the presenter and its attached views. Each view method wraps its arguments in a
 * command, lets the queue's strategy record it, forwards the call to every attached view, then
 * lets the strategy react once more. With no view attached, the method returns after recording, so
 * the command waits in the queue and is replayed in queue order when a view attaches.
 * Add-to-end-single commands keep only the latest entry of their command class, even after being
 * applied. One-execution commands are removed once they have run on a view. The command queue and
 * the view list are shared by every method here.
 */
package com.lantato.app.presentation.lantato.bynationality

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.Nationality
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements LantatoByNationalityView itself, so the presenter can call view methods on this
 * object whether or not a fragment is attached.
 */
class `LantatoByNationalityView$$State` : MvpViewState<LantatoByNationalityView>(), LantatoByNationalityView {
    /**
     * Queued as SetProgressCommand with add-to-end-single. For example, setLoading(true) then
     * setLoading(false) with no view attached leaves only the false command, and that is what a
     * new view receives.
     */
    override fun setLoading(isLoading: Boolean) {
        val command = SetProgressCommand(isLoading)
        // Recording comes before the view check, so the command is queued even when nothing is
        // attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued and runs on the
        // next view that attaches.
        if (hasNotView()) return

        // Every attached view receives the same arguments.
        views.forEach {
            it.setLoading(isLoading)
        }

        // afterApply lets the strategy react to the command having run. A one-execution command is
        // dropped here, while an add-to-end-single one stays as the state to replay.
        viewCommands.afterApply(command)
    }

    /**
     * The five notification methods share the tag showInAppNotification but use separate
     * one-execution command classes. Two messages sent while no view is attached are therefore
     * both kept and replayed in the order they were sent.
     */
    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(message: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationGroup(message, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showText(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: once a view has shown this message dialog, a view attached later does not get
     * it again from the queue.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(postAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoginDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with
     * the same postAction. The command class name and the view method name differ, but the
     * argument is carried unchanged.
     */
    override fun cancelPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.cancelPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSignUpDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * stored postAction.
     */
    override fun confirmPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.confirmPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // showFilesCorruptedDialog goes through a one-shot command, separate from the add-to-end-single loading
        // command. A queued setLoading(true) stays in the queue and is still replayed to a new
        // view after this runs.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showErrorRes and showError share the showSimpleOkDialog tag. One carries a resource id, the
     * other text, and each has its own command class.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A dismissal issued with no view attached is queued like any other one-execution command. On
     * replay, it runs after any dialog commands queued before it, since replay follows queue
     * order.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution, unlike setLoading. After setKeepScreenOn(true) runs on an attached view, it
     * is removed, so a view recreated afterwards receives no keep-screen-on call from this queue.
     */
    override fun setKeepScreenOn(isOn: Boolean) {
        val command = SetKeepScreenOnCommand(isOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setKeepScreenOn(isOn)
        }

        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // Like showFilesCorruptedDialog, it does not clear a queued loading command.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the listener objects until it is applied, so a dialog requested with no
     * view attached keeps them referenced in the queue.
     */
    override fun showAlertDialog(
        title: String,
        positiveButtonText: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonText: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            title,
            positiveButtonText,
            positiveListener,
            negativeButtonText,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(
                title,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the showAlertDialog tag with the String-title variant. The two are told apart by
     * command class, and the title is a resource id here.
     */
    override fun showAlertDialogRes(
        title: Int,
        positiveButtonText: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonText: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            title,
            positiveButtonText,
            positiveListener,
            negativeButtonText,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialogRes(
                title,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single. For example, with no view attached, filterNationalities("a") then
     * filterNationalities("ab") leave only the "ab" command, which a newly attached view receives.
     */
    override fun filterNationalities(filter: String) {
        val command = FilterNationalitiesCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.filterNationalities(filter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single, so only the latest selection is replayed, and it is replayed again to
     * each view that attaches later.
     */
    override fun setSelected(nationality: Nationality) {
        val command = SetSelectedCommand(nationality)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setSelected(nationality)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution, unlike setSelected: after one view has handled it, a recreated view does not
     * repeat it from the queue.
     */
    override fun showPeopleByNationality(nationality: Nationality) {
        val command = ShowPeopleByNationalityCommand(nationality)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showPeopleByNationality(nationality)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single: the latest list stays queued after being applied, so a recreated view is
     * given it again without the presenter resending it.
     */
    override fun setNationalitiesList(nationalities: List<Nationality>) {
        val command = SetNationalitiesListCommand(nationalities)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setNationalitiesList(nationalities)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag is setProgress while apply calls setLoading. Add-to-end-single matches earlier
     * entries by command class, so the tag text plays no part in replacement.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<LantatoByNationalityView>(
        "setProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.setLoading(progress)
        }
    }

    /**
     * apply passes the stored resource id to showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val id: Int) : ViewCommand<LantatoByNationalityView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showMessageRes(id)
        }
    }

    /**
     * apply calls showNotificationGroup with the stored id and group. The one-execution strategy
     * keeps it separate from the other showInAppNotification commands.
     */
    inner class ShowInAppNotification1Command(
        val id: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<LantatoByNationalityView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showNotificationGroup(id, group)
        }
    }

    inner class ShowInAppNotification2Command(
        val message: String
    ) : ViewCommand<LantatoByNationalityView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<LantatoByNationalityView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<LantatoByNationalityView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<LantatoByNationalityView>(
        "showMessageDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * apply calls showLoginDialog. Strategies act on this
     * command instance, not on the tag text.
     */
    inner class ShowLoginDialogCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<LantatoByNationalityView>(
        "showLoginDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showLoginDialog(postAction)
        }
    }

    /**
     * apply calls cancelPostAction with the stored postAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<LantatoByNationalityView>(
        "showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.cancelPostAction(postAction)
        }
    }

    inner class ShowSignUpDialogCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<LantatoByNationalityView>(
        "showSignUpDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showSignUpDialog(postAction)
        }
    }

    /**
     * apply calls confirmPostAction with the stored postAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<LantatoByNationalityView>(
        "showSubscriptionThroughSite", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.confirmPostAction(postAction)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<LantatoByNationalityView>(
        "showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<LantatoByNationalityView>(
        "showFilesCorruptedDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * apply calls showErrorRes with the stored id.
     */
    inner class ShowSimpleOkDialogCommand(val id: Int) : ViewCommand<LantatoByNationalityView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showErrorRes(id)
        }
    }

    /**
     * apply calls showError with the stored text, under the same tag as ShowSimpleOkDialogCommand.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<LantatoByNationalityView>(
            "showSimpleOkDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<LantatoByNationalityView>(
        "dismissAllDialogs", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<LantatoByNationalityView>(
        "dismissAllPopups", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.dismissAllPopups()
        }
    }

    /**
     * apply calls setKeepScreenOn with the stored flag.
     */
    inner class SetKeepScreenOnCommand(
        val isOn: Boolean
    ) : ViewCommand<LantatoByNationalityView>(
        "setKeepScreenOn", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.setKeepScreenOn(isOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<LantatoByNationalityView>(
        "performBackPressed", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.performBackPressed()
        }
    }

    /**
     * apply calls showAlertDialogRes, passing the Int title and the nullable button texts and
     * listeners as stored, nulls included.
     */
    inner class ShowAlertDialogCommand(
        val title: Int,
        val positiveButtonText: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonText: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<LantatoByNationalityView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showAlertDialogRes(
                title,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * apply calls showAlertDialog with a String title. All other fields are passed through exactly
     * as for the Int-title command.
     */
    inner class ShowAlertDialog1Command(
        val title: String,
        val positiveButtonText: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonText: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<LantatoByNationalityView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showAlertDialog(
                title,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Add-to-end-single by command class: a new filter replaces the queued filter, but leaves
     * selection and list commands in place.
     */
    inner class FilterNationalitiesCommand(
        val filter: String
    ) : ViewCommand<LantatoByNationalityView>(
        "filterNationalities", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.filterNationalities(filter)
        }
    }

    /**
     * A newer SetSelectedCommand removes the older one from the queue, while
     * FilterNationalitiesCommand and SetNationalitiesListCommand entries are untouched.
     */
    inner class SetSelectedCommand(
        val nationality: Nationality
    ) : ViewCommand<LantatoByNationalityView>(
        "setSelected", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.setSelected(nationality)
        }
    }

    /**
     * One-execution: removed from the queue after any view applies it.
     */
    inner class ShowPeopleByNationalityCommand(
        val nationality: Nationality
    ) : ViewCommand<LantatoByNationalityView>(
        "showPeopleByNationality", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.showPeopleByNationality(nationality)
        }
    }

    /**
     * Only the most recent SetNationalitiesListCommand is kept for replay; replay calls
     * setNationalitiesList with the stored list.
     */
    inner class SetNationalitiesListCommand(
        val nationalities: List<Nationality>
    ) : ViewCommand<LantatoByNationalityView>(
        "setNationalitiesList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: LantatoByNationalityView) {
            view.setNationalitiesList(nationalities)
        }
    }
}
