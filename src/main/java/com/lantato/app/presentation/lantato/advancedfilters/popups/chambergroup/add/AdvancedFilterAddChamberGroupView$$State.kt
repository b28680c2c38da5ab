/*
 * Records each call made on AdvancedFilterAddChamberGroupView as a Moxy ViewCommand and forwards
 * it to the views attached at that moment, so a view that attaches later can be updated by
 * replaying what was saved. Each override builds one inner command holding its arguments and
 * passes it to viewCommands.beforeApply, where the command's strategy adds it to the saved state.
 * It then calls the same method on every attached view and finally calls viewCommands.afterApply.
 * AddToEndSingleStrategy commands stay saved, and the newest of a kind replaces the older one.
 * OneExecutionStateStrategy commands are dropped once they have run on a view.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.advancedfilter.NewInstrument
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the whole view interface, so the presenter can call any view method on it whether or
 * not a view is attached. Attached views receive each call at once. Views that attach later
 * receive the saved commands in the order they sit in the saved state.
 */
class `AdvancedFilterAddChamberGroupView$$State` : MvpViewState<AdvancedFilterAddChamberGroupView>(), AdvancedFilterAddChamberGroupView {
    /**
     * CloseDialogCommand uses AddToEndSingleStrategy, so after it has been delivered it stays in
     * the saved state. A view that attaches afterwards receives closeDialog again during replay.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        // Recording comes before the view check so the command enters the saved state even when no
        // view is attached. Moving it below the check would lose any call made while the view is
        // detached.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and afterApply is skipped. A one-shot
        // command therefore stays queued until a view attaches and runs it.
        if (hasNotView()) return

        // views holds every view attached right now, and each one gets the call.
        views.forEach { it.closeDialog() }

        // afterApply is the strategy's second step: OneExecutionStateStrategy removes the command
        // here, while AddToEndSingleStrategy leaves it saved. If a view's method throws, this line
        // is not reached and the command stays as beforeApply left it.
        viewCommands.afterApply(command)
    }

    /**
     * FilterItemsCommand keeps only the latest filter. For example, filterItems("a") followed by
     * filterItems("ab") while detached leaves one saved command, so an attaching view replays
     * filterItems("ab") only.
     */
    override fun filterItems(filter: String) {
        val command = FilterItemsCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.filterItems(filter) }

