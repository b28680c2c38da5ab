/*
 * Queues and forwards each TermsAndAgreementsView call through Moxy, and every method follows the
 * same steps. It builds a ViewCommand holding the arguments and lets the queue's strategy act in
 * beforeApply. It returns early if no view is attached; otherwise it calls the method on each view
 * and lets afterApply finish. Only setLoading uses AddToEndSingleStrategy, so the latest loading
 * flag is the one kept for replay, while every other command uses OneExecutionStateStrategy and
 * leaves the queue once delivered. Each command's apply repeats its method's call for a view that
 * attaches later, and some command names differ from the methods they replay, so go by each apply
 * body.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms

import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnClickListener
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements TermsAndAgreementsView directly; views and viewCommands come from MvpViewState.
 */
class `TermsAndAgreementsView$$State` : MvpViewState<TermsAndAgreementsView>(), TermsAndAgreementsView {
  /**
   * This is the only method whose command uses AddToEndSingleStrategy: a later setLoading replaces
   * the queued one, so after true then false, replay gives just false.
   */
  override fun setLoading(loading: Boolean) {
    val command = SetProgressCommand(loading)
    // The command is queued first, so a call made with no view attached is kept for replay.
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.setLoading(loading)
    }
    // Under AddToEndSingleStrategy, afterApply leaves the command queued, which is what makes the
    // loading flag replayable.
    viewCommands.afterApply(command)
  }

  override fun performBackPressed() {
    val command = PerformBackPressedCommand()
    viewCommands.beforeApply(command)
    // With no view attached afterApply is skipped, so one-execution commands stay queued and run
    // once on the next view that attaches.
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.performBackPressed()
    }
    // afterApply removes the back-press command after it was delivered, so it fires once per call.
    viewCommands.afterApply(command)
  }

  /**
   * This closes dialogs once; dismissAllPopups is a different view method with its own command.
   */
  override fun dismissAllDialogs() {
    val command = DismissAllDialogsCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.dismissAllDialogs()
    }
    viewCommands.afterApply(command)
  }

  /**
   * This takes a resource id plus a group and is queued as ShowInAppNotification1Command, one of
   * five commands sharing the tag showInAppNotification.
   */
  override fun showNotificationGroup(notificationRes: Int, group: InAppNotificationGroup) {
    val command = ShowInAppNotification1Command(notificationRes, group)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showNotificationGroup(notificationRes, group)
    }
    viewCommands.afterApply(command)
  }

  /**
   * This is the text-plus-group variant, replayed through ShowInAppNotification3Command.
   */
  override fun showNotificationWithText(notificationString: String, group: InAppNotificationGroup) {
    val command = ShowInAppNotification3Command(notificationString, group)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showNotificationWithText(notificationString, group)
    }
    viewCommands.afterApply(command)
  }

  /**
   * This takes a resource id only and is queued as ShowInAppNotificationCommand.
   */
  override fun showMessageRes(messageRes: Int) {
    val command = ShowInAppNotificationCommand(messageRes)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showMessageRes(messageRes)
    }
    viewCommands.afterApply(command)
  }

  /**
   * This is the resource-id variant of the simple OK dialog, replayed as
   * ShowSimpleOkDialogCommand.
   */
  override fun showErrorRes(messageRes: Int) {
    val command = ShowSimpleOkDialogCommand(messageRes)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showErrorRes(messageRes)
    }
    viewCommands.afterApply(command)
  }

  /**
   * This is the text variant of the same dialog, replayed as ShowSimpleOkDialog1Command.
   */
  override fun showError(text: String) {
    val command = ShowSimpleOkDialog1Command(text)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showError(text)
    }
    viewCommands.afterApply(command)
  }

  /**
   * fileName and mediaType are stored and forwarded in that order without any check.
   */
  override fun showUnsupportedFileFormatDialog(fileName: String, mediaType: String) {
    val command = ShowUnsupportedFileFormatDialogCommand(fileName, mediaType)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showUnsupportedFileFormatDialog(fileName, mediaType)
    }
    viewCommands.afterApply(command)
  }

  /**
   * This is plain text with no group, replayed through ShowInAppNotification2Command.
   */
  override fun showText(text: String) {
    val command = ShowInAppNotification2Command(text)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showText(text)
    }
    viewCommands.afterApply(command)
  }

  override fun showFilesCorruptedDialog() {
    // ShowFilesCorruptedDialogCommand replays showFilesCorruptedDialog.
    val command = ShowFilesCorruptedDialogCommand()
    // The command is queued before the view check, so a corrupted-files dialog requested while
    // detached is shown once when a view attaches.
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showFilesCorruptedDialog()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Listeners and nullable ids are stored in the command as received, so null values reach the
   * view unchanged.
   */
  override fun showAlertDialog(
    message: String,
    positiveRes: Int?,
    positiveButtonClickListener: OnClickListener?,
    negativeRes: Int?,
    negativeButtonClickListener: OnClickListener?,
    cancelListener: OnCancelListener?
  ) {
    // The command is built from the same arguments as the view call below, so replay and live
    // delivery match.
    val command = ShowAlertDialog1Command(
        message, positiveRes, positiveButtonClickListener, negativeRes, negativeButtonClickListener,
        cancelListener
    )
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showAlertDialog(
          message, positiveRes, positiveButtonClickListener, negativeRes, negativeButtonClickListener,
          cancelListener
      )
    }
    viewCommands.afterApply(command)
  }

  /**
   * This is the resource-id counterpart of showAlertDialog; both commands carry the tag
   * showAlertDialog but are separate classes.
   */
  override fun showAlertDialogRes(
    messageRes: Int,
    positiveRes: Int?,
    positiveButtonClickListener: OnClickListener?,
    negativeRes: Int?,
    negativeButtonClickListener: OnClickListener?,
    cancelListener: OnCancelListener?
  ) {
    val command = ShowAlertDialogCommand(
        messageRes, positiveRes, positiveButtonClickListener, negativeRes, negativeButtonClickListener,
        cancelListener
    )
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showAlertDialogRes(
          messageRes, positiveRes, positiveButtonClickListener, negativeRes, negativeButtonClickListener,
          cancelListener
      )
    }
    viewCommands.afterApply(command)
  }

  /**
   * The whole InAppNotification object is held by the command until it is delivered.
   */
  override fun showInAppNotification(inAppNotification: InAppNotification) {
    val command = ShowInAppNotification4Command(inAppNotification)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showInAppNotification(inAppNotification)
    }
    viewCommands.afterApply(command)
  }

  override fun showMessageDialog(resId: Int) {
    // ShowMessageDialogCommand replays showMessageDialog.
    val command = ShowMessageDialogCommand(resId)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showMessageDialog(resId)
    }
    viewCommands.afterApply(command)
  }

  /**
   * This is queued as ShowLoginDialogCommand, whose apply calls cancelPostAction with the same
   * action; go by that body when tracing this method.
   */
  override fun cancelPostAction(postAction: DialogPostAction) {
    val command = ShowLoginDialogCommand(postAction)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.cancelPostAction(postAction)
    }
    viewCommands.afterApply(command)
  }

  /**
   * The action is kept so the view gets the same DialogPostAction on replay.
   */
  override fun showSignUpDialog(postAction: DialogPostAction) {
    val command = ShowSignUpDialogCommand(postAction)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.showSignUpDialog(postAction)
    }
    viewCommands.afterApply(command)
  }

  /**
   * This is queued as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction.
   */
  override fun confirmPostAction(postAction: DialogPostAction) {
    val command = ShowSubscriptionThroughSiteCommand(postAction)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.confirmPostAction(postAction)
    }
    viewCommands.afterApply(command)
  }

  override fun dismissAllPopups() {
    // DismissAllPopupsCommand replays dismissAllPopups, while DismissAllDialogsCommand replays
    // dismissAllDialogs. These are two separate view methods.
    val command = DismissAllPopupsCommand()
    // The dismissal is queued before the check, so one requested while detached still runs once on
    // the next attaching view.
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.dismissAllPopups()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Unlike setLoading, this runs once and is not kept, so a view attaching after delivery does not
   * get the flag from this state.
   */
  override fun setKeepScreenOn(keepOn: Boolean) {
    val command = SetKeepScreenOnCommand(keepOn)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (view in views) {
      view.setKeepScreenOn(keepOn)
    }
    viewCommands.afterApply(command)
  }

  /**
   * apply is used only when the queue is replayed to an attaching view; live calls go through the
   * loop in setLoading, so both must call the same method.
   */
  inner class SetProgressCommand(val loading: Boolean) : ViewCommand<TermsAndAgreementsView>(
      "setProgress", AddToEndSingleStrategy::class.java
  ) {
    override fun apply(view: TermsAndAgreementsView) {
      view.setLoading(loading)
    }
  }

  /**
   * Five command classes below share this tag, and each one's apply decides which view method it
   * calls.
   */
  inner class ShowInAppNotificationCommand(val messageRes: Int) :
      ViewCommand<TermsAndAgreementsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showMessageRes(messageRes)
    }
  }

  /**
   * It carries the resource id and the group, and replays showNotificationGroup with both.
   */
  inner class ShowInAppNotification1Command(val messageRes: Int, val group: InAppNotificationGroup) :
      ViewCommand<TermsAndAgreementsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showNotificationGroup(messageRes, group)
    }
  }

  inner class ShowInAppNotification2Command(val notificationString: String) :
      ViewCommand<TermsAndAgreementsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showText(notificationString)
    }
  }

  inner class ShowInAppNotification3Command(
    val notificationString: String,
    val group: InAppNotificationGroup
  ) : ViewCommand<TermsAndAgreementsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showNotificationWithText(notificationString, group)
    }
  }

  inner class ShowInAppNotification4Command(val inAppNotification: InAppNotification) :
      ViewCommand<TermsAndAgreementsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showInAppNotification(inAppNotification)
    }
  }

  /**
   * It holds the resource id and replays showMessageDialog.
   */
  inner class ShowMessageDialogCommand(val resId: Int) :
      ViewCommand<TermsAndAgreementsView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showMessageDialog(resId)
    }
  }

  /**
   * Despite its name, its apply calls cancelPostAction.
   */
  inner class ShowLoginDialogCommand(val postAction: DialogPostAction) :
      ViewCommand<TermsAndAgreementsView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.cancelPostAction(postAction)
    }
  }

  /**
   * It keeps the action and replays showSignUpDialog once.
   */
  inner class ShowSignUpDialogCommand(val postAction: DialogPostAction) :
      ViewCommand<TermsAndAgreementsView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showSignUpDialog(postAction)
    }
  }

  inner class ShowSubscriptionThroughSiteCommand(val postAction: DialogPostAction) :
      ViewCommand<TermsAndAgreementsView>(
          "showSubscriptionThroughSite", OneExecutionStateStrategy::class.java
      ) {
    override fun apply(view: TermsAndAgreementsView) {
      view.confirmPostAction(postAction)
    }
  }

  /**
   * It replays showUnsupportedFileFormatDialog with the stored pair.
   */
  inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val mediaType: String) :
      ViewCommand<TermsAndAgreementsView>(
          "showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java
      ) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showUnsupportedFileFormatDialog(fileName, mediaType)
    }
  }

  inner class ShowFilesCorruptedDialogCommand :
      ViewCommand<TermsAndAgreementsView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showFilesCorruptedDialog()
    }
  }

  /**
   * This is the resource-id form, replaying showErrorRes.
   */
  inner class ShowSimpleOkDialogCommand(val messageRes: Int) :
      ViewCommand<TermsAndAgreementsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showErrorRes(messageRes)
    }
  }

  /**
   * This is the string form, replaying showError.
   */
  inner class ShowSimpleOkDialog1Command(val message: String) :
      ViewCommand<TermsAndAgreementsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showError(message)
    }
  }

  /**
   * It replays dismissAllDialogs once.
   */
  inner class DismissAllDialogsCommand :
      ViewCommand<TermsAndAgreementsView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.dismissAllDialogs()
    }
  }

  inner class DismissAllPopupsCommand :
      ViewCommand<TermsAndAgreementsView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.dismissAllPopups()
    }
  }

  /**
   * It keeps keepOn and replays setKeepScreenOn once.
   */
  inner class SetKeepScreenOnCommand(val keepOn: Boolean) :
      ViewCommand<TermsAndAgreementsView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.setKeepScreenOn(keepOn)
    }
  }

  /**
   * It replays performBackPressed and, like the others here, is removed after delivery.
   */
  inner class PerformBackPressedCommand :
      ViewCommand<TermsAndAgreementsView>("performBackPressed", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.performBackPressed()
    }
  }

  /**
   * It stores all six arguments, nullable ones included, and replays showAlertDialogRes with them
   * in order.
   */
  inner class ShowAlertDialogCommand(
    val messageRes: Int,
    val positiveRes: Int?,
    val positiveButtonClickListener: OnClickListener?,
    val negativeRes: Int?,
    val negativeButtonClickListener: OnClickListener?,
    val cancelListener: OnCancelListener?
  ) : ViewCommand<TermsAndAgreementsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showAlertDialogRes(
          messageRes, positiveRes, positiveButtonClickListener, negativeRes, negativeButtonClickListener,
          cancelListener
      )
    }
  }

  /**
   * This is the string-message counterpart, replaying showAlertDialog.
   */
  inner class ShowAlertDialog1Command(
    val message: String,
    val positiveRes: Int?,
    val positiveButtonClickListener: OnClickListener?,
    val negativeRes: Int?,
    val negativeButtonClickListener: OnClickListener?,
    val cancelListener: OnCancelListener?
  ) : ViewCommand<TermsAndAgreementsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TermsAndAgreementsView) {
      view.showAlertDialog(
          message, positiveRes, positiveButtonClickListener, negativeRes, negativeButtonClickListener,
          cancelListener
      )
    }
  }

  /**
   * showLoginDialog is queued as DismissPostActionCommand, whose apply calls showLoginDialog with
   * the same action and runs once.
   */
  override fun showLoginDialog(postActionId: DialogPostAction) {
      val command = DismissPostActionCommand(postActionId)
      viewCommands.beforeApply(command)
      // This is the same early return as elsewhere: the command stays queued and reaches the next
      // view that attaches.
      if (hasNotView()) return
      views.forEach { it.showLoginDialog(postActionId) }
      viewCommands.afterApply(command)
  }

  /**
   * It is tagged dismissPostAction while its apply calls showLoginDialog; the apply body decides
   * what a replay does.
   */
  inner class DismissPostActionCommand(val postActionId: DialogPostAction) : ViewCommand<TermsAndAgreementsView>(
      "dismissPostAction", OneExecutionStateStrategy::class.java
  ) {
      override fun apply(view: TermsAndAgreementsView) {
          view.showLoginDialog(postActionId)
      }
  }
}
