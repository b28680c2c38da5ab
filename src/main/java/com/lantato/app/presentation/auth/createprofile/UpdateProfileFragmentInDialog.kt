/*
 * Shows a dialog where the user enters a first and last name and picks an avatar, handing each
 * action to UpdateProfilePresenter. Picking an avatar chains result launchers: the camera (after a
 * permission check), the system photo picker or an older gallery picker yields a source Uri. That
 * Uri goes to the crop launcher, and its result goes to presenter.loadAvatarFromUri. The
 * presenter's avatarFile serves both as the camera output and as the crop destination. The action
 * given to newInstance is handed to the presenter in onCreate so that skipping or saving can
 * publish it later.
 */
package com.lantato.app.presentation.auth.createprofile

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import com.lantato.app.R
import com.lantato.app.domain.activityresult.CropAvatar
import com.lantato.app.domain.activityresult.GetContentImage
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.view.AvatarView
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.getShareUri
import com.lantato.core.ext.android.openAppSettings
import com.lantato.core.ext.android.preparePermissionRequest
import com.lantato.data.entity.SocialProfile
import com.lantato.data.entity.User
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_update_profile.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class UpdateProfileFragmentInDialog(): Hilt_UpdateProfileFragmentInDialog(), UpdateProfileView {

    companion object {
        /**
         * The action is stored through the FragmentArg delegate, so onCreate can read it back from
         * there instead of from a constructor parameter.
         */
        fun newInstance(postAction: DialogPostAction): UpdateProfileFragmentInDialog {
            return UpdateProfileFragmentInDialog().also { fragment ->
                fragment.postponedAction = postAction
            }
        }
    }

    /**
     * Hilt injects a Lazy, so the presenter is only built when Moxy calls providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<UpdateProfilePresenter>
    /**
     * Moxy assigns this field through the presenters binder, not Hilt.
     */
    @InjectPresenter
    lateinit var presenter: UpdateProfilePresenter

    private val layoutId = R.layout.fragment_dialog_update_profile

    private  var postponedAction: DialogPostAction by FragmentArg()

    // Takes the source image and the destination file of the cropped avatar
    private val cropImageLauncher: ActivityResultLauncher<Array<Uri>> =
            registerForActivityResult(CropAvatar()) { uri: Uri? ->
                uri?.let { presenter.loadAvatarFromUri(uri) }
            }

    /**
     * TakePicture writes into the Uri passed at launch, which is the share Uri of avatarFile. On
     * success the photo is already in that file, so crop gets the same file as both source and
     * destination.
     */
    private val takePhotoLauncher: ActivityResultLauncher<Uri> =
            registerForActivityResult(TakePicture()) { isOk: Boolean ->
                if (isOk) {
                    val uri = Uri.fromFile(presenter.avatarFile)
                    cropImageLauncher.launch(arrayOf(uri, uri))
                }
            }

    /**
     * Used only when the system photo picker is unavailable. A cancelled pick returns null, and
     * nothing is launched.
     */
    private val legacyGalleryLauncher: ActivityResultLauncher<Void?> =
            registerForActivityResult(GetContentImage()) { uri: Uri? ->
                uri?.let {
                    cropImageLauncher.launch(arrayOf(uri, Uri.fromFile(presenter.avatarFile)))
                }
            }

    private val pickVisualMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
            registerForActivityResult(PickVisualMedia()) { uri: Uri? ->
                uri?.let {
                    cropImageLauncher.launch(arrayOf(uri, Uri.fromFile(presenter.avatarFile)))
                }
            }

    /**
     * Created in a field initializer, like the launchers, because activity results must be
     * registered before the fragment starts. A granted permission opens the camera, and a
     * rationale case shows the settings dialog instead.
     */
    private val cameraPermissionRequest = preparePermissionRequest(
            Manifest.permission.CAMERA,
            onGranted = { takePhotoLauncher.launch(presenter.avatarFile.getShareUri(requireContext())) },
            onShowRationale = { showCameraPermissionDeclined() }
    )

    /**
     * Called by the binder when Moxy needs a presenter instance.
     */
    @ProvidePresenter
    fun providePresenter(): UpdateProfilePresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int = layoutId

    /**
     * OK opens the app's system settings so the user can grant access there; Cancel only closes
     * the alert.
     */
    override fun showGalleryPermissionDeclined() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(R.string.access_to_gallery)
                .setPositiveButton(R.string.ok) { _, _->
                    activity?.openAppSettings()
                }
                .setNegativeButton(R.string.cancel) { _, _-> }
                .show()
    }

    override fun showCameraPermissionDeclined() {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(R.string.access_to_camera)
                .setPositiveButton(R.string.ok) { _, _->
                    context?.openAppSettings()
                }
                .setNegativeButton(R.string.cancel) { _, _-> }
                .show()
    }

    override fun fillFromExistingUser(user: User) {
        firstNameEditText.setText(user.firstName)
        lastNameEditText.setText(user.lastName)
    }

    /**
     * Cancelling the dialog counts as skipping, so the postponed action is still published.
     */
    override fun onCancel(di: DialogInterface?) {
        presenter.skipProfile()
    }

    /**
     * Back presses also skip. Returning true reports the press as handled.
     */
    override fun popChildBackStack(): Boolean {
        presenter.skipProfile()
        return true
    }

    override fun fillFromSocialProfile(socialProfile: SocialProfile) {
        firstNameEditText.setText(socialProfile.firstName)
        lastNameEditText.setText(socialProfile.lastName)
    }

    override fun loadAvatarIntoView(bitmap: Bitmap) {
        avatar.setImageBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate and before any click can reach skipProfile or
        // saveProfile. Those methods read postAction, which is lateinit.
        presenter.postAction = postponedAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        skip.setOnClickListener { presenter.skipProfile() }
        save.setOnClickListener {
            presenter.saveProfile(
                    firstNameEditText.text.toString(),
                    lastNameEditText.text.toString()
            )
        }
        // If the photo picker exists, it is asked for images only; otherwise the legacy content
        // picker is used.
        avatar.onChoosePhotoFromGalley = {
            if (PickVisualMedia.isPhotoPickerAvailable()) {
                pickVisualMediaLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            } else {
                legacyGalleryLauncher.launch(null)
            }
        }
        // The camera is started only through the permission request, never directly.
        avatar.onTakePhotoWithCamera = { cameraPermissionRequest() }
    }
}