        viewCommands.afterApply(command)
    }

    /**
     * SetItemsCommand holds the list passed here and hands that same list object to any view that
     * attaches later. A newer setItems call replaces the earlier saved list.
     */
    override fun setItems(items: List<NewInstrument>) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setItems(items) }

        viewCommands.afterApply(command)
    }

    /**
     * Goes into SetProgressCommand, which is tagged "setProgress" and uses AddToEndSingleStrategy.
     * For example, setLoading(true) then setLoading(false) while detached leaves only the false
     * command, so a newly attached view gets setLoading(false) once.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setLoading(progress) }

        viewCommands.afterApply(command)
    }

    /**
     * SetKeepScreenOnCommand is one-shot: it runs on the views attached now, or on the next view
     * to attach if none are, and is then removed. Two calls made while detached, true and then
     * false, are both kept and replayed in that order.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setKeepScreenOn(keepScreenOn) }

        viewCommands.afterApply(command)
    }

    /**
     * A back press requested while detached is queued and performed once, on the next view that
     * attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.performBackPressed() }

        viewCommands.afterApply(command)
    }

    /**
     * Five notification methods here (this one, showMessageRes, showNotificationGroup, showText
     * and showNotificationWithText) use command classes tagged "showInAppNotification". This one
     * carries the whole InAppNotification object.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInAppNotification(notification) }

        viewCommands.afterApply(command)
    }

    /**
     * The Int code is stored in ShowInAppNotificationCommand, whose apply calls showMessageRes
     * rather than showInAppNotification.
     */
    override fun showMessageRes(code: Int) {
        val command = ShowInAppNotificationCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageRes(code) }

        viewCommands.afterApply(command)
    }

    /**
     * The code and group go into ShowInAppNotification1Command. Because these commands are
     * one-shot, several notifications issued while detached are all kept and shown in call order
     * when a view attaches.
     */
    override fun showNotificationGroup(code: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(code, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNotificationGroup(code, group) }

        viewCommands.afterApply(command)
    }

   /**
    * Carried by ShowInAppNotification2Command, which replays showText with the same string.
    */
   override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showText(message) }

        viewCommands.afterApply(command)
    }

   /**
    * The text and group are kept together in ShowInAppNotification3Command and passed back in the
    * same order.
    */
   override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNotificationWithText(message, group) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot like the other dialog requests, so the dialog is shown once and not reopened each
     * time a view reattaches.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageDialog(messageId) }

        viewCommands.afterApply(command)
    }

  /**
   * The DialogPostAction is stored as given in ShowLoginDialogCommand and handed to the view
   * unchanged.
   */
  override  fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoginDialog(action) }

        viewCommands.afterApply(command)
    }

   /**
    * Saved as ShowSubscriptionRequiredDialogCommand, tagged "showSubscriptionRequiredDialog",
    * whose apply calls cancelPostAction with the same action.
    */
   override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.cancelPostAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * ShowSignUpDialogCommand replays showSignUpDialog once with the stored action.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSignUpDialog(action) }

        viewCommands.afterApply(command)
    }

   /**
    * The command that replays confirmPostAction is ShowSubscriptionThroughSiteCommand, tagged
    * "showSubscriptionThroughSite".
    */
   override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.confirmPostAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * The file name and format name are stored in the order given and passed back to the view in
     * that order.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUnsupportedFileFormatDialog(fileName, formatName) }

        viewCommands.afterApply(command)
    }

   /**
    * Takes no arguments; the command only records that the view must show this dialog once.
    */
   override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showFilesCorruptedDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * showErrorRes and showError both use commands tagged "showSimpleOkDialog". The Int form uses
     * ShowSimpleOkDialogCommand and the String form uses ShowSimpleOkDialog1Command.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorRes(messageId) }

        viewCommands.afterApply(command)
    }

   /**
    * The message string is held in ShowSimpleOkDialog1Command until a view has run showError with
    * it.
    */
   override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Every button id and listener may be null and is passed on as given. The queued command holds
     * the listener objects until it has run on a view, so listeners supplied while detached reach
     * the next view that attaches.
     */
    override fun showAlertDialogRes(messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) }

        viewCommands.afterApply(command)
    }

   /**
    * String-message counterpart of showAlertDialogRes, carried by ShowAlertDialog1Command under
    * the same "showAlertDialog" tag.
    */
   override fun showAlertDialog(message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) }

        viewCommands.afterApply(command)
    }

  /**
   * dismissAllPopups and dismissAllDialogs are separate one-shot commands. Issuing both while
   * detached replays them in the order they were called.
   */
  override  fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.dismissAllPopups() }

        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.dismissAllDialogs() }

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, unlike the other dialog-level commands in this class, so it
     * remains in the saved state after running.
     */
    inner class CloseDialogCommand : ViewCommand<AdvancedFilterAddChamberGroupView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.closeDialog()
        }
    }

    /**
     * The filter string is this command's only state, and a newer FilterItemsCommand replaces it
     * in the saved state.
     */
    inner class FilterItemsCommand(val filter: String) : ViewCommand<AdvancedFilterAddChamberGroupView>("filterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.filterItems(filter)
        }
    }

    /**
     * Replays setItems with the list captured when the command was built.
     */
    inner class SetItemsCommand(val items: List<NewInstrument>) : ViewCommand<AdvancedFilterAddChamberGroupView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.setItems(items)
        }
    }

    /**
     * One-shot, so a replay to a later view does not repeat a back press that has already run.
     */
    inner class PerformBackPressedCommand : ViewCommand<AdvancedFilterAddChamberGroupView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.performBackPressed()
        }
    }

    /**
     * The tag "showAlertDialog" is shared with ShowAlertDialog1Command. apply calls
     * showAlertDialogRes with the six fields in the order they were saved.
     */
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<AdvancedFilterAddChamberGroupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * The class and its tag name an OK dialog, but apply calls showErrorRes with the saved id.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<AdvancedFilterAddChamberGroupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showErrorRes(messageId)
        }
    }

     /**
      * Shares the "showSimpleOkDialog" tag with ShowSimpleOkDialogCommand and replays showError
      * with the saved text.
      */
     inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<AdvancedFilterAddChamberGroupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showError(message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AdvancedFilterAddChamberGroupView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val formatName: String) : ViewCommand<AdvancedFilterAddChamberGroupView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

     /**
      * Tagged "showSubscriptionThroughSite", yet apply calls confirmPostAction with the stored
      * action.
      */
     inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterAddChamberGroupView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.confirmPostAction(action)
        }
    }

     inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterAddChamberGroupView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showSignUpDialog(action)
        }
    }

      /**
       * Tagged "showSubscriptionRequiredDialog", yet apply calls cancelPostAction with the stored
       * action.
       */
      inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterAddChamberGroupView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.cancelPostAction(action)
        }
    }

     inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterAddChamberGroupView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showLoginDialog(action)
        }
    }

     inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<AdvancedFilterAddChamberGroupView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showMessageDialog(messageId)
        }
    }

     inner class DismissAllPopupsCommand : ViewCommand<AdvancedFilterAddChamberGroupView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.dismissAllPopups()
        }
    }

     inner class DismissAllDialogsCommand : ViewCommand<AdvancedFilterAddChamberGroupView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.dismissAllDialogs()
        }
    }

   /**
    * One-shot, so the keep-screen-on flag is not part of the state a later view restores, unless
    * it was still queued when that view attached.
    */
   inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<AdvancedFilterAddChamberGroupView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

     /**
      * Tagged "setProgress" and replayed through setLoading. It is the one Boolean-holding command
      * in this class that stays saved after it runs.
      */
     inner class SetProgressCommand(val progress: Boolean) : ViewCommand<AdvancedFilterAddChamberGroupView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.setLoading(progress)
        }
    }

    inner class ShowAlertDialog1Command(val message: String, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<AdvancedFilterAddChamberGroupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * The Int-only notification command. It shares the "showInAppNotification" tag with the four
     * numbered notification commands below.
     */
    inner class ShowInAppNotificationCommand(val code: Int) : ViewCommand<AdvancedFilterAddChamberGroupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showMessageRes(code)
        }
    }

    inner class ShowInAppNotification1Command(val code: Int, val group: InAppNotificationGroup) : ViewCommand<AdvancedFilterAddChamberGroupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showNotificationGroup(code, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<AdvancedFilterAddChamberGroupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showText(message)
        }
    }

    /**
     * Keeps the text and the group together, so they replay as one showNotificationWithText call.
     */
    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<AdvancedFilterAddChamberGroupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<AdvancedFilterAddChamberGroupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterAddChamberGroupView) {
            view.showInAppNotification(notification)
        }
    }
}
