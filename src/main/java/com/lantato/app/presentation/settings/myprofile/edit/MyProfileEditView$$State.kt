/*
 * Sits between the profile-edit presenter and its views. Each interface method wraps its arguments
 * in an inner command object, passes it to viewCommands.beforeApply, forwards the call to every
 * attached view and then calls afterApply. Each command class names a tag and a strategy, and its
 * apply repeats the same view method when the queue replays it to a view that attaches later.
 * Profile text, field errors, avatar, permission refusals, loading and the success flag use
 * AddToEndSingleStrategy. Notifications, dialogs, dismissals, the screen-on flag and back press
 * use OneExecutionStateStrategy. A new method stays consistent only if it follows the same three
 * steps in the same order.
 */
package com.lantato.app.presentation.settings.myprofile.edit

import android.content.DialogInterface
import android.graphics.Bitmap
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Passes each call on to the attached views and records it as a command, so a view that attaches
 * later (for example after recreation) is sent what it missed. Commands on AddToEndSingleStrategy
 * keep only the newest call per command class. Commands on OneExecutionStateStrategy are delivered
 * once and then dropped.
 */
class `MyProfileEditView$$State` : MvpViewState<MyProfileEditView>(), MyProfileEditView {
    /**
     * A later call replaces the whole queued command, not single fields. fillInTextFields("first",
     * null, "user", null) followed by fillInTextFields(null, "last", null, null) replays only the
     * second call, with a null first name, username and email.
     */
    override fun fillInTextFields(firstName: String?, lastName: String?, username: String?, email: String?) {
        val command =
            FillInTextFieldsCommand(firstName, lastName, username, email)
        // The command is queued before the view check so that a call made while no view is
        // attached is still kept and delivered on the next attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. A one-shot command therefore stays queued until a view
        // has actually received it.
        if (hasNotView())
            return

        // views holds every attached view, and each receives the same arguments. With zero views
        // hasNotView has already returned, so this loop always runs at least once. The single
        // command recorded above is what views attaching later will be given.
        for (view in views) {
            view.fillInTextFields(firstName, lastName, username, email)
        }

        // For one-shot commands this is where the queue drops them. AddToEndSingle commands stay
        // queued for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Each field error has its own command class. A new-password error never replaces, say, an
     * email error: each field keeps its latest message independently.
     */
    override fun showNewPasswordError(message: String) {
        val command =
            ShowNewPasswordErrorCommand(message)
        // A second new-password error removes the earlier command before this one is queued. After
        // messages X then Y, a reattaching view sees only Y.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showNewPasswordError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No method in this view state clears a field error, so the last message queued here keeps
     * being replayed to each later view.
     */
    override fun showConfirmPasswordError(message: String) {
        val command =
            ShowConfirmPasswordErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showConfirmPasswordError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A replacing command goes to the end of the queue, so replay follows the order of the latest
     * calls. A first-name error, then a last-name error, then a first-name error again replays the
     * last-name error first and the first-name error second.
     */
    override fun showFirstNameError(message: String) {
        val command =
            ShowFirstNameErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showFirstNameError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showLastNameError(message: String) {
        val command =
            ShowLastNameErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showLastNameError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With the same message passed twice, both calls reach attached views live, but the queue
     * still holds one command, so replay shows the message once.
     */
    override fun showUsernameError(message: String) {
        val command =
            ShowUsernameErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showUsernameError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message is stored as errorMessage in ShowEmailErrorCommand. The queued value is the same
     * string the views receive now.
     */
    override fun showEmailError(message: String) {
        val command =
            ShowEmailErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showEmailError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showCurrentPasswordError(message: String) {
        val command =
            ShowCurrentPasswordErrorCommand(message)
        // Uses AddToEndSingleStrategy like the other field errors, so a recreated screen shows the
        // current-password message again without the presenter resending it.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showCurrentPasswordError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command and ShowAvatarCommand are different classes, so both can sit in the queue. On
     * replay they run in queue order, so whichever was called last is shown last.
     */
    override fun loadAvatarIntoView(avatarUrl: String?) {
        val command =
            LoadAvatarIntoViewCommand(avatarUrl)
        // Example: loadAvatarIntoView(url) then showAvatar(bitmap) leaves both commands queued in
        // that order. A further loadAvatarIntoView removes the old URL command and appends the new
        // one after ShowAvatarCommand, so the URL is applied last on replay.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.loadAvatarIntoView(avatarUrl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds this Bitmap for as long as the view state keeps it, until a later
     * showAvatar call replaces it.
     */
    override fun showAvatar(avatar: Bitmap) {
        val command =
            ShowAvatarCommand(avatar)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showAvatar(avatar)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no arguments, each call is interchangeable. The queue holds at most one such command
     * and replays it to each attaching view, so a recreated screen reports the gallery refusal
     * again.
     */
    override fun showGalleryPermissionDeclined() {
        val command =
            ShowGalleryPermissionDeclinedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showGalleryPermissionDeclined()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Camera and gallery refusals are separate classes. Both can be queued at once, and they are
     * replayed in the order each was last called.
     */
    override fun showCameraPermissionDeclined() {
        val command =
            ShowCameraPermissionDeclinedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showCameraPermissionDeclined()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy this command is not dropped after delivery. Every view that
     * attaches afterwards receives successfullyUpdated again.
     */
    override fun successfullyUpdated() {
        val command =
            SuccessfullyUpdatedCommand()
        // Calling this twice keeps a single SuccessfullyUpdatedCommand, moved to the end of the
        // queue. It therefore replays after any commands queued between the two calls.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.successfullyUpdated()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last value survives. setLoading(true) then setLoading(false) with no view attached
     * replays just false.
     */
    override fun setLoading(inProgress: Boolean) {
        val command =
            SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        // Views attached now see every value, including a quick true then false. Only the replay
        // to later views is reduced to the last value.
        for (view in views) {
            view.setLoading(inProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each showInAppNotification overload maps to its own command class. All are one-shot, so
     * every queued call is delivered once, in call order.
     */
    override fun showMessageRes(notificationId: Int) {
        // One command object is built per call. Attached views receive the call directly rather
        // than through its apply. The apply serves only the replay to views that attach before the
        // command is dropped.
        val command =
            ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        // If a view throws during this loop, afterApply is skipped and the one-shot command stays
        // queued, so it is applied again on the next attach.
        for (view in views) {
            view.showMessageRes(notificationId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The group object is referenced by the queued command until a view receives it. Nothing here
     * checks notificationId.
     */
    override fun showNotificationGroup(notificationId: Int, notificationGroup: InAppNotificationGroup) {
        val command =
            ShowInAppNotification1Command(notificationId, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showNotificationGroup(notificationId, notificationGroup)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With several views attached, each shows the text, and the command is dropped only after the
     * loop has reached all of them.
     */
    override fun showText(message: String) {
        val command =
            ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, notificationGroup: InAppNotificationGroup) {
        val command =
            ShowInAppNotification3Command(message, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showNotificationWithText(message, notificationGroup)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the id-based overloads, this queues the whole InAppNotification object and passes it
     * on.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command =
            ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Two calls with different ids made while detached open two dialogs on attach, first id then
     * second, because one-shot commands are never merged.
     */
    override fun showMessageDialog(stringId: Int) {
        val command =
            ShowMessageDialogCommand(stringId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showMessageDialog(stringId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction is kept in the queued command until a view receives it.
     */
    override fun showLoginDialog(source: DialogPostAction) {
        val command =
            ShowLoginDialogCommand(source)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showLoginDialog(source)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded under the class ShowSubscriptionRequiredDialogCommand with tag
     * showSubscriptionRequiredDialog. Its apply calls cancelPostAction, so that class is where
     * this method's replay lives.
     */
    override fun cancelPostAction(source: DialogPostAction) {
        val command =
            ShowSubscriptionRequiredDialogCommand(source)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.cancelPostAction(source)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sign-up and login dialogs are separate one-shot commands. Calling both while detached opens
     * both on attach, in call order.
     */
    override fun showSignUpDialog(source: DialogPostAction) {
        val command =
            ShowSignUpDialogCommand(source)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showSignUpDialog(source)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * same source object passed here.
     */
    override fun confirmPostAction(source: DialogPostAction) {
        val command =
            ShowSubscriptionThroughSiteCommand(source)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.confirmPostAction(source)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call queues its own command, so two rejected files produce two dialogs, one per name
     * and extension pair.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileExtension: String) {
        val command =
            ShowUnsupportedFileFormatDialogCommand(fileName, fileExtension)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, fileExtension)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call adds its own command even with no arguments. Three calls made while detached open
     * the dialog three times on attach.
     */
    override fun showFilesCorruptedDialog() {
        val command =
            ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showErrorRes and showError share the tag showSimpleOkDialog but use separate classes. This
     * one stores a string resource id, the other a literal message.
     */
    override fun showErrorRes(messageId: Int) {
        val command =
            ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command =
            ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Being one-shot, this does not cancel dialog commands still queued before it. Those are
     * replayed in order, followed by this one.
     */
    override fun dismissAllDialogs() {
        val command =
            DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * If queued while detached, it runs on attach only after every command queued before it, in
     * queue order.
     */
    override fun dismissAllPopups() {
        val command =
            DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this flag is one-shot. A view attaching after delivery does not receive
     * the last value again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command =
            SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the back press happens once. If no view is attached, it runs as soon as one
     * attaches.
     */
    override fun performBackPressed() {
        val command =
            PerformBackPressedCommand()
        // With two views attached, each receives performBackPressed once before the command is
        // dropped.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextResId: Int?,
        onPositiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonTextResId: Int?,
        onNegativeButtonClickListener: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // The listeners are held by the queued command until a view receives it. With no view
        // attached they stay referenced until the next attach.
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonTextResId,
            onPositiveButtonClickListener,
            negativeButtonTextResId,
            onNegativeButtonClickListener,
            onCancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        // Each attached view gets the same listener instances, so with two views both dialogs call
        // back into the same objects.
        for (view in views) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextResId,
                onPositiveButtonClickListener,
                negativeButtonTextResId,
                onNegativeButtonClickListener,
                onCancelListener
            )
        }

        // afterApply drops the command, and with it the queue's hold on the six values, once every
        // attached view has the dialog.
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonTextResId: Int?,
        onPositiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonTextResId: Int?,
        onNegativeButtonClickListener: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonTextResId,
            onPositiveButtonClickListener,
            negativeButtonTextResId,
            onNegativeButtonClickListener,
            onCancelListener
        )
        // The queued command keeps the message, button ids and listeners together, so a replay
        // shows the dialog with the callbacks passed here.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonTextResId,
                onPositiveButtonClickListener,
                negativeButtonTextResId,
                onNegativeButtonClickListener,
                onCancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inner classes hold a reference to this view state. Each stores its call's arguments so apply
     * can repeat the call on any view.
     */
    inner class FillInTextFieldsCommand(
        val firstName: String?,
        val lastName: String?,
        val username: String?,
        val email: String?
    ) : ViewCommand<MyProfileEditView>(
        "fillInTextFields", AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replay calls the same view method with the stored values, so a view cannot tell a
         * replayed call from a live one.
         */
        override fun apply(view: MyProfileEditView) {
            view.fillInTextFields(firstName, lastName, username, email)
        }
    }


    /**
     * With AddToEndSingleStrategy this stays queued after delivery and is re-sent to every later
     * view.
     */
    inner class SuccessfullyUpdatedCommand : ViewCommand<MyProfileEditView>(
        "successfullyUpdated", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.successfullyUpdated()
        }
    }


    /**
     * The property name differs from the interface parameter name; apply passes it positionally.
     */
    inner class ShowEmailErrorCommand(
        val errorMessage: String
    ) : ViewCommand<MyProfileEditView>(
        "showEmailError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showEmailError(errorMessage)
        }
    }


    inner class ShowCurrentPasswordErrorCommand(
        val errorMessage: String
    ) : ViewCommand<MyProfileEditView>(
        "showCurrentPasswordError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showCurrentPasswordError(errorMessage)
        }
    }


    inner class ShowConfirmPasswordErrorCommand(
        val errorMessage: String
    ) : ViewCommand<MyProfileEditView>(
        "showConfirmPasswordError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showConfirmPasswordError(errorMessage)
        }
    }


    /**
     * Stores only the message. The field it belongs to is fixed by the class, so apply always
     * calls showUsernameError.
     */
    inner class ShowUsernameErrorCommand(
        val errorMessage: String
    ) : ViewCommand<MyProfileEditView>(
        "showUsernameError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showUsernameError(errorMessage)
        }
    }


    inner class ShowFirstNameErrorCommand(
        val errorMessage: String
    ) : ViewCommand<MyProfileEditView>(
        "showFirstNameError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showFirstNameError(errorMessage)
        }
    }


    inner class ShowLastNameErrorCommand(
        val errorMessage: String
    ) : ViewCommand<MyProfileEditView>(
        "showLastNameError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showLastNameError(errorMessage)
        }
    }


    inner class ShowNewPasswordErrorCommand(
        val errorMessage: String
    ) : ViewCommand<MyProfileEditView>(
        "showNewPasswordError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showNewPasswordError(errorMessage)
        }
    }


    /**
     * A null avatarUrl is stored and passed through unchanged.
     */
    inner class LoadAvatarIntoViewCommand(
        val avatarUrl: String?
    ) : ViewCommand<MyProfileEditView>(
        "loadAvatarIntoView", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.loadAvatarIntoView(avatarUrl)
        }
    }


    inner class ShowCameraPermissionDeclinedCommand : ViewCommand<MyProfileEditView>(
        "showCameraPermissionDeclined", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showCameraPermissionDeclined()
        }
    }


    inner class ShowGalleryPermissionDeclinedCommand : ViewCommand<MyProfileEditView>(
        "showGalleryPermissionDeclined", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showGalleryPermissionDeclined()
        }
    }


    /**
     * The tag differs from the method name. AddToEndSingleStrategy matches queued commands by
     * class, so a new setLoading call still replaces the previous one.
     */
    inner class SetProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<MyProfileEditView>(
        "setProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.setLoading(inProgress)
        }
    }


    /**
     * avatar is non-null, so a replay always has a Bitmap to pass to the view.
     */
    inner class ShowAvatarCommand(
        val avatar: Bitmap
    ) : ViewCommand<MyProfileEditView>(
        "showAvatar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showAvatar(avatar)
        }
    }


    /**
     * All five in-app notification commands share this tag but are distinct classes. Being
     * one-shot, none replaces another.
     */
    inner class ShowInAppNotificationCommand(
        val notificationId: Int
    ) : ViewCommand<MyProfileEditView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        /**
         * apply calls showMessageRes even though the tag reads showInAppNotification.
         */
        override fun apply(view: MyProfileEditView) {
            view.showMessageRes(notificationId)
        }
    }


    /**
     * Stores the id and group as passed. apply sends them to showNotificationGroup in the same
     * order.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<MyProfileEditView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showNotificationGroup(notificationId, notificationGroup)
        }
    }


    inner class ShowInAppNotification2Command(
        val message: String
    ) : ViewCommand<MyProfileEditView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showText(message)
        }
    }


    inner class ShowInAppNotification3Command(
        val message: String,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<MyProfileEditView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showNotificationWithText(message, notificationGroup)
        }
    }


    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<MyProfileEditView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        /**
         * The stored notification object is handed to the view as it was passed to
         * showInAppNotification.
         */
        override fun apply(view: MyProfileEditView) {
            view.showInAppNotification(notification)
        }
    }


    /**
     * One-shot: the dialog is requested once, not re-shown on every attach. The view is expected
     * to restore an already shown dialog itself.
     */
    inner class ShowMessageDialogCommand(
        val stringId: Int
    ) : ViewCommand<MyProfileEditView>(
        "showMessageDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showMessageDialog(stringId)
        }
    }


    /**
     * Like the other DialogPostAction commands, apply passes the stored source back unchanged.
     */
    inner class ShowLoginDialogCommand(
        val source: DialogPostAction
    ) : ViewCommand<MyProfileEditView>(
        "showLoginDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showLoginDialog(source)
        }
    }


    inner class ShowSubscriptionRequiredDialogCommand(
        val source: DialogPostAction
    ) : ViewCommand<MyProfileEditView>(
        "showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.cancelPostAction(source)
        }
    }


    inner class ShowSignUpDialogCommand(
        val source: DialogPostAction
    ) : ViewCommand<MyProfileEditView>(
        "showSignUpDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showSignUpDialog(source)
        }
    }


    inner class ShowSubscriptionThroughSiteCommand(
        val source: DialogPostAction
    ) : ViewCommand<MyProfileEditView>(
        "showSubscriptionThroughSite", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.confirmPostAction(source)
        }
    }


    /**
     * Both strings are captured as passed and shown on the first view to receive the command.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val fileExtension: String
    ) : ViewCommand<MyProfileEditView>(
        "showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showUnsupportedFileFormatDialog(fileName, fileExtension)
        }
    }


    inner class ShowFilesCorruptedDialogCommand : ViewCommand<MyProfileEditView>(
        "showFilesCorruptedDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showFilesCorruptedDialog()
        }
    }


    inner class ShowSimpleOkDialogCommand(
        val messageId: Int
    ) : ViewCommand<MyProfileEditView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showErrorRes(messageId)
        }
    }


    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<MyProfileEditView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.showError(message)
        }
    }


    /**
     * Carries no data, so every queued instance does the same thing. Two calls made while detached
     * dismiss twice on attach.
     */
    inner class DismissAllDialogsCommand : ViewCommand<MyProfileEditView>(
        "dismissAllDialogs", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.dismissAllDialogs()
        }
    }


    inner class DismissAllPopupsCommand : ViewCommand<MyProfileEditView>(
        "dismissAllPopups", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.dismissAllPopups()
        }
    }


    /**
     * Each call is a separate queued command. setKeepScreenOn(true) then setKeepScreenOn(false)
     * while detached are both applied on attach, in that order, ending with false.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<MyProfileEditView>(
        "setKeepScreenOn", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }


    /**
     * Two calls made while detached are two commands, so the view performs back twice on attach.
     */
    inner class PerformBackPressedCommand : ViewCommand<MyProfileEditView>(
        "performBackPressed", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyProfileEditView) {
            view.performBackPressed()
        }
    }


    /**
     * Same tag as ShowAlertDialog1Command; the two differ only in taking a string resource id
     * instead of a message string. Null button ids or listeners are forwarded as null.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonTextResId: Int?,
        val onPositiveButtonClickListener: DialogInterface.OnClickListener?,
        val negativeButtonTextResId: Int?,
        val onNegativeButtonClickListener: DialogInterface.OnClickListener?,
        val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MyProfileEditView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Arguments go positionally in showAlertDialogRes's parameter order. Swapping the two Int?
         * button ids would still compile but put each label on the wrong button.
         */
        override fun apply(view: MyProfileEditView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextResId,
                onPositiveButtonClickListener,
                negativeButtonTextResId,
                onNegativeButtonClickListener,
                onCancelListener
            )
        }
    }


    /**
     * Takes a literal message where ShowAlertDialogCommand takes a resource id. Otherwise it is
     * queued and delivered the same way.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextResId: Int?,
        val onPositiveButtonClickListener: DialogInterface.OnClickListener?,
        val negativeButtonTextResId: Int?,
        val onNegativeButtonClickListener: DialogInterface.OnClickListener?,
        val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MyProfileEditView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        /**
         * apply calls showAlertDialog, not showAlertDialogRes. The String message would not fit
         * the other method's Int messageId parameter.
         */
        override fun apply(view: MyProfileEditView) {
            view.showAlertDialog(
                message,
                positiveButtonTextResId,
                onPositiveButtonClickListener,
                negativeButtonTextResId,
                onNegativeButtonClickListener,
                onCancelListener
            )
        }
    }
}
