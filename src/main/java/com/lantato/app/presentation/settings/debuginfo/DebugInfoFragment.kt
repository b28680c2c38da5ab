/*
 * Shows the app's debug information as JSON text and lets the user refresh it, copy it, save it to
 * the Downloads folder, or upload the database after confirming. The fragment is a Moxy view: the
 * presenter pushes data in through update and setUploadDbEnabled. The copy and save actions
 * instead read presenter.debugInfo directly. Click handling lives in private extension functions
 * in the companion object, which reach the fragment's presenter and helpers through the receiver.
 */
package com.lantato.app.presentation.settings.debuginfo

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lantato.app.R
import com.lantato.app.databinding.FragmentDebugInfoBinding
import com.lantato.app.domain.debuggininformation.DebugInfo
import com.lantato.core.ext.android.copyToClipboard
import com.lantato.core.ext.android.preparePermissionRequest
import com.lantato.core.ext.android.saveToDownloads
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.cancel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class DebugInfoFragment : Hilt_DebugInfoFragment<FragmentDebugInfoBinding>(), DebugInfoView {

    /**
     * Wrapped in Lazy so the Dagger-built presenter is only created when providePresenter asks for
     * it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<DebugInfoPresenter>

    @InjectPresenter
    lateinit var presenter: DebugInfoPresenter

    /**
     * Moxy calls this to obtain the presenter instance it binds to this view.
     */
    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDebugInfoBinding.inflate(inflater, container, false)

    override fun update(debugInfo: DebugInfo) {
        // Uses the same JSON serialization as the copy and save actions, so all three show
        // identical text.
        binding.content.debugInfoText.setText(debugInfo.toJsonString())
    }

    override fun setUploadDbEnabled(enabled: Boolean) {
        // The presenter decides when the upload button is usable.
        binding.content.uploadDb.isEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels coroutines scoped to the view as soon as its view is torn down.
        viewLifecycleOwner.lifecycleScope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setOnClickListener { onBackClick(it) }

        binding.content.refresh.setOnClickListener { onRefreshClick(it) }
        binding.content.copy.setOnClickListener { onCopyClick(it) }
        binding.content.download.setOnClickListener { onSaveClick(it) }
        binding.content.uploadDb.setOnClickListener { onUploadClick(it) }
    }

    /**
     * Built when the fragment is constructed; invoking it starts the permission request. The file
     * is written only from onGranted, and a rationale request does nothing.
     */
    private val storagePermissionAction: () -> Unit =
        preparePermissionRequest(
            permission = WRITE_EXTERNAL_STORAGE,
            onGranted = {
                writeJsonFile()
                showText("Save to download folder")
            },
            onShowRationale = {},
        )

    private fun writeJsonFile() {
        // Saves the presenter's current debug info, not whatever the text field currently shows.
        val debugInfo = presenter.debugInfo
        requireContext().saveToDownloads(debugInfo.jsonFileName, debugInfo.toJsonString())
    }

    companion object {
        fun newInstance(): DebugInfoFragment = DebugInfoFragment()

        /**
         * Declared as extensions on the fragment so they can use its presenter, binding helpers
         * and context.
         */
        private fun DebugInfoFragment.onBackClick(v: View) {
            activity?.onBackPressed()
        }

        private fun DebugInfoFragment.onRefreshClick(v: View) {
            presenter.loadDebugInfo()
        }

        private fun DebugInfoFragment.onCopyClick(v: View) {
            requireContext().copyToClipboard(
                title = "lantato-debug-info",
                content = presenter.debugInfo.toJsonString(),
            )
            showText("Copy to clipboard")
        }

        // Below Android 10 the storage permission is requested before writing the file.
        private fun DebugInfoFragment.onSaveClick(v: View) {
            // For example, on SDK 28 (below Q, 29) the permission flow runs first, while on 29 or
            // later the file is written immediately.
            return if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT) {
                storagePermissionAction()
            } else {
                writeJsonFile()
                showText("Save to download folder")
            }
        }

        private fun DebugInfoFragment.onUploadClick(v: View) {
            // Only the positive button starts the upload; the negative button just closes the
            // dialog.
            return showAlertDialog(
                "Do you want to upload DB to server? It may take a few minutes, please wait.",
                R.string.yes,
                DialogInterface.OnClickListener { _, _ -> presenter.uploadDatabase() },
                R.string.no,
                DialogInterface.OnClickListener { _, _ -> },
            )
        }
    }
}
