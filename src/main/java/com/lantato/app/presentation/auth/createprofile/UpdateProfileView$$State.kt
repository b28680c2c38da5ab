/*
 * Records each UpdateProfileView call as a command and relays it to the attached views, so a
 * presenter can call the view even while none is attached. Every overriding method takes the same
 * steps in order: build the command, pass it to viewCommands.beforeApply so its strategy can
 * update the queue, return early if no view is attached, call the same method on each view, then
 * call afterApply. The nested command classes hold the call's arguments and replay it through
 * apply on a view that attaches later. Commands on AddToEndSingleStrategy stay queued, while
 * OneExecutionStateStrategy ones reach a view once.
 */
package com.lantato.app.presentation.auth.createprofile

import android.content.DialogInterface
import android.graphics.Bitmap
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.SocialProfile
import com.lantato.data.entity.User
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state: records each call as a command and forwards it to the attached views.
 */
class `UpdateProfileView$$State` : MvpViewState<UpdateProfileView>(), UpdateProfileView {
    /**
     * Uses AddToEndSingleStrategy, so the bitmap stays in the queue and is replayed onto a view
     * that attaches later. A second call drops the first from the queue, so a reattached view gets
     * only the newest avatar.
     */
    override fun loadAvatarIntoView(bitmap: Bitmap) {
        val command = LoadAvatarIntoViewCommand(bitmap)
        // beforeApply must run before the no-view check: that is how a call made while no view is
        // attached still enters the queue and reaches the view once it attaches.
        viewCommands.beforeApply(command)
        // With no view attached the method returns here and afterApply is skipped, so even a
        // one-shot command stays queued until a view attaches rather than being lost.
        if (hasNotView()) return

        // Every attached view gets the call, not only the first.
        for (view in views) {
            view.loadAvatarIntoView(bitmap)
        }

        // afterApply runs once, after all views have had the call. For AddToEndSingleStrategy the
        // command is left in the queue for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: the social profile is pushed to the view once. A view that reattaches afterward is
     * not filled from it again.
     */
    override fun fillFromSocialProfile(profile: SocialProfile) {
        val command = FillFromSocialProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.fillFromSocialProfile(profile)
        }

        // For the one-shot strategy this removes the command from the queue, so a later attach
        // does not run the fill a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot path as fillFromSocialProfile, but with a stored User. If both are called
     * before any view attaches, both stay queued and are applied in call order when a view
     * attaches.
     */
    override fun fillFromExistingUser(user: User) {
        val command = FillFromExistingUserCommand(user)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.fillFromExistingUser(user)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued under the tag "showInAppNotification". It shares that tag with four other
     * notification commands that differ only in their arguments and in which view method they
     * call.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(notificationId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(notificationId, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both names are stored in the command, so the dialog can be shown with the same text when the
     * command is replayed on a view that attaches later.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command used here is ShowSubscriptionThroughSiteCommand with tag
     * "showSubscriptionThroughSite". Its apply still calls confirmPostAction on the view.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if this is called while no view is attached, the back press is held and performed
     * once when a view attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showGalleryPermissionDeclined() {
        val command = ShowGalleryPermissionDeclinedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showGalleryPermissionDeclined()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Goes through SetProgressCommand on AddToEndSingleStrategy, so only the latest flag is kept
     * for replay. For example, setLoading(true) and then setLoading(false) while detached leaves
     * only false in the queue, and the view attaches with loading off.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setLoading(progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with the same
     * action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are stored in ShowAlertDialog1Command in the order given. While no view is
     * attached, the queue holds on to the listeners until a view attaches and the command runs.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        val command = ShowAlertDialog1Command(
            message, positiveButtonTextId, positiveListener,
            negativeButtonTextId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(
                message, positiveButtonTextId, positiveListener,
                negativeButtonTextId, negativeListener, cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of showAlertDialog. It goes through ShowAlertDialogCommand, which shares
     * the "showAlertDialog" tag with the String form.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        val command = ShowAlertDialogCommand(
            messageId, positiveButtonTextId, positiveListener,
            negativeButtonTextId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(
                messageId, positiveButtonTextId, positiveListener,
                negativeButtonTextId, negativeListener, cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot and queued after any dialog commands issued before it. On attach the queue is
     * replayed in order, so those dialogs are shown first and then dismissed.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowSimpleOkDialogCommand with a message resource id. showError below is the String
     * counterpart under the same "showSimpleOkDialog" tag.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showCameraPermissionDeclined() {
        val command = ShowCameraPermissionDeclinedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showCameraPermissionDeclined()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this uses the one-shot strategy, so a view that reattaches later is not
     * told again whether to keep the screen on.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Fifth command under the "showInAppNotification" tag. It carries a whole InAppNotification
     * rather than an id or text.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The bitmap is held by the command for as long as it stays in the queue. Because of its
     * strategy, queuing a new instance removes the earlier one.
     */
    inner class LoadAvatarIntoViewCommand internal constructor(val bitmap: Bitmap) :
        ViewCommand<UpdateProfileView>("loadAvatarIntoView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.loadAvatarIntoView(bitmap)
        }
    }

    /**
     * Camera and gallery permission notices are one-shot. They appear once and are not shown again
     * after the view is recreated.
     */
    inner class ShowCameraPermissionDeclinedCommand internal constructor() :
        ViewCommand<UpdateProfileView>("showCameraPermissionDeclined", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showCameraPermissionDeclined()
        }
    }

    inner class ShowGalleryPermissionDeclinedCommand internal constructor() :
        ViewCommand<UpdateProfileView>("showGalleryPermissionDeclined", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showGalleryPermissionDeclined()
        }
    }

    inner class FillFromSocialProfileCommand internal constructor(val profile: SocialProfile) :
        ViewCommand<UpdateProfileView>("fillFromSocialProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.fillFromSocialProfile(profile)
        }
    }

    inner class FillFromExistingUserCommand internal constructor(val user: User) :
        ViewCommand<UpdateProfileView>("fillFromExistingUser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.fillFromExistingUser(user)
        }
    }

    /**
     * The tag and class say setProgress, but apply calls setLoading. AddToEndSingleStrategy keeps
     * it queued across attaches, so the last loading state is restored.
     */
    inner class SetProgressCommand internal constructor(val progress: Boolean) :
        ViewCommand<UpdateProfileView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.setLoading(progress)
        }
    }

    /**
     * Commands numbered none through 4 all use the tag "showInAppNotification" and the one-shot
     * strategy. They are told apart only by class and by the view method apply calls.
     */
    inner class ShowInAppNotificationCommand internal constructor(val notificationId: Int) :
        ViewCommand<UpdateProfileView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command internal constructor(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<UpdateProfileView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command internal constructor(val message: String) :
        ViewCommand<UpdateProfileView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command internal constructor(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<UpdateProfileView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command internal constructor(val notification: InAppNotification) :
        ViewCommand<UpdateProfileView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showInAppNotification(notification)
        }
    }

    inner class DismissAllPopupsCommand internal constructor() :
        ViewCommand<UpdateProfileView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand internal constructor(val keepScreenOn: Boolean) :
        ViewCommand<UpdateProfileView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand internal constructor() :
        ViewCommand<UpdateProfileView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.performBackPressed()
        }
    }

    /**
     * Maps its fields onto the view's named parameters: positiveButtonTextId becomes
     * positiveButtonResId and cancelListener becomes onDismissAction. Renaming a parameter of
     * showAlertDialogRes has to be mirrored here.
     */
    inner class ShowAlertDialogCommand internal constructor(
        val messageId: Int,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<UpdateProfileView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: UpdateProfileView) {
            view.showAlertDialogRes(
                messageResId = messageId,
                positiveButtonResId = positiveButtonTextId,
                onPositiveButtonClick = positiveListener,
                negativeButtonResId = negativeButtonTextId,
                onNegativeButtonClick = negativeListener,
                onDismissAction = cancelListener
            )
        }
    }

    /**
     * Text form of the alert command. Its fields map onto showAlertDialog's parameters
     * positiveRes, positiveAction, negativeRes, negativeAction and dimissAction, which must match
     * those names exactly.
     */
    inner class ShowAlertDialog1Command internal constructor(
        val message: String,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<UpdateProfileView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: UpdateProfileView) {
            view.showAlertDialog(
                message = message,
                positiveRes = positiveButtonTextId,
                positiveAction = positiveListener,
                negativeRes = negativeButtonTextId,
                negativeAction = negativeListener,
                dimissAction = cancelListener
            )
        }
    }

