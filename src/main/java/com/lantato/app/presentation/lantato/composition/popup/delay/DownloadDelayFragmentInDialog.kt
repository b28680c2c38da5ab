/*
 * Shows a dialog that makes the user wait through a countdown before a file download, and offers
 * subscribing or signing in instead. The fragment is a passive Moxy view. It hands the file id to
 * the presenter in onCreate, starts the countdown on resume and stops it on pause, and forwards
 * taps on the title, the subscribe button and the sign-in link to the presenter. The presenter
 * calls back through DownloadDelayView to set the title, the button label and the login prompt.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lantato.app.R
import com.lantato.app.domain.subscription.buildFeaturesText
import com.lantato.app.domain.subscription.buildFooterText
import com.lantato.app.domain.subscription.buildSubscriptionText
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.core.ext.android.isPortrait
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.FileId
import com.lantato.data.SimpleFileId
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class DownloadDelayFragmentInDialog : Hilt_DownloadDelayFragmentInDialog(), DownloadDelayView {

    /**
     * Wrapped in dagger Lazy, so the presenter is built on the first get() in providePresenter,
     * not at injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<DownloadDelayPresenter>

    /**
     * Moxy assigns this field, calling providePresenter when it has no stored presenter to reuse.
     */
    @InjectPresenter
    lateinit var presenter: DownloadDelayPresenter

    override fun getLayoutResId() = R.layout.fragment_dialog_download_delay

    /**
     * Set by newInstance before the fragment is shown, and read in onCreate to hand to the
     * presenter.
     */
    private var fileId: SimpleFileId by FragmentArg()

    companion object {
        fun newInstance(fileId: FileId): DownloadDelayFragmentInDialog {
            val fragment = DownloadDelayFragmentInDialog()
            // The incoming FileId is wrapped in a SimpleFileId, the type the delegated property
            // holds.
            fragment.fileId = SimpleFileId(fileId)
            return fragment
        }
    }

    override fun showDownloadTime(second: Long) {
        // The seconds value fills the download_in_seconds format string. The title keeps this form
        // until countdown completion calls changeTitleToTapToDownload.
        requireView().findViewById<TextView>(R.id.delayDownloadTitleTextView).text = context?.getString(R.string.download_in_seconds, second)
    }

    override fun changeTitleToTapToDownload() {
        requireView().findViewById<TextView>(R.id.delayDownloadTitleTextView).text = getString(R.string.tap_to_download)
    }

    override fun dismissDialogContainer() {
        dismissDialogContainerFromFragment()
    }

    override fun setSubscriptionPrice(monthlyPrice: String) {
        // The label combines the price with the month string through the subscribe_time format.
        requireView().findViewById<Button>(R.id.subscribeButton).text = getString(R.string.subscribe_time, monthlyPrice, getString(R.string.month))
    }


    @ProvidePresenter
    fun providePresenter(): DownloadDelayPresenter = daggerPresenter.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabSplit = isTablet()

        val benefitsListTextView = requireView().findViewById<TextView>(R.id.benefitsListTextView)

        // Tablets and portrait layouts show one combined subscription text. Landscape phones split
        // the features and the footer into two columns.
        if (tabSplit || isPortrait) {
            benefitsListTextView.text = context?.buildSubscriptionText()
        } else {
            benefitsListTextView.text = context?.buildFeaturesText()
            // The right-hand column exists only in some layouts
            val benefitsListRightTextView = requireView().findViewById<TextView?>(R.id.benefitsListRightTextView)
            benefitsListRightTextView?.text = context?.buildFooterText()
        }

        // The tap only forces a subscription refresh. If the result is subscribed, the presenter
        // switches the title to tap-to-download.
        requireView().findViewById<Button>(R.id.subscribeButton).setOnClickListener {
            presenter.refreshSubscription()
        }

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismissDialogContainerFromFragment()
        }

        requireView().findViewById<TextView>(R.id.startLoginTextView).setOnClickListener {
            showDialogFragmentFromFragment(SignInFragmentInDialog.newInstance())
        }

        // Taps before the countdown reaches zero are ignored by the presenter's downloadWhenReady.
        requireView().findViewById<TextView>(R.id.delayDownloadTitleTextView).setOnClickListener {
            presenter.downloadWhenReady()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before any tap can reach downloadWhenReady, which reads the presenter's
        // lateinit fileId.
        presenter.fileId = fileId
    }

    override fun onResume() {
        super.onResume()
        // Safe to repeat on every resume, because startCountdown disposes the previous stream
        // before subscribing again.
        presenter.startCountdown()
        // This is rechecked on each resume, so the prompt reflects a sign-in done in the dialog
        // opened from startLoginTextView.
        presenter.updateLoginPrompt()
    }

    override fun onPause() {
        super.onPause()
        // Ticks stop reaching the view while the fragment is paused.
        presenter.stopCountdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setLoginPromptVisibility(visible: Boolean) {
        // GONE removes the layout from measurement, so the views around it close up rather than
        // leaving a blank gap.
        requireView().findViewById<LinearLayout>(R.id.loginPromptLayout).visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
