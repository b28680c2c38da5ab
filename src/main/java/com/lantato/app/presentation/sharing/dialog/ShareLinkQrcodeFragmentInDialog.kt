/*
 * Shows a dialog with a share's title, access key and QR code image, and turns button taps into
 * calls on its Moxy presenter. Hilt supplies the presenter through a lazy provider, and the
 * fragment gives it the share id in onCreate. The presenter then drives the screen back through
 * the view methods to set the text and bitmap, start text or file sharing, or close the dialog.
 * Renewing the access key runs only after the user confirms it in an alert.
 */
package com.lantato.app.presentation.sharing.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lantato.app.R
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.shareFile
import com.lantato.core.ext.android.shareText
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_share_link_qrcode.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ShareLinkQrcodeFragmentInDialog : Hilt_ShareLinkQrcodeFragmentInDialog(), ShareLinkQrcodeDialogView {

    @Inject
    lateinit var daggerPresenter: Lazy<ShareLinkQrcodeDialogPresenter>

    @InjectPresenter
    lateinit var presenter: ShareLinkQrcodeDialogPresenter

    /**
     * Moxy calls this instead of building the presenter itself, so the Hilt-injected instance is
     * the one attached, and Lazy defers its creation until Moxy asks.
     */
    @ProvidePresenter
    fun providePresenter(): ShareLinkQrcodeDialogPresenter {
        return daggerPresenter.get()
    }

    companion object {
        /**
         * Use this factory so the share id argument is stored before onCreate reads it.
         */
        fun newInstance(shareId: Long): ShareLinkQrcodeFragmentInDialog {
            val fragment = ShareLinkQrcodeFragmentInDialog()
            fragment.shareId = shareId
            return fragment
        }
    }

    private val layoutId = R.layout.fragment_dialog_share_link_qrcode
    private var shareId by FragmentArg<Long>()

    override fun getLayoutResId(): Int = layoutId


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate, where Moxy fills the @InjectPresenter field, so the
        // presenter exists before it receives the id.
        presenter.shareId = shareId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        renewButton.setOnClickListener {
            showRenewConfirmation()
        }

        shareQrcodeButton.setOnClickListener {
            presenter.shareQrcodeImage()
        }

        shareLinkButton.setOnClickListener {
            presenter.shareLink()
        }
    }

    override fun setTitleText(title: String) {
        titleText.text = title
    }

    override fun setAccessKeyText(accessKey: String) {
        accessKeyText.text = accessKey
    }

    override fun setQrcodeImage(bitmap: Bitmap) {
        qrcodeImage.setImageBitmap(bitmap)
    }

    override fun closeDialog() {
        // Closing pops the child back stack.
        popChildBackStack()
    }

    override fun shareText(text: String, title: String) {
        activity?.shareText(text, title)
    }

    override fun shareFile(file: File, title: String) {
        // The extension takes the title first and the file as a path string.
        activity?.shareFile(title, file.path)
    }

    private fun showRenewConfirmation() {
        // Only OK triggers the refresh; Cancel just dismisses the alert.
        MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.renew_share_access_key_alert_message)
            setPositiveButton(R.string.ok) { _, _ ->
                presenter.refreshShareDisplay()
            }
            setNegativeButton(R.string.cancel) { _, _ ->

            }
            show()
        }
    }
}