    /**
     * Login and sign-up dialogs each keep the DialogPostAction they were called with, so a replay
     * on a later view gets the same action.
     */
    inner class ShowLoginDialogCommand internal constructor(val action: DialogPostAction) :
        ViewCommand<UpdateProfileView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSignUpDialogCommand internal constructor(val action: DialogPostAction) :
        ViewCommand<UpdateProfileView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand internal constructor(val action: DialogPostAction) :
        ViewCommand<UpdateProfileView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * The tag names a subscription-required dialog, while apply calls cancelPostAction with the
     * stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand internal constructor(val action: DialogPostAction) :
        ViewCommand<UpdateProfileView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowMessageDialogCommand internal constructor(val messageId: Int) :
        ViewCommand<UpdateProfileView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * Replays showErrorRes with a resource id. ShowSimpleOkDialog1Command below is the String
     * counterpart under the same tag.
     */
    inner class ShowSimpleOkDialogCommand internal constructor(val messageId: Int) :
        ViewCommand<UpdateProfileView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command internal constructor(val message: String) :
        ViewCommand<UpdateProfileView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showError(message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand internal constructor() :
        ViewCommand<UpdateProfileView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Stores the file and format names so a replay passes them in the same order they were given.
     */
    inner class ShowUnsupportedFileFormatDialogCommand internal constructor(
        val fileName: String,
        val formatName: String
    ) : ViewCommand<UpdateProfileView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: UpdateProfileView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    /**
     * Takes no arguments, so every queued instance does the same thing when applied.
     */
    inner class DismissAllDialogsCommand internal constructor() :
        ViewCommand<UpdateProfileView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpdateProfileView) {
            view.dismissAllDialogs()
        }
    }
}
