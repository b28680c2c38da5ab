/*
 * Shows the About screen as a Moxy view. The fragment wires its buttons, shows the app version and
 * social links, and opens a licenses dialog. AboutAppPresenter pushes data into it through the
 * AboutAppView callbacks. Hilt injects a Lazy presenter provider, an analytics object and a debug
 * overlay callback before Moxy asks for the presenter. The presenter's calls fill the server radio
 * group, three debug switches, the anonymous-user label and the version text. Its item-count
 * report comes back as an alert whose refresh button calls the presenter again.
 */
package com.lantato.app.presentation.settings.about

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.isGone

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.debug.DebugOverlayCallback
import com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog
import com.lantato.core.analytics.Analytics
import com.lantato.data.api.SelectedServer
import com.lantato.data.db.DbRevision

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_about_app.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AboutAppFragment : Hilt_AboutAppFragment(), AboutAppView {

    companion object

    /**
     * Moxy sets this field through the generated binder, using the instance returned by
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: AboutAppPresenter

    @ProvidePresenter
    fun providePresenter(): AboutAppPresenter {
        // The Dagger Lazy builds the presenter only on the first get, so nothing is constructed
        // until Moxy asks for it.
        return daggerPresenter.get()
    }

    @Inject
    lateinit var daggerPresenter: Lazy<AboutAppPresenter>

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var debugOverlayCallback: DebugOverlayCallback

    override fun getLayoutResId(): Int = R.layout.fragment_about_app

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips wiring the listener when backButton resolves to null, while the
        // views below are dereferenced directly.
        backButton?.setOnClickListener(::handleBackClick)

        // This bare version is later replaced by showDbRevision, which appends the revision in
        // parentheses: revision 12 gives "3.4.0 (12)".
        tvVersionApp.text = "3.4.0"
        ivFacebook.setOnClickListener(::openFacebook)
        ivTwitter.setOnClickListener(::openTwitter)
        tvAttributionLicenses.setOnClickListener(::showAttributionLicenses)

        // Developer options are always hidden
        devFeatures.isGone = true
    }

    private fun handleBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun openFacebook(view: View) {
        val fbIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp"))
        startActivity(fbIntent)
    }

    private fun openTwitter(view: View) {
        val twitterIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapp"))
        startActivity(twitterIntent)
    }

    private fun showAttributionLicenses(view: View) {
        showDialogFragmentFromFragment(AttributionLicensesInDialog())
    }

    override fun setCurrentServer(selectedServer: SelectedServer) {
        // The selection is not applied inside this call but later, when the main thread runs the
        // posted block.
        serverGroup.post {
            applyServerSelection(selectedServer)
        }
    }

    override fun setDebugSubscriptionEnabled(enabled: Boolean) {
        testSubscriptionSwitch.isChecked = enabled
    }

    override fun setSimulateChinaLocationEnabled(enabled: Boolean) {
        testChinaLocationSwitch.isChecked = enabled
    }

    override fun setIgnoreSyncIssuesSwitchChecked(enabled: Boolean) {
        ignoreSyncIssuesSwitch.isChecked = enabled
    }

    @SuppressLint("SetTextI18n")
    override fun showDbRevision(dbRevision: DbRevision) {
        tvVersionApp.text = "3.4.0 (${dbRevision.revision})"
    }

    /**
     * Both buttons close the dialog by standard AlertDialog behaviour. Refresh also asks the
     * presenter to recount, which ends in a fresh call to this method and a new dialog.
     */
    override fun showItemCountReport(msg: String) {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(msg)
            .setPositiveButton(R.string.ok) { di, _ -> ignoreDialogClick(di) }
            .setNeutralButton(R.string.refresh) { di, _ -> onRefreshDialogClick(di) }
            .show()
    }

    private fun ignoreDialogClick(di: DialogInterface) {
    }

    private fun onRefreshDialogClick(di: DialogInterface) {
        presenter.loadItemsCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * True only while applyServerSelection runs, bracketing its clearChecked and check calls.
     */
    private var updatingServerGroup = false

    private fun applyServerSelection(selectedServer: SelectedServer) {
        updatingServerGroup = true
        serverGroup?.clearChecked()
        serverGroup?.check(
            when (selectedServer) {
                SelectedServer.SANDBOX -> R.id.sandBoxButton
                SelectedServer.PRE_PROD -> R.id.preProdButton
                SelectedServer.PROD -> R.id.prodButton
            }
        )
        updatingServerGroup = false
    }

    override fun setAnonButtonText(text: String) {
        // Receives the full label already built by the presenter, such as "Anon: null" when there
        // is no anonymous user.
        clearAnon.text = "$text"
    }

}
