/*
 * Hosts the home screen's container layout and, when its presenter asks, places the omni search
 * screen in it. Hilt injects a lazy presenter provider. Moxy calls createPresenter to get the
 * instance, so the presenter is built only when Moxy first needs one.
 */
package com.lantato.app.presentation.home

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.omnisearch.OmniSearchConfig
import com.lantato.app.presentation.omnisearch.OmniSearchFragment
import com.lantato.core.FeatureFlags
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class HomeContainerFragment : Hilt_HomeContainerFragment(), HomeContainerView {

    companion object {
        fun newInstance(): HomeContainerFragment = HomeContainerFragment()
    }

    @Inject
    lateinit var daggerPresenter: Lazy<HomeContainerPresenter>

    @InjectPresenter
    lateinit var presenter: HomeContainerPresenter

    @ProvidePresenter
    fun createPresenter(): HomeContainerPresenter {
        return daggerPresenter.get()
    }

    override fun getLayoutResId() = R.layout.fragment_container

    override fun showSearchFragment() {
        // With the debug flag on, search uses the default configuration. Otherwise it uses the
        // compact one.
        val config = if (FeatureFlags.enableOmniSearchDebugMode) {
            OmniSearchConfig.default
        } else {
            OmniSearchConfig.compact
        }
        // The search fragment is placed in fragmentContainer, with reorder set to true.
        runFragmentActions(FragmentAction(
            R.id.fragmentContainer,
            OmniSearchFragment.newInstance(config),
            reorder = true)
        )
    }
}
