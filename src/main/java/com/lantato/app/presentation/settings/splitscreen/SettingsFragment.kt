/*
 * Shows the split-screen settings screen. Moxy obtains the presenter through createPresenter,
 * which pulls it from the Hilt-injected lazy provider. When the presenter asks for the default
 * fragments, the route passed to newInstance builds a navigation fragment, which is placed in the
 * left content layout with a slide animation.
 */
package com.lantato.app.presentation.settings.splitscreen

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.RootFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.settings.SettingsRoute
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), SettingsView {
    @Inject
    lateinit var daggerPresenter: Lazy<SettingsPresenter>

    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_settings

    /**
     * Must be set before showDefaultFragments reads it, as newInstance does right after
     * construction.
     */
    private var settingsRoute by FragmentArg<SettingsRoute>()

    companion object {
        fun newInstance(
            settingsRoute: SettingsRoute
        ): SettingsFragment {
            val fragment = SettingsFragment()
            fragment.settingsRoute = settingsRoute

            return fragment
        }
    }

    /**
     * Moxy calls this to create the presenter, and the lazy provider delays building it until that
     * moment.
     */
    @ProvidePresenter
    fun createPresenter(): SettingsPresenter = daggerPresenter.get()

    override fun showDefaultFragments() {
        runFragmentActions(
            FragmentAction(
                R.id.leftContentLayout,
                SettingsNavigationFragment.create(settingsRoute),
                RootFragmentSlideAnimation
            )
        )
    }
}
