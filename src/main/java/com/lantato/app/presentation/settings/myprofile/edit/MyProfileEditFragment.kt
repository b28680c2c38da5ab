/*
 * Hosts the profile edit screen: it shows name, username, login and password fields, sends their
 * values to a Moxy presenter, and shows the per-field errors and avatar changes the presenter
 * reports back. A new avatar comes from the camera, the system photo picker or a content picker,
 * then always goes through a crop step before presenter.uploadAvatar receives the result. The
 * camera and crop launchers all use the presenter's avatarFile as a shared target, so the
 * presenter must be ready before any launcher callback runs. Each text field clears its own error
 * as soon as the user edits it, and the presenter's show…Error calls set those errors again.
 */
package com.lantato.app.presentation.settings.myprofile.edit

import android.Manifest
import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.domain.activityresult.CropAvatar
import com.lantato.app.domain.activityresult.GetContentImage
import com.lantato.core.ext.android.getShareUri
import com.lantato.core.ext.android.preparePermissionRequest
import com.lantato.core.ext.android.openAppSettings
import com.lantato.core.ext.android.setErrorTextOrClear
import com.lantato.core.ext.android.setPasswordMode
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_profile_edit.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Implements MyProfileEditView so that the presenter drives what the fields contain, the avatar
 * and the error messages, while the fragment only forwards user actions.
 */
@AndroidEntryPoint
class MyProfileEditFragment : Hilt_MyProfileEditFragment(), MyProfileEditView {
    override fun getLayoutResId(): Int = R.layout.fragment_my_profile_edit

    /**
     * Wrapped in Lazy so the Hilt presenter is only built when Moxy asks for it through
     * providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<MyProfileEditPresenter>

    @InjectPresenter
    lateinit var presenter: MyProfileEditPresenter

    /**
     * Moxy calls this when it needs a presenter instance, so the presenter comes from the Hilt
     * graph instead of being built by Moxy.
     */
    @ProvidePresenter
    fun providePresenter(): MyProfileEditPresenter = daggerPresenter.get()

