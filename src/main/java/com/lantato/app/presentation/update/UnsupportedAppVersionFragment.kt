/*
 * Shows an update prompt inside a dialog container, configured by the UpdateMode passed to
 * newInstance. onViewCreated branches on the mode. Both update modes make the message's tagged
 * link open the mode's store URL, and forced mode also hides the close button. NoUpdates hides the
 * message. The close button dismisses the container, and in forced mode onDestroy also exits the
 * process.
 */
package com.lantato.app.presentation.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.domain.ForceUpdateOnly
import com.lantato.app.domain.NoUpdates
import com.lantato.app.domain.RecommendToUpdate
import com.lantato.app.domain.UpdateMode
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.view.TaggedTextView
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnsupportedAppVersionFragment : Hilt_UnsupportedAppVersionFragment() {
    override fun getLayoutResId() = R.layout.fragment_dialog_unsupported_app_version

    private var updateMode: UpdateMode by FragmentArg()

    /**
     * In ForceUpdateOnly mode, any destroy of this fragment other than for a configuration change
     * ends the process, so the app cannot be used past this dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A null activity also passes the != true check, so a forced-mode fragment destroyed while
        // detached still exits.
        if (updateMode is ForceUpdateOnly && activity?.isChangingConfigurations != true) {
            System.exit(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Set for every mode, but the forced-mode branch hides this button.
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            onCloseClicked(it)
        }

        // Binding to val mode lets the click lambdas below read the smart-cast storeUrl.
        when (val mode = updateMode) {
            is ForceUpdateOnly -> {
                // The listener for the "updateTheApp" tag starts an ACTION_VIEW intent for the
                // store URL.
                requireView().findViewById<TaggedTextView>(R.id.updateMessageTextView).setTagListener(
                    tag = "updateTheApp",
                    clickListener = {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(mode.storeUrl))
                        )
                    },
                )
                // With the button gone, forced mode leaves no close path from this view.
                requireView().findViewById<ImageView>(R.id.closeButton).let {
                    it.isVisible = false
                }
            }

            is RecommendToUpdate -> {
                requireView().findViewById<TaggedTextView>(R.id.updateMessageTextView).setTagListener(
                    tag = "updateTheApp",
                    clickListener = {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(mode.storeUrl))
                        )
                    },
                )
            }

            NoUpdates -> {
                // With no update available, the update message is hidden.
                requireView().findViewById<TaggedTextView>(R.id.updateMessageTextView).let {
                    it.isVisible = false
                }
            }
        }
    }

    private fun onCloseClicked(v: View) {
        dismissDialogContainerFromFragment()
    }

    companion object {
        /**
         * The mode is assigned on the fresh instance before it is returned, so it is set before
         * any lifecycle callback reads it.
         */
        fun newInstance(updateMode: UpdateMode) = UnsupportedAppVersionFragment().apply {
            this.updateMode = updateMode
        }
    }
}
