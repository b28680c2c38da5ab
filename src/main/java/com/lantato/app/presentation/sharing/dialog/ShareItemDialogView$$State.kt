/*
 * Records each call on the share-item dialog's view interface as a Moxy command and forwards it to
 * whatever views are attached, so that a view attaching later can be brought up to date. Every
 * interface method takes the same path: it builds the matching inner command and hands it to
 * viewCommands.beforeApply so that the command's strategy can queue it. If no view is attached it
 * stops there; otherwise it invokes the same method on every attached view and then calls
 * afterApply. The UI-state, advanced-settings and progress setters use AddToEndSingleStrategy, so
 * only their latest value is kept for replay. Every other command uses OneExecutionStateStrategy
 * and is delivered once.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.Share
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Being both an MvpViewState and a ShareItemDialogView, an instance takes view calls in place of
 * the real view and decides whether each call is delivered now, queued for a later attach, or
 * both.
 */
open class `ShareItemDialogView$$State` : MvpViewState<ShareItemDialogView>(), ShareItemDialogView {

  /**
   * beforeApply runs before the view check so the command is queued even when nothing is attached;
   * under AddToEndSingleStrategy a newer SetUiStateCommand replaces the queued one, so after three
   * calls with no view attached, the next view receives only the third state.
   */
  override fun setUiState(state: ShareItemDialogUiState) {
    val command = SetUiStateCommand(state)
    viewCommands.beforeApply(command)
    // Returning here skips both delivery and afterApply, which leaves the command in the queue so
    // Moxy can apply it when a view attaches.
    if (hasNotView()) return

    // Each attached view receives the same call with the same argument, so with two attached views
    // the state is set on both.
    val views = this.views
    for (view in views) {
      view.setUiState(state)
    }
    // afterApply lets the strategy update the queue after delivery; a one-shot command is removed
    // here, while an AddToEndSingle command stays for views that attach later.
    viewCommands.afterApply(command)
  }