    /**
     * Last step of every avatar flow; a null result, for example when cropping is cancelled,
     * uploads nothing.
     */
    private val cropAvatarLauncher = registerForActivityResult(CropAvatar()) { sourceFileUri ->
        sourceFileUri?.let { presenter.uploadAvatar(it) }
    }
    /**
     * TakePicture writes the photo to the URI it was launched with and reports only success, so on
     * failure or cancel the crop step is skipped.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            val avatarFileUri = presenter.avatarFile.toUri() // Use File from Presenter
            // The photo was already written into the avatar file, so the same URI fills both array
            // entries.
            cropAvatarLauncher.launch(arrayOf(avatarFileUri, avatarFileUri))
        }
    }
    /**
     * Fallback content picker, used only when the system photo picker is not available.
     */
    private val galleryLauncher = registerForActivityResult(GetContentImage()) { resultUri ->
        resultUri?.let {
            // The array holds the picked image first, then the presenter's avatar file URI.
            cropAvatarLauncher.launch(arrayOf(it, presenter.avatarFile.toUri())) // Use File from Presenter
        }
    }
    /**
     * Preferred picker, launched with an image-only request; a null URI means nothing was chosen.
     */
    private val pickVisualMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {
            cropAvatarLauncher.launch(arrayOf(it, presenter.avatarFile.toUri())) // Use File from Presenter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivBack.setOnClickListener { activity?.onBackPressed() }

        // Sends all seven fields as raw strings, empty ones included. The presenter validates them
        // and answers with show…Error calls or successfullyUpdated.
        tvSave.setOnClickListener {
            presenter.updateProfile(
                firstNameEditText.text.toString(),
                lastNameEditText.text.toString(),
                usernameEditText.text.toString(),
                loginEditText.text.toString(),
                currentPasswordEditText.text.toString(),
                newPasswordEditText.text.toString(),
                confirmPasswordEditText.text.toString()
            )
        }
        tvResetPassword.setOnClickListener { presenter.requestPasswordReset() }

        // Each watcher below resets only its own layout's error to an empty message on any text
        // change, so a stale error disappears while the user corrects the field.
        loginEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loginTextInputLayout?.setErrorTextOrClear("")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        currentPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                currentPasswordTextInputLayout?.setErrorTextOrClear("")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                confirmPasswordTextInputLayout?.setErrorTextOrClear("")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                newPasswordTextInputLayout?.setErrorTextOrClear("")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        currentPasswordEditText.setPasswordMode()
        confirmPasswordEditText.setPasswordMode()
        newPasswordEditText.setPasswordMode()

        usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                usernameTextInputLayout?.setErrorTextOrClear("")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                firstNameTextInputLayout?.setErrorTextOrClear("")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lastNameTextInputLayout?.setErrorTextOrClear("")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        ivDeleteAvatar.setOnClickListener { presenter.resetAvatar() }
        // Uses the system photo picker when the device offers it, otherwise launches
        // GetContentImage with a null input.
        ivAvatar.onChoosePhotoFromGalley = {
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                pickVisualMediaLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                )
            } else {
                galleryLauncher.launch(null)
            }
        }
        // The camera is only opened through the permission request, which launches it once CAMERA
        // access is granted.
        ivAvatar.onTakePhotoWithCamera = { cameraPermissionRequest() }
    }

    /**
     * Null values are passed straight to setText, which leaves the field empty.
     */
    override fun fillInTextFields(
        firstName: String?,
        lastName: String?,
        username: String?,
        login: String?
    ) {
        firstNameEditText.setText(firstName)
        lastNameEditText.setText(lastName)
        usernameEditText.setText(username)
        loginEditText.setText(login)
    }

    override fun loadAvatarIntoView(avatar: String?) {
        // The delete button is shown only when there is an avatar string to load.
        ivAvatar.loadAvatar(avatar)
        ivDeleteAvatar.isVisible = avatar != null
    }

    override fun successfullyUpdated() {
        // A successful save leaves the screen the same way as the back arrow does.
        activity?.onBackPressed()
    }

    /**
     * Each show…Error method routes its message to the matching layout, where it stays until that
     * field's watcher clears it.
     */
    override fun showCurrentPasswordError(message: String) {
        currentPasswordTextInputLayout.setErrorTextOrClear(message)
    }

    override fun showNewPasswordError(message: String) {
        newPasswordTextInputLayout.setErrorTextOrClear(message)
    }

    override fun showConfirmPasswordError(message: String) {
        confirmPasswordTextInputLayout.setErrorTextOrClear(message)
    }

    /**
     * Email errors appear under the login field.
     */
    override fun showEmailError(message: String) {
        loginTextInputLayout.setErrorTextOrClear(message)
    }

    override fun showUsernameError(message: String) {
        usernameTextInputLayout.setErrorTextOrClear(message)
    }

    override fun showFirstNameError(message: String) {
        firstNameTextInputLayout.setErrorTextOrClear(message)
    }

    override fun showLastNameError(message: String) {
        lastNameTextInputLayout.setErrorTextOrClear(message)
    }


    /**
     * Sets the bitmap directly without going through loadAvatar, and leaves the delete button's
     * visibility as it was.
     */
    override fun showAvatar(bitmap: Bitmap) {
        ivAvatar.setImageBitmap(bitmap)
    }

    /**
     * On grant, the camera receives a share URI for the presenter's avatar file, while the crop
     * step later receives the plain file URI from toUri. When a rationale is due, the settings
     * dialog is shown instead.
     */
    private val cameraPermissionRequest = preparePermissionRequest(
        permission = Manifest.permission.CAMERA,
        onGranted = {
            val avatarFileUri = presenter.avatarFile.getShareUri(requireContext())
            takePictureLauncher.launch(avatarFileUri)
        },
        onShowRationale = {
            showCameraPermissionDeclined()
        }
    )

    /**
     * Both dialogs offer to open the app's settings page; if the fragment has no context by then,
     * OK does nothing. Cancel only dismisses the dialog.
     */
    override fun showGalleryPermissionDeclined() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.access_to_gallery)
            .setPositiveButton(R.string.ok) { _, _ -> context?.openAppSettings() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    override fun showCameraPermissionDeclined() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.access_to_camera)
            .setPositiveButton(R.string.ok) { _, _ -> context?.openAppSettings() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
