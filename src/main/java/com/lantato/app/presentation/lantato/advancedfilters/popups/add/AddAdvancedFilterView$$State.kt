/*
 * Records every call a presenter makes on AddAdvancedFilterView and forwards it to the attached
 * dialog views, so calls made while no view is attached are not lost. Each override wraps its
 * arguments in a matching inner command and hands it to viewCommands.beforeApply, which queues it
 * under the command's strategy. It then calls the same method on each attached view and finally
 * calls afterApply. The four AddToEndSingleStrategy commands, for save enabled, filter types,
 * closing and loading, keep only their newest instance and stay queued after delivery. Every other
 * command uses OneExecutionStateStrategy and leaves the queue once it has been delivered, either
 * to the attached views or to the next view that attaches.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersConfig
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.AdvancedFilterTypeItem
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements AddAdvancedFilterView itself, so the presenter calls it exactly as it would call the
 * dialog. views holds the attached views, and hasNotView is true when there are none. A command's
 * apply runs only when queued commands are replayed to a view that attaches, never on the direct
 * path through these methods.
 */
class `AddAdvancedFilterView$$State` : MvpViewState<AddAdvancedFilterView>(), AddAdvancedFilterView {
    /**
     * One-shot: beforeApply queues it and afterApply removes it after delivery. If it is called
     * while no view is attached, it waits and the first view to attach opens the dialog once. If a
     * view is attached, the command is gone at once, so a view recreated later does not reopen the
     * dialog.
     */
    inner class ShowByFirstPublicationDialogCommand :
        ViewCommand<AddAdvancedFilterView>("showByFirstPublicationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showByFirstPublicationDialog()
    }

