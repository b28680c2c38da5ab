/*
 * Hosts the help and support screen. Moxy obtains HelpSupportContainerPresenter through
 * providePresenter, and when that presenter calls showHelpSupportPage the fragment puts a new
 * HelpSupportFragment into its container.
 */
package com.lantato.app.presentation.settings.helpsupport

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class HelpSupportContainerFragment : Hilt_HelpSupportContainerFragment(), HelpSupportContainerView {

    /**
     * Lazy defers building the presenter until providePresenter calls get, and repeated get calls
     * on this Lazy return the same instance.
     */
    @Inject lateinit var daggerPresenter: Lazy<HelpSupportContainerPresenter>
    @InjectPresenter lateinit var presenter: HelpSupportContainerPresenter

    override fun getLayoutResId() = R.layout.fragment_container

    @ProvidePresenter
    fun providePresenter(): HelpSupportContainerPresenter = daggerPresenter.get()

    override fun showHelpSupportPage() {
        // Each call builds a new HelpSupportFragment and passes it with replace set to true.
        runFragmentActions(
            FragmentAction(R.id.fragmentContainer, HelpSupportFragment.createInstance(), replace = true)
        )
    }

    companion object {
        fun newInstance() = HelpSupportContainerFragment()
    }
}
