/*
 * Hosts the sharing screen. Hilt injects a lazy presenter provider, Moxy obtains the presenter
 * through createPresenter and assigns it to presenter, and the presenter's first-attach command
 * calls showSharingFragment. That method hands a new SharingFragment to runFragmentActions for the
 * fragmentContainer id.
 */
package com.lantato.app.presentation.sharing.container

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.sharing.SharingFragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SharingContainerFragment : Hilt_SharingContainerFragment(), SharingContainerView {

    /**
     * Lazy defers building the presenter until createPresenter calls get(), so this field must be
     * injected before Moxy asks for a presenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SharingContainerPresenter>

    @InjectPresenter
    lateinit var presenter: SharingContainerPresenter

    override fun getLayoutResId() = R.layout.fragment_container

    // Moxy creates the presenter through the injected Dagger provider
    @ProvidePresenter
    fun createPresenter(): SharingContainerPresenter = daggerPresenter.get()

    companion object {
        fun newInstance() = SharingContainerFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showSharingFragment() {
        runFragmentActions(
            FragmentAction(
                actionId = R.id.fragmentContainer,
                fragment = SharingFragment.newInstance(),
                reorder = true
            )
        )
    }
}
