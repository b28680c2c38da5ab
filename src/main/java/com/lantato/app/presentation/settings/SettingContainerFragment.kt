/*
 * Hosts the settings screen in one container layout and passes a SettingsRoute through to the
 * inner settings fragment. Moxy gets its presenter from providePresenter, which uses the
 * Hilt-injected lazy provider. When the first view attaches, the presenter calls
 * showDefaultFragment. That places a SettingsFragment built from the stored route into
 * fragmentContainer.
 */
package com.lantato.app.presentation.settings

import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.settings.splitscreen.SettingsFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SettingContainerFragment : Hilt_SettingContainerFragment(), SettingContainerView {

    private val layoutId = R.layout.fragment_container

    @Inject
    lateinit var daggerPresenter: Lazy<SettingContainerPresenter>

    /**
     * Set only by create and read in showDefaultFragment, so a fragment built without create has
     * no route assigned here.
     */
    private var settingsRoute: SettingsRoute by FragmentArg()

    companion object {
        fun create(route: SettingsRoute = SettingsRoute.NONE): SettingContainerFragment {
            return SettingContainerFragment().apply {
                settingsRoute = route
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: SettingContainerPresenter

    @ProvidePresenter
    fun providePresenter(): SettingContainerPresenter {
        // Lazy delays building the presenter until Moxy asks for it here.
        return daggerPresenter.get()
    }

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun showDefaultFragment() {
        runFragmentActions(
            FragmentAction(R.id.fragmentContainer, SettingsFragment.newInstance(settingsRoute), reorder = true)
        )
    }
}
