/*
 * Declares the commands a presenter sends to the profile editing screen: filling the text fields,
 * one error per field, avatar display, permission refusals and a success signal.
 */
package com.lantato.app.presentation.settings.myprofile.edit

import android.graphics.Bitmap
import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only the latest call of each method in the view state and replays it when the view
 * reattaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface MyProfileEditView: BaseView {
    fun fillInTextFields(firstName: String?, lastName: String?, username: String?, email: String?)
    fun showNewPasswordError(message: String)
    fun showConfirmPasswordError(message: String)
    fun showFirstNameError(message: String)
    fun showLastNameError(message: String)
    fun showUsernameError(message: String)
    fun showEmailError(message: String)
    fun showCurrentPasswordError(message: String)
    fun loadAvatarIntoView(avatarUrl: String?)
    fun showAvatar(avatar: Bitmap)
    fun showGalleryPermissionDeclined()
    fun showCameraPermissionDeclined()
    fun successfullyUpdated()
}