  /**
   * Calling this with true and then with false leaves only the false command queued, so a
   * reattached view sees the settings hidden.
   */
  override fun setAdvanceSettingsVisible(visible: Boolean) {
    val command = SetAdvanceSettingsVisibleCommand(visible)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.setAdvanceSettingsVisible(visible)
    }
    viewCommands.afterApply(command)
  }

  /**
   * One-shot delivery: with a view attached, the dialog is shown and the command is dropped in
   * afterApply; with none attached, it waits in the queue and is shown on the next attach only,
   * not on every later reattach.
   */
  override fun showShareRecipientListDialog(share: Share) {
    val command = ShowShareRecipientListDialogCommand(share)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showShareRecipientListDialog(share)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Only shareId travels with the command, so a delayed delivery shows the dialog for the id
   * passed here.
   */
  override fun showShareLinkQrcodeDialog(shareId: Long) {
    val command = ShowShareLinkQrcodeDialogCommand(shareId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showShareLinkQrcodeDialog(shareId)
    }
    viewCommands.afterApply(command)
  }

  /**
   * A close requested while no view is attached is performed once, on the next attach.
   */
  override fun closeDialog() {
    val command = CloseDialogCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.closeDialog()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Queued as SetProgressCommand under AddToEndSingleStrategy; setLoading(true) followed by
   * setLoading(false) leaves false as the value a newly attached view receives.
   */
  override fun setLoading(progressVisible: Boolean) {
    val command = SetProgressCommand(progressVisible)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.setLoading(progressVisible)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Wrapped in ShowInAppNotificationCommand, whose apply calls showMessageRes with the same id
   * when replayed.
   */
  override fun showMessageRes(messageId: Int) {
    val command = ShowInAppNotificationCommand(messageId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showMessageRes(messageId)
    }
    viewCommands.afterApply(command)
  }

  override fun showNotificationGroup(
      messageId: Int,
      group: InAppNotificationGroup
  ) {
    // The four notification overloads each have their own command class but share the tag
    // showInAppNotification and the one-shot strategy; the class, not the tag, determines which
    // view method a replay calls.
    val command = ShowInAppNotification1Command(messageId, group)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showNotificationGroup(messageId, group)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Replay goes through ShowInAppNotification2Command, which calls showText with the stored
   * string.
   */
  override fun showText(text: String) {
    val command = ShowInAppNotification2Command(text)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showText(text)
    }
    viewCommands.afterApply(command)
  }

  override fun showNotificationWithText(
      text: String,
      group: InAppNotificationGroup
  ) {
    // Both the text and the group are stored so a delayed delivery shows the same grouping.
    val command = ShowInAppNotification3Command(text, group)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showNotificationWithText(text, group)
    }
    viewCommands.afterApply(command)
  }

  override fun showInAppNotification(notification: InAppNotification) {
    // The whole notification object is kept in the command until delivery.
    val command = ShowInAppNotification4Command(notification)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showInAppNotification(notification)
    }
    viewCommands.afterApply(command)
  }

  override fun showMessageDialog(messageId: Int) {
    val command = ShowMessageDialogCommand(messageId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showMessageDialog(messageId)
    }
    viewCommands.afterApply(command)
  }

  /**
   * The action is stored with the command, so the login dialog shown after a late attach still
   * carries the post-action given here.
   */
  override fun showLoginDialog(action: DialogPostAction) {
    val command = ShowLoginDialogCommand(action)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showLoginDialog(action)
    }
    viewCommands.afterApply(command)
  }

  override fun cancelPostAction(action: DialogPostAction) {
    // Carried by ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction, so a
    // replay after attach invokes cancelPostAction with the same action.
    val command = ShowSubscriptionRequiredDialogCommand(action)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.cancelPostAction(action)
    }
    viewCommands.afterApply(command)
  }

  override fun showSignUpDialog(action: DialogPostAction) {
    val command = ShowSignUpDialogCommand(action)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showSignUpDialog(action)
    }
    viewCommands.afterApply(command)
  }

  override fun confirmPostAction(action: DialogPostAction) {
    // Carried by ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
    // same action.
    val command = ShowSubscriptionThroughSiteCommand(action)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.confirmPostAction(action)
    }
    viewCommands.afterApply(command)
  }

  override fun showUnsupportedFileFormatDialog(
      fileName: String,
      extension: String
  ) {
    // extension is stored in the command's format field and passed back in the same argument
    // position on replay.
    val command = ShowUnsupportedFileFormatDialogCommand(fileName, extension)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showUnsupportedFileFormatDialog(fileName, extension)
    }
    viewCommands.afterApply(command)
  }

  override fun showFilesCorruptedDialog() {
    val command = ShowFilesCorruptedDialogCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showFilesCorruptedDialog()
    }
    viewCommands.afterApply(command)
  }

  override fun showErrorRes(messageId: Int) {
    // Both error methods use commands tagged showSimpleOkDialog; this Int variant replays through
    // showErrorRes.
    val command = ShowSimpleOkDialogCommand(messageId)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showErrorRes(messageId)
    }
    viewCommands.afterApply(command)
  }

  override fun showError(message: String) {
    // String variant of the error dialog; its command replays through showError.
    val command = ShowSimpleOkDialog1Command(message)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showError(message)
    }
    viewCommands.afterApply(command)
  }

  override fun dismissAllDialogs() {
    // One-shot, so a dismissal issued while detached runs once on the next attach and is not
    // repeated afterwards.
    val command = DismissAllDialogsCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.dismissAllDialogs()
    }
    viewCommands.afterApply(command)
  }

  override fun dismissAllPopups() {
    val command = DismissAllPopupsCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.dismissAllPopups()
    }
    viewCommands.afterApply(command)
  }

  override fun setKeepScreenOn(keepScreenOn: Boolean) {
    // Unlike the other Boolean setters, this one is one-shot, so a view attaching after delivery
    // does not receive the flag again.
    val command = SetKeepScreenOnCommand(keepScreenOn)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.setKeepScreenOn(keepScreenOn)
    }
    viewCommands.afterApply(command)
  }

  override fun performBackPressed() {
    // A back press requested while no view is attached is performed once, when a view attaches.
    val command = PerformBackPressedCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.performBackPressed()
    }
    viewCommands.afterApply(command)
  }

  override fun showAlertDialogRes(
      messageId: Int,
      positiveButtonId: Int?,
      positiveListener: DialogInterface.OnClickListener?,
      negativeButtonId: Int?,
      negativeListener: DialogInterface.OnClickListener?,
      cancelListener: DialogInterface.OnCancelListener?
  ) {
    // All six arguments, including the listener objects, are held by the command, so a queued
    // alert keeps referencing them until it is delivered and removed.
    val command = ShowAlertDialogCommand(
        messageId,
        positiveButtonId,
        positiveListener,
        negativeButtonId,
        negativeListener,
        cancelListener
    )
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showAlertDialogRes(
          messageId,
          positiveButtonId,
          positiveListener,
          negativeButtonId,
          negativeListener,
          cancelListener
      )
    }
    viewCommands.afterApply(command)
  }

  override fun showAlertDialog(
      message: String,
      positiveButtonId: Int?,
      positiveListener: DialogInterface.OnClickListener?,
      negativeButtonId: Int?,
      negativeListener: DialogInterface.OnClickListener?,
      cancelListener: DialogInterface.OnCancelListener?
  ) {
    // String counterpart of showAlertDialogRes, sharing the tag showAlertDialog and the one-shot
    // handling.
    val command = ShowAlertDialog1Command(
        message,
        positiveButtonId,
        positiveListener,
        negativeButtonId,
        negativeListener,
        cancelListener
    )
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    val views = this.views
    for (view in views) {
      view.showAlertDialog(
          message,
          positiveButtonId,
          positiveListener,
          negativeButtonId,
          negativeListener,
          cancelListener
      )
    }
    viewCommands.afterApply(command)
  }

  /**
   * apply is what the queue calls when restoring a newly attached view; it repeats the original
   * view call with the stored state.
   */
  inner class SetUiStateCommand(val state: ShareItemDialogUiState) :
      ViewCommand<ShareItemDialogView>("setUiState", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.setUiState(state)
    }
  }

  inner class SetAdvanceSettingsVisibleCommand(val visible: Boolean) :
      ViewCommand<ShareItemDialogView>("setAdvanceSettingsVisible", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.setAdvanceSettingsVisible(visible)
    }
  }

  /**
   * share is held by reference, so a delayed dialog sees the object as it is at delivery time.
   */
  inner class ShowShareRecipientListDialogCommand(val share: Share) :
      ViewCommand<ShareItemDialogView>("showShareRecipientListDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showShareRecipientListDialog(share)
    }
  }

  inner class ShowShareLinkQrcodeDialogCommand(val shareId: Long) :
      ViewCommand<ShareItemDialogView>("showShareLinkQrcodeDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showShareLinkQrcodeDialog(shareId)
    }
  }

  /**
   * Takes no arguments, so every instance performs the same close.
   */
  inner class CloseDialogCommand :
      ViewCommand<ShareItemDialogView>("closeDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.closeDialog()
    }
  }

  /**
   * The tag setProgress is the label Moxy keeps with the command; apply calls setLoading with the
   * stored flag.
   */
  inner class SetProgressCommand(val progressVisible: Boolean) :
      ViewCommand<ShareItemDialogView>("setProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.setLoading(progressVisible)
    }
  }

  /**
   * notificationId holds the messageId that was passed to showMessageRes.
   */
  inner class ShowInAppNotificationCommand(val notificationId: Int) :
      ViewCommand<ShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showMessageRes(notificationId)
    }
  }

  /**
   * Replays through showNotificationGroup with both stored values.
   */
  inner class ShowInAppNotification1Command(
      val notificationId: Int,
      val group: InAppNotificationGroup
  ) : ViewCommand<ShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showNotificationGroup(notificationId, group)
    }
  }

  inner class ShowInAppNotification2Command(val message: String) :
      ViewCommand<ShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showText(message)
    }
  }

  inner class ShowInAppNotification3Command(
      val message: String,
      val group: InAppNotificationGroup
  ) : ViewCommand<ShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showNotificationWithText(message, group)
    }
  }

  /**
   * Replays through showInAppNotification with the stored object.
   */
  inner class ShowInAppNotification4Command(val notification: InAppNotification) :
      ViewCommand<ShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showInAppNotification(notification)
    }
  }

  inner class ShowMessageDialogCommand(val messageId: Int) :
      ViewCommand<ShareItemDialogView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showMessageDialog(messageId)
    }
  }

  inner class ShowLoginDialogCommand(val action: DialogPostAction) :
      ViewCommand<ShareItemDialogView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showLoginDialog(action)
    }
  }

  /**
   * apply calls cancelPostAction, so this is the command that carries cancelPostAction calls.
   */
  inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
      ViewCommand<ShareItemDialogView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.cancelPostAction(action)
    }
  }

  inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
      ViewCommand<ShareItemDialogView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showSignUpDialog(action)
    }
  }

  /**
   * apply calls confirmPostAction, so this is the command that carries confirmPostAction calls.
   */
  inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
      ViewCommand<ShareItemDialogView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.confirmPostAction(action)
    }
  }

  /**
   * format receives the extension argument from showUnsupportedFileFormatDialog.
   */
  inner class ShowUnsupportedFileFormatDialogCommand(
      val fileName: String,
      val format: String
  ) : ViewCommand<ShareItemDialogView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showUnsupportedFileFormatDialog(fileName, format)
    }
  }

  inner class ShowFilesCorruptedDialogCommand :
      ViewCommand<ShareItemDialogView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showFilesCorruptedDialog()
    }
  }

  /**
   * Replays through showErrorRes with the stored resource id.
   */
  inner class ShowSimpleOkDialogCommand(val messageId: Int) :
      ViewCommand<ShareItemDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showErrorRes(messageId)
    }
  }

  /**
   * Replays through showError with the stored string.
   */
  inner class ShowSimpleOkDialog1Command(val message: String) :
      ViewCommand<ShareItemDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showError(message)
    }
  }

  inner class DismissAllDialogsCommand :
      ViewCommand<ShareItemDialogView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.dismissAllDialogs()
    }
  }

  inner class DismissAllPopupsCommand :
      ViewCommand<ShareItemDialogView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.dismissAllPopups()
    }
  }

  /**
   * Holds the flag for its single delivery.
   */
  inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
      ViewCommand<ShareItemDialogView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.setKeepScreenOn(keepScreenOn)
    }
  }

  inner class PerformBackPressedCommand :
      ViewCommand<ShareItemDialogView>("performBackPressed", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.performBackPressed()
    }
  }

  /**
   * Listeners and button ids are passed through unchanged, so a null positiveButtonId or listener
   * reaches the view as null.
   */
  inner class ShowAlertDialogCommand(
      val messageId: Int,
      val positiveButtonId: Int?,
      val positiveListener: DialogInterface.OnClickListener?,
      val negativeButtonId: Int?,
      val negativeListener: DialogInterface.OnClickListener?,
      val cancelListener: DialogInterface.OnCancelListener?
  ) : ViewCommand<ShareItemDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showAlertDialogRes(
          messageId,
          positiveButtonId,
          positiveListener,
          negativeButtonId,
          negativeListener,
          cancelListener
      )
    }
  }

  /**
   * Same shape as ShowAlertDialogCommand but holds a String message and replays through
   * showAlertDialog.
   */
  inner class ShowAlertDialog1Command(
      val message: String,
      val positiveButtonId: Int?,
      val positiveListener: DialogInterface.OnClickListener?,
      val negativeButtonId: Int?,
      val negativeListener: DialogInterface.OnClickListener?,
      val cancelListener: DialogInterface.OnCancelListener?
  ) : ViewCommand<ShareItemDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShareItemDialogView) {
      view.showAlertDialog(
          message,
          positiveButtonId,
          positiveListener,
          negativeButtonId,
          negativeListener,
          cancelListener
      )
    }
  }
}
