/*
 * Shows the help and support settings screen and routes each tappable row to its destination. Moxy
 * obtains the presenter from Hilt through createPresenter, and the view-interface methods push
 * support request, offensive-content report or debug info screens into the parent's container with
 * back-stack entries. The FAQ row opens an external link, and the header icon goes back.
 */
package com.lantato.app.presentation.settings.helpsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lantato.app.R
import com.lantato.app.databinding.FragmentHelpSupportBinding
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.settings.debuginfo.DebugInfoFragment
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentFragment
import com.lantato.app.presentation.settings.supportrequest.SupportRequestFragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.cancel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class HelpSupportFragment :
    Hilt_HelpSupportFragment<FragmentHelpSupportBinding>(),
    HelpSupportView {

    companion object {
        fun createInstance() = HelpSupportFragment()
    }

    @Inject
    lateinit var daggerPresenter: Lazy<HelpSupportPresenter>

    @InjectPresenter
    lateinit var presenter: HelpSupportPresenter

    /**
     * Moxy calls this to build the presenter; the Lazy wrapper defers construction until that
     * moment, after Hilt injection has filled daggerPresenter.
     */
    @ProvidePresenter
    fun createPresenter() = daggerPresenter.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header icon may be absent from some layout variants, so its binding is nullable and
        // the listener is set only when it exists.
        binding.headerIcon?.setOnClickListener(::onBackClick)
        binding.supportRequestText.setOnClickListener(::onSupportRequestClick)
        binding.reportOffensiveContentText.setOnClickListener(::onReportClick)
        binding.debuggingInformationText.setOnClickListener(::onDebugInfoClick)
        binding.faqsWrapper.setOnClickListener(::onFaqClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels coroutines started in this view's lifecycle scope as soon as the view is torn
        // down.
        viewLifecycleOwner.lifecycleScope.cancel()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentHelpSupportBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentHelpSupportBinding.inflate(inflater, container, false)
    }

    private fun onBackClick(v: View) {
        activity?.onBackPressed()
    }

    private fun onSupportRequestClick(v: View) {
        openSupportRequest()
    }

    override fun openSupportRequest() {
        navigateTo(SupportRequestFragment())
    }

    private fun onReportClick(v: View) {
        openReportOffensiveContent()
    }

    override fun openReportOffensiveContent() {
        navigateTo(ReportOffensiveContentFragment())
    }

    private fun onDebugInfoClick(v: View) {
        openDebuggingInformation()
    }

    override fun openDebuggingInformation() {
        navigateTo(DebugInfoFragment.newInstance())
    }

    private fun onFaqClick(v: View) {
        requireContext().openLink("https://lantato.org/wiki/LANTATO:App_FAQs")
    }

    /**
     * Asks the parent fragment to show the screen in fragmentContainer and records it on the back
     * stack, so back returns here; with no parent fragment, nothing happens.
     */
    private fun navigateTo(fragment: BaseFragment) {
        parentFragment?.runFragmentActions(
            FragmentAction(
                actionId = R.id.fragmentContainer,
                fragment = fragment,
                addToBackStack = true,
            )
        )
    }
}