    /**
     * Inside let the command is it. return@let leaves only the lambda, so with no view attached
     * the call ends with the command queued and afterApply skipped, which is what keeps a one-shot
     * command for replay. The function's Unit result comes from the lambda.
     */
    override fun showByFirstPublicationDialog(): Unit =
        ShowByFirstPublicationDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showByFirstPublicationDialog() }; viewCommands.afterApply(it) }

    inner class ShowByNationalityDialogCommand :
        ViewCommand<AddAdvancedFilterView>("showByNationalityDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showByNationalityDialog()
    }

    /**
     * Calls are not merged. Two showByNationalityDialog calls made while detached queue two
     * commands, and the next view to attach is asked to open the dialog twice, in call order.
     */
    override fun showByNationalityDialog(): Unit =
        ShowByNationalityDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showByNationalityDialog() }; viewCommands.afterApply(it) }

    inner class ShowByWorkStyleDialogCommand :
        ViewCommand<AddAdvancedFilterView>("showByWorkStyleDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showByWorkStyleDialog()
    }

    override fun showByWorkStyleDialog(): Unit =
        ShowByWorkStyleDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showByWorkStyleDialog() }; viewCommands.afterApply(it) }

    /**
     * Holds categoryId for replay, so showByAnyCategoryDialog(7) made while detached reaches the
     * next attached view as showByAnyCategoryDialog(7).
     */
    inner class ShowByAnyCategoryDialogCommand(val categoryId: Int) :
        ViewCommand<AddAdvancedFilterView>("showByAnyCategoryDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showByAnyCategoryDialog(categoryId)
    }

    override fun showByAnyCategoryDialog(categoryId: Int): Unit =
        ShowByAnyCategoryDialogCommand(categoryId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showByAnyCategoryDialog(categoryId) }; viewCommands.afterApply(it) }

    inner class ShowByInstrumentDialogCommand :
        ViewCommand<AddAdvancedFilterView>("showByInstrumentDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showByInstrumentDialog()
    }

    override fun showByInstrumentDialog(): Unit =
        ShowByInstrumentDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showByInstrumentDialog() }; viewCommands.afterApply(it) }

    inner class ShowByTimePeriodDialogCommand :
        ViewCommand<AddAdvancedFilterView>("showByTimePeriodDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showByTimePeriodDialog()
    }

    override fun showByTimePeriodDialog(): Unit =
        ShowByTimePeriodDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showByTimePeriodDialog() }; viewCommands.afterApply(it) }

    /**
     * Stores chamberGroupId and the config it was given, and passes both, in that order, to
     * showByChamberGroupDialog when applied.
     */
    inner class ShowByChamberGroupDialogCommand(
        val chamberGroupId: Int,
        val config: LantatoAdvancedFiltersConfig
    ) :
        ViewCommand<AddAdvancedFilterView>("showByChamberGroupDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showByChamberGroupDialog(chamberGroupId, config)
    }

    override fun showByChamberGroupDialog(
        chamberGroupId: Int,
        config: LantatoAdvancedFiltersConfig
    ): Unit =
        ShowByChamberGroupDialogCommand(chamberGroupId, config).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showByChamberGroupDialog(chamberGroupId, config) }; viewCommands.afterApply(it) }

    /**
     * Only chamberGroupId is kept here; unlike ShowByChamberGroupDialogCommand, no config travels
     * with the work-type dialog.
     */
    inner class ShowByWorkTypeDialogCommand(val chamberGroupId: Int) :
        ViewCommand<AddAdvancedFilterView>("showByWorkTypeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showByWorkTypeDialog(chamberGroupId)
    }

    override fun showByWorkTypeDialog(chamberGroupId: Int): Unit =
        ShowByWorkTypeDialogCommand(chamberGroupId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showByWorkTypeDialog(chamberGroupId) }; viewCommands.afterApply(it) }

    /**
     * AddToEndSingleStrategy removes any earlier SetSaveEnabledCommand before appending this one,
     * and afterApply leaves it queued. Calling setSaveEnabled(false) then setSaveEnabled(true)
     * while detached replays only true. Once delivered, true is also reapplied to every view that
     * attaches afterwards.
     */
    inner class SetSaveEnabledCommand(val enabled: Boolean) :
        ViewCommand<AddAdvancedFilterView>("setSaveEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.setSaveEnabled(enabled)
    }

    /**
     * With a view attached, the view is updated now and the command also stays queued, waiting for
     * any view that attaches later.
     */
    override fun setSaveEnabled(enabled: Boolean): Unit =
        SetSaveEnabledCommand(enabled).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setSaveEnabled(enabled) }; viewCommands.afterApply(it) }

    /**
     * One-shot, unlike setSaveEnabled: a name delivered to the attached view is not given to a
     * view that attaches after it, while the save-enabled flag is. If initFilterName runs before
     * any view attaches, the name waits and reaches only the first view to attach.
     */
    inner class InitFilterNameCommand(val name: String) :
        ViewCommand<AddAdvancedFilterView>("initFilterName", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.initFilterName(name)
    }

    override fun initFilterName(name: String): Unit =
        InitFilterNameCommand(name).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.initFilterName(name) }; viewCommands.afterApply(it) }

    /**
     * Same one-shot delivery as InitFilterNameCommand; the groupByComposer flag is not restored to
     * a view that attaches after delivery.
     */
    inner class InitGroupByComposerCommand(val groupByComposer: Boolean) :
        ViewCommand<AddAdvancedFilterView>("initGroupByComposer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.initGroupByComposer(groupByComposer)
    }

    override fun initGroupByComposer(groupByComposer: Boolean): Unit =
        InitGroupByComposerCommand(groupByComposer).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.initGroupByComposer(groupByComposer) }; viewCommands.afterApply(it) }

    inner class HideKeyboardCommand :
        ViewCommand<AddAdvancedFilterView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.hideKeyboard()
    }

    /**
     * One-shot, so hiding the keyboard is not repeated for a view that attaches after delivery.
     */
    override fun hideKeyboard(): Unit =
        HideKeyboardCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.hideKeyboard() }; viewCommands.afterApply(it) }

    /**
     * Keeps only the newest list. Each attaching view is given the list from the latest
     * setFilterTypes call, and this command holds that list until a later call replaces it.
     */
    inner class SetFilterTypesCommand(val filterTypes: List<AdvancedFilterTypeItem>) :
        ViewCommand<AddAdvancedFilterView>("setFilterTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.setFilterTypes(filterTypes)
    }

    override fun setFilterTypes(filterTypes: List<AdvancedFilterTypeItem>): Unit =
        SetFilterTypesCommand(filterTypes).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setFilterTypes(filterTypes) }; viewCommands.afterApply(it) }

    /**
     * Uses AddToEndSingleStrategy, so after closeDialog runs the command stays queued and each
     * view that attaches later is told to close during replay. Repeated calls keep a single
     * command, so a later view is closed once, not once per call.
     */
    inner class CloseDialogCommand :
        ViewCommand<AddAdvancedFilterView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.closeDialog()
    }

    override fun closeDialog(): Unit =
        CloseDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.closeDialog() }; viewCommands.afterApply(it) }

    /**
     * One-shot, whereas setFilterTypes replays: a view that attaches after delivery gets the
     * latest type list again but not this popup.
     */
    inner class ShowFilterTypesPopupCommand(val filterTypes: Collection<AdvancedFilterType>) :
        ViewCommand<AddAdvancedFilterView>("showFilterTypesPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showFilterTypesPopup(filterTypes)
    }

    override fun showFilterTypesPopup(filterTypes: Collection<AdvancedFilterType>): Unit =
        ShowFilterTypesPopupCommand(filterTypes).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showFilterTypesPopup(filterTypes) }; viewCommands.afterApply(it) }

    /**
     * showError and showErrorRes queue separate one-shot commands; an error raised while detached
     * is shown once by the next view to attach.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<AddAdvancedFilterView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showError(message)
    }

    override fun showError(message: String): Unit =
        ShowErrorCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showError(message) }; viewCommands.afterApply(it) }

    /**
     * Delivered once. A view attaching after setKeepScreenOn(true) reached an earlier view does
     * not receive true again, unlike setLoading, whose last value is replayed.
     */
    inner class SetKeepScreenOnCommand(val enabled: Boolean) :
        ViewCommand<AddAdvancedFilterView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.setKeepScreenOn(enabled)
    }

    override fun setKeepScreenOn(enabled: Boolean): Unit =
        SetKeepScreenOnCommand(enabled).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setKeepScreenOn(enabled) }; viewCommands.afterApply(it) }

    /**
     * Is the command for showMessageDialog; apply replays showMessageDialog with the stored
     * resource id. Neither strategy in this file reads the tag, so "showToast" has no effect on
     * delivery.
     */
    inner class ShowToastCommand(val res: Int) :
        ViewCommand<AddAdvancedFilterView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showMessageDialog(res)
    }

    override fun showMessageDialog(res: Int): Unit =
        ShowToastCommand(res).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMessageDialog(res) }; viewCommands.afterApply(it) }

    /**
     * Holds the InAppNotification object itself until it is delivered.
     */
    inner class ShowInAppNotificationCommand(val inAppNotification: InAppNotification) :
        ViewCommand<AddAdvancedFilterView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showInAppNotification(inAppNotification)
    }

    override fun showInAppNotification(inAppNotification: InAppNotification): Unit =
        ShowInAppNotificationCommand(inAppNotification).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showInAppNotification(inAppNotification) }; viewCommands.afterApply(it) }

    /**
     * Carries the text and its InAppNotificationGroup together, so a replay shows the text in the
     * group it was sent with.
     */
    inner class ShowNotificationWithTextCommand(
        val text: String,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<AddAdvancedFilterView>("showNotificationWithText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showNotificationWithText(text, group)
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup): Unit =
        ShowNotificationWithTextCommand(text, group).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showNotificationWithText(text, group) }; viewCommands.afterApply(it) }

    inner class ShowNotificationGroupCommand(val textRes: Int, val group: InAppNotificationGroup) :
        ViewCommand<AddAdvancedFilterView>("showNotificationGroup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showNotificationGroup(textRes, group)
    }

    override fun showNotificationGroup(textRes: Int, group: InAppNotificationGroup): Unit =
        ShowNotificationGroupCommand(textRes, group).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showNotificationGroup(textRes, group) }; viewCommands.afterApply(it) }

    /**
     * Calling setLoading(true), showError("x"), setLoading(false) while detached leaves
     * ShowErrorCommand followed by SetLoadingCommand(false). The second SetLoadingCommand removes
     * the first and is appended at the end, so the view shows the error and then receives false.
     */
    inner class SetLoadingCommand(val show: Boolean) :
        ViewCommand<AddAdvancedFilterView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.setLoading(show)
    }

    override fun setLoading(show: Boolean): Unit =
        SetLoadingCommand(show).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setLoading(show) }; viewCommands.afterApply(it) }

    inner class ShowErrorResCommand(val res: Int) :
        ViewCommand<AddAdvancedFilterView>("showErrorRes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showErrorRes(res)
    }

    override fun showErrorRes(res: Int): Unit =
        ShowErrorResCommand(res).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showErrorRes(res) }; viewCommands.afterApply(it) }

    inner class ShowTextCommand(val text: String) :
        ViewCommand<AddAdvancedFilterView>("showText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showText(text)
    }

    override fun showText(text: String): Unit =
        ShowTextCommand(text).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showText(text) }; viewCommands.afterApply(it) }

    /**
     * Is the command for dismissAllPopups. HideDialogCommand below is the command for
     * dismissAllDialogs, so the two dismiss calls are queued separately.
     */
    inner class DismissDialogCommand :
        ViewCommand<AddAdvancedFilterView>("dismissDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.dismissAllPopups()
    }

    override fun dismissAllPopups(): Unit =
        DismissDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.dismissAllPopups() }; viewCommands.afterApply(it) }

    /**
     * Is the command for performBackPressed. As a one-shot command, a back press requested while
     * detached is performed once, by the next view to attach, at its place in the queue.
     */
    inner class HideProgressCommand :
        ViewCommand<AddAdvancedFilterView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.performBackPressed()
    }

    override fun performBackPressed(): Unit =
        HideProgressCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.performBackPressed() }; viewCommands.afterApply(it) }

    /**
     * Is the command for showFilesCorruptedDialog, shown once.
     */
    inner class HideLoadingCommand :
        ViewCommand<AddAdvancedFilterView>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showFilesCorruptedDialog()
    }

    override fun showFilesCorruptedDialog(): Unit =
        HideLoadingCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showFilesCorruptedDialog() }; viewCommands.afterApply(it) }

    /**
     * Keeps the three listeners in its fields while queued, so they stay reachable from this view
     * state until the command is delivered and removed. Null ids and listeners pass through
     * unchanged to showAlertDialogRes.
     */
    inner class ShowAlertDialogResCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val onPositiveButtonClick: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val onNegativeButtonClick: DialogInterface.OnClickListener?,
        val onDismissAction: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AddAdvancedFilterView>("showAlertDialogRes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showAlertDialogRes(messageResId, positiveButtonResId, onPositiveButtonClick, negativeButtonResId, onNegativeButtonClick, onDismissAction)
    }

    /**
     * With more than one view attached, each gets the same listener instances, so every dialog
     * opened by this call reports to one set of listeners.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        onPositiveButtonClick: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        onNegativeButtonClick: DialogInterface.OnClickListener?,
        onDismissAction: DialogInterface.OnCancelListener?
    ): Unit =
        ShowAlertDialogResCommand(messageResId, positiveButtonResId, onPositiveButtonClick, negativeButtonResId, onNegativeButtonClick, onDismissAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showAlertDialogRes(messageResId, positiveButtonResId, onPositiveButtonClick, negativeButtonResId, onNegativeButtonClick, onDismissAction) }; viewCommands.afterApply(it) }

    /**
     * Same delivery as ShowAlertDialogResCommand, with a message string instead of a resource id;
     * dimissAction is the cancel listener.
     */
    inner class ShowAlertDialogCommand(
        val message: String,
        val positiveRes: Int?,
        val positiveAction: DialogInterface.OnClickListener?,
        val negativeRes: Int?,
        val negativeAction: DialogInterface.OnClickListener?,
        val dimissAction: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AddAdvancedFilterView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showAlertDialog(message, positiveRes, positiveAction, negativeRes, negativeAction, dimissAction)
    }

    override fun showAlertDialog(
        message: String,
        positiveRes: Int?,
        positiveAction: DialogInterface.OnClickListener?,
        negativeRes: Int?,
        negativeAction: DialogInterface.OnClickListener?,
        dimissAction: DialogInterface.OnCancelListener?
    ): Unit =
        ShowAlertDialogCommand(message, positiveRes, positiveAction, negativeRes, negativeAction, dimissAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showAlertDialog(message, positiveRes, positiveAction, negativeRes, negativeAction, dimissAction) }; viewCommands.afterApply(it) }

    /**
     * Is the command for showUnsupportedFileFormatDialog; title and message are passed in that
     * order.
     */
    inner class ShowMessageCommand(val title: String, val message: String) :
        ViewCommand<AddAdvancedFilterView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showUnsupportedFileFormatDialog(title, message)
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String): Unit =
        ShowMessageCommand(title, message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showUnsupportedFileFormatDialog(title, message) }; viewCommands.afterApply(it) }

    inner class ShowMessageResCommand(val messageRes: Int) :
        ViewCommand<AddAdvancedFilterView>("showMessageRes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showMessageRes(messageRes)
    }

    override fun showMessageRes(messageRes: Int): Unit =
        ShowMessageResCommand(messageRes).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMessageRes(messageRes) }; viewCommands.afterApply(it) }

    /**
     * Each post-action method queues its own one-shot command. confirmPostAction,
     * showSignUpDialog, cancelPostAction and showLoginDialog called while detached all replay in
     * call order, even when they carry the same DialogPostAction.
     */
    inner class ConfirmPostActionCommand(val postActionId: DialogPostAction) :
        ViewCommand<AddAdvancedFilterView>("confirmPostAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.confirmPostAction(postActionId)
    }

    override fun confirmPostAction(postActionId: DialogPostAction): Unit =
        ConfirmPostActionCommand(postActionId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.confirmPostAction(postActionId) }; viewCommands.afterApply(it) }

    /**
     * Is the command for showSignUpDialog with the stored DialogPostAction.
     */
    inner class RetryPostActionCommand(val postActionId: DialogPostAction) :
        ViewCommand<AddAdvancedFilterView>("retryPostAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showSignUpDialog(postActionId)
    }

    override fun showSignUpDialog(postActionId: DialogPostAction): Unit =
        RetryPostActionCommand(postActionId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSignUpDialog(postActionId) }; viewCommands.afterApply(it) }

    inner class CancelPostActionCommand(val postActionId: DialogPostAction) :
        ViewCommand<AddAdvancedFilterView>("cancelPostAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.cancelPostAction(postActionId)
    }

    override fun cancelPostAction(postActionId: DialogPostAction): Unit =
        CancelPostActionCommand(postActionId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.cancelPostAction(postActionId) }; viewCommands.afterApply(it) }

    /**
     * Is the command for showLoginDialog with the stored DialogPostAction.
     */
    inner class DismissPostActionCommand(val postActionId: DialogPostAction) :
        ViewCommand<AddAdvancedFilterView>("dismissPostAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.showLoginDialog(postActionId)
    }

    override fun showLoginDialog(postActionId: DialogPostAction): Unit =
        DismissPostActionCommand(postActionId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showLoginDialog(postActionId) }; viewCommands.afterApply(it) }

    /**
     * Is the command for dismissAllDialogs. Once delivered it is removed, so it does not dismiss
     * dialogs in a view that attaches afterwards.
     */
    inner class HideDialogCommand :
        ViewCommand<AddAdvancedFilterView>("hideDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddAdvancedFilterView) = view.dismissAllDialogs()
    }

    override fun dismissAllDialogs(): Unit =
        HideDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.dismissAllDialogs() }; viewCommands.afterApply(it) }
}
